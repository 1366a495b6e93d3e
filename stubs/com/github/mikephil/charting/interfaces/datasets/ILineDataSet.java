// Stand-in for the MPAndroidChart chart library, which no registry here serves: what a line chart
// reads of a line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    /** The dash of the line, or null for a solid one. */
    DashPathEffect getDashPathEffect();
}
