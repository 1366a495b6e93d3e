/*
 * Shows a two-slice pie chart plus summary text for either the PF or the gratuity calculation, as
 * chosen by the "arg2_1" extra. onCreate loads a banner ad and reads two values with their labels
 * from the intent. It then fills the text views to match the mode and draws the chart from the
 * same two values.
 */
package calculator.ci.com.pfcalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DrawPieChartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_piechart);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        AdView mAdView = (AdView) findViewById(R.id.adView_PieChart);
        mAdView.loadAd(adRequest);

        long   value1       = getIntent().getLongExtra("arg0_1", -1);
        String description1 = getIntent().getStringExtra("arg0_2");
        long   value2       = getIntent().getLongExtra("arg1_1", -1);
        String description2 = getIntent().getStringExtra("arg1_2");
        // The mode string must be present: a missing extra gives null, and the equals call below
        // throws.
        String calc = getIntent().getStringExtra("arg2_1");

        if( calc.equals("PF")) {

            long finalPFBal = getIntent().getLongExtra("arg3_1", -1);
            String v2 = getIntent().getStringExtra("arg3_2");

            setTextView(R.id.finalPFBalanceStr, "Final PF Balance :   ", R.id.finalPFBalance, String.valueOf(finalPFBal));
            setTextView(R.id.totalPFContributionStr, "Total PF Contribution :   ", R.id.totalPFContribution, String.valueOf(value1));
            setTextView(R.id.totalCompoundInterestEarnedOnPFStr, "Total Interest earned :   ", R.id.totalCompoundInterestEarnedOnPF, String.valueOf(value2));

        }else if( calc.equals("Gratuity")){
            // Gratuity mode reuses the PF views: the first row shows tenure and the second the
            // gratuity balance, while the third row keeps its layout text. Any other mode sets no
            // text but still draws the chart.
            setTextView(R.id.finalPFBalanceStr, "Tenure in Years:   ", R.id.finalPFBalance, String.valueOf(value2));
            setTextView(R.id.totalPFContributionStr, "Gratuity Balance :   ", R.id.totalPFContribution, String.valueOf(value1));
        }

        drawPieChart(value1, value2, description1, description2, calc );
    }

    private void setTextView(int idText, String text, int idValue, String value){

        TextView textViewText = (TextView) findViewById(idText);
        textViewText.setText(text);
        textViewText.setTextSize(20);

        TextView textViewValue = (TextView) findViewById(idValue);
        textViewValue.setText(value);
        textViewValue.setTextSize(20);
    }

    private void drawPieChart(long entry1, long entry2, String label1, String label2, String calc) {

        PieChart pieChart =
                (PieChart)findViewById(R.id.pieChart);
        pieChart.removeAllViews();
        ArrayList<Entry> entries = new ArrayList<Entry>();

        // Entry indexes 0 and 1 pair each value with the label at the same position in labels, so
        // value1 takes label1.
        entries.add(new Entry(entry1, 0, "data"));
        entries.add(new Entry(entry2, 1));

        PieDataSet dataset = new PieDataSet(entries, "#"+ calc + " Calculation");
        ArrayList<String>   labels  = new  ArrayList<String>();

        labels.add(label1);
        labels.add(label2);

        PieData data = new PieData(labels, dataset);
        // Colours are set after the PieData is built; the data holds this same dataset object, so
        // they still apply.
        dataset.setColors(ColorTemplate.COLORFUL_COLORS);

        pieChart.setDescription(calc +" : Graphical representation of Calculation");
        pieChart.setData(data);
        // The slices animate along the Y axis over 3000 ms.
        pieChart.animateY(3000);
    }
}
