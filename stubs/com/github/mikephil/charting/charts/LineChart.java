// Stand-in for the MPAndroidChart chart library, which no registry here serves: a line a data set
// through its entries, x by index over the x labels and y from 0 to the largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Unlike MPAndroidChart, this stub draws only the lines, with y running from 0 to the largest
     * value. It draws no axes, grid, legend, entry circles or value labels, and nothing at all
     * when no value is above 0.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float max = 0;
        for (ILineDataSet dataSet : data.getDataSets()) {
            for (Entry entry : dataSet.getEntries()) {
                max = Math.max(max, entry.getVal());
            }
        }
        int xCount = data.getXVals().size();
        if (max <= 0 || xCount == 0) {
            return;
        }
        float margin = 40, width = getWidth() - 2 * margin, height = getHeight() - 2 * margin;
        float step = xCount > 1 ? width / (xCount - 1) : 0;
        for (ILineDataSet dataSet : data.getDataSets()) {
            Path path = new Path();
            for (Entry entry : dataSet.getEntries()) {
                float x = margin + step * entry.getXIndex();
                float y = margin + height * (1 - entry.getVal() / max);
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(dataSet.getColor());
            linePaint.setStrokeWidth(dataSet.getLineWidth() * getResources().getDisplayMetrics().density);
            linePaint.setPathEffect(dataSet.getDashPathEffect());
            canvas.drawPath(path, linePaint);
        }
    }
}
