/*
 * Shows a line chart and three totals for a PF projection passed in by the launching intent as a
 * map from year index to a comma-separated row. onCreate first loads a banner ad and reads the
 * map. It then turns fields 3 and 5 of each row into two chart series and hands them to
 * drawMultiLineChart. Finally it fills the summary text views from the sums that getPFData derives
 * from the same rows. Both loops look rows up by keys 0 to size-1, so the map must hold exactly
 * those keys.
 */
package calculator.ci.com.pfcalculator;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DrawLineChartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_linechart);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        AdView mAdView = (AdView) findViewById(R.id.adView_LineChart);
        mAdView.loadAd(adRequest);

        int              totalWorkedYears = getIntent().getIntExtra("arg0_1", -1);
        // The extra is read as a raw Map and copied into a TreeMap. Its values must be strings
        // whose comma-split fields at indexes 3 and 5, and 6 in getPFData, parse as whole numbers,
        // or Long throws NumberFormatException.
        TreeMap<Integer, String> tMap     = new TreeMap<Integer, String>((Map) getIntent().getExtras().get("arg1_1"));

        ArrayList<Entry> totalContributionToPFForCurrentYear = new ArrayList<Entry>();
        ArrayList<Entry> compoundInterestEarned          = new ArrayList<Entry>();
        List<String>                 numberOfYearsOfService                 = new ArrayList<String>();

        // Creating the arrays from the data present in the Map
        for(int i =0; i < tMap.size();i++){
            // Each year i becomes a point at x index i: field 3 feeds the contribution line and
            // field 5 the interest line. If key i is absent, get returns null and split throws.
            totalContributionToPFForCurrentYear.add(new Entry(new Long(tMap.get(i).split(",")[3]).floatValue(), i));
            compoundInterestEarned.add(new Entry(new Long(tMap.get(i).split(",")[5]).floatValue(), i));
            // X-axis labels are the plain year indexes "0", "1", and so on, one per entry,
            // matching the entries' x indexes.
            numberOfYearsOfService.add(String.valueOf(i));
        }

        drawMultiLineChart(totalContributionToPFForCurrentYear, compoundInterestEarned, numberOfYearsOfService, true);

        Map<String, Long> pfData = getPFData(tMap );

        setTextView(R.id.finalPFBalanceStr, "Final PF Balance :   ", R.id.finalPFBalance, String.valueOf(pfData.get("finalPFBalance")));
        setTextView(R.id.totalPFContributionStr, "Total PF Contribution :   ", R.id.totalPFContribution, String.valueOf(pfData.get("totalPFContribution")));
        setTextView(R.id.totalCompoundInterestEarnedOnPFStr, "Total Interest earned :   ", R.id.totalCompoundInterestEarnedOnPF, String.valueOf(pfData.get("totalInterestEarnedOnPF")));
    }

    private void setTextView(int idText, String text, int idValue, String value){

        TextView textViewText = (TextView) findViewById(idText);
        textViewText.setText(text);
        textViewText.setTextSize(20);

        TextView textViewValue = (TextView) findViewById(idValue);
        textViewValue.setText(value);
        textViewValue.setTextSize(20);
    }

    /**
     * Sums fields 3 and 5 over all rows and takes field 6 of the last row (key size-1) as the
     * final balance. For two rows with field 3 = 1000 and 1200 and field 5 = 80 and 180, it
     * returns totalPFContribution 2200 and totalInterestEarnedOnPF 260. An empty map fails at
     * get(-1), which returns null.
     */
    private Map<String,Long> getPFData( TreeMap<Integer, String> tMap ){
        Map<String, Long> map = new TreeMap<String, Long>();
        long totalPFContribution =  0;
        long totalInterestEarnedOnPF =  0;
        // i runs from 1 to size, so i-1 visits keys 0 to size-1, the same keys onCreate uses.
        for( int i = 1; i <= tMap.size(); i ++ ){
            totalPFContribution += Long.valueOf(tMap.get(i-1).split(",")[3]);
            totalInterestEarnedOnPF += Long.valueOf(tMap.get(i-1).split(",")[5]);
        }
        map.put("totalPFContribution", totalPFContribution);
        map.put("totalInterestEarnedOnPF", totalInterestEarnedOnPF);
        map.put("finalPFBalance", Long.valueOf(tMap.get(tMap.size()-1).split(",")[6]));
        map.put("yearsToLoop", new Integer(tMap.size()).longValue());
        return map;
    }

    /**
     * drawMultiLineChart draws Line chart for both interest earned on PF, and PF contribution for the given year
     */
    private void drawMultiLineChart(ArrayList<Entry> totalContributionToPFForCurrentYear,
                                    ArrayList<Entry> compoundInterestEarned, List<String> numberOfYearsOfService, boolean displayValues) {
        LineChart lineChart =
                (LineChart)findViewById(R.id.lineChart);
        lineChart.removeAllViews();

        LineDataSet set1 = new LineDataSet(totalContributionToPFForCurrentYear, "# Contribution to PF");
        LineDataSet set2 = new LineDataSet(compoundInterestEarned, "# Compound Interest Earned");
        set1.setColor(Color.BLACK);
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        // Value labels start at size 0 and are enlarged to 9 only when displayValues is set; set2
        // repeats the pattern.
        set1.setValueTextSize(0);
        if( displayValues ) {
            set1.setValueTextSize(9f);
        }
        set1.setDrawFilled(true);

        // The interest series is dashed, 10 units on and 5 off from phase 0, so it stays distinct
        // from the solid black contribution line.
        set2.enableDashedLine(10, 5, 0);
        set2.enableDashedHighlightLine(10, 5, 0);
        set2.setColor(Color.BLUE);
        set2.setCircleColor(Color.BLUE);
        set2.setLineWidth(1f);
        set2.setCircleRadius(3f);
        set2.setDrawCircleHole(false);
        set2.setValueTextSize(0);
        if( displayValues ) {
            set2.setValueTextSize(9f);
        }
        set2.setDrawFilled(true);

        ArrayList<ILineDataSet> iLineDataSet = new ArrayList<>();
        iLineDataSet.add(set1);
        iLineDataSet.add(set2);

        System.out.println("numberOfYearsOfService : " + numberOfYearsOfService.size());
        System.out.println("iLineDataSet : " + iLineDataSet);
        // This LineData constructor takes the x labels first. The loop in onCreate keeps their
        // count equal to the entries in each set.
        LineData lineData = new LineData(numberOfYearsOfService, iLineDataSet);

        lineChart.setData(lineData);

        lineChart.setDescription("Graph of PF contribution and Interest earned for a given year");
    }
}
