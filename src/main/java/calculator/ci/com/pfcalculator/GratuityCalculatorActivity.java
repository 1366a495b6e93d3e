/*
 * Computes a gratuity amount from the basic monthly salary, DA and tenure entered by the user. It
 * shows the amount in a table and adds a button that opens the pie chart screen with the result. A
 * tap on the calculate button, or the closing of the interstitial ad, runs
 * performGratuityCalculation. That method reads and checks the four fields and applies the
 * formula. It then either clears the result table or displays the balance and the chart button.
 * The numeric fields are reset and re-read on each run, so no value carries over between
 * calculations.
 */
package calculator.ci.com.pfcalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GratuityCalculatorActivity extends AppCompatActivity {

    /**
     * Input values as last parsed; performGratuityCalculation zeroes them at the start of every
     * run.
     */
    double currentBasicSalary;
    double tenureInYears;
    double tenureInMonths;
    double DA;

    EditText textCurrentBasicSalary;
    EditText textTenureInYears     ;
    EditText textTenureInMonths    ;
    EditText textDA                ;

    Button calculateButton;
    Context context;
    InterstitialAd interstitial;

    /* Used for displaying main results */
    TableLayout table_layout_gratuityBalance;

    private ShareActionProvider share = null;
    private Intent shareIntent        = new Intent(Intent.ACTION_SEND);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gratuity_calculator);
        shareIntent.setType("text/plain");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        AdView mAdView = (AdView) findViewById(R.id.adView_Gratuity);
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(adRequest);

        // After an interstitial closes, another ad is requested and the calculation runs again
        // with the current field contents.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                performGratuityCalculation();
            }
        });

        requestNewInterstitial();

        context = getApplicationContext();
        calculateButton = (Button) findViewById(  R.id.calculateGratuity );

        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                performGratuityCalculation();
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        interstitial.loadAd(adRequest);
    }

    private void performGratuityCalculation(){

        table_layout_gratuityBalance = (TableLayout) findViewById(R.id.displayTotalGratuityBalance);

        long gratuityBalance  = 0;
        currentBasicSalary  = 0;
        tenureInYears       = 0;
        tenureInMonths      = 0;
        DA                  = 0;

        textCurrentBasicSalary  = (EditText) findViewById(R.id.currentBasicSalary   );
        textTenureInYears       = (EditText) findViewById(R.id.tenureInYears        );
        textTenureInMonths      = (EditText) findViewById(R.id.tenureInMonths       );
        textDA                  = (EditText) findViewById(R.id.DA                   );

        // Checks run in order, and only the first failing one shows a toast. In every rejected
        // case gratuityBalance stays 0, which clears the result table below.
        try {
            if (textCurrentBasicSalary.getText().toString().equals("")) {
                Toast.makeText(context, "Current Basic Monthly Salary is missing", Toast.LENGTH_SHORT).show();
            } else if (textDA.getText().toString().equals("")) {
                Toast.makeText(context, "DA is missing. Please enter 0 if not applicable", Toast.LENGTH_SHORT).show();
            } else if (textTenureInYears.getText().toString().equals("")) {
                Toast.makeText(context, "Tenure in Years is missing", Toast.LENGTH_SHORT).show();
            } else if (textTenureInMonths.getText().toString().equals("")) {
                Toast.makeText(context, "Tenure in Months is missing", Toast.LENGTH_SHORT).show();
            } else if (textTenureInYears.getText().toString().contains(".")) {
                Toast.makeText(context, "Please enter integer values in YEARS field", Toast.LENGTH_SHORT).show();
            } else if (textTenureInMonths.getText().toString().contains(".")) {
                Toast.makeText(context, "Please enter integer values in MONTHS field", Toast.LENGTH_SHORT).show();
            } else {
                // Parsing is reached only when every field is non-empty and years and months hold
                // no decimal point. Text that is still not a number throws NumberFormatException,
                // handled by the catch below.
                double currentBasicSalary = Double.parseDouble(textCurrentBasicSalary.getText().toString());
                tenureInYears = new Double(Double.parseDouble(textTenureInYears.getText().toString())).intValue();
                tenureInMonths = new Double(Double.parseDouble(textTenureInMonths.getText().toString())).intValue();
                // DA is cut to a whole number by intValue, so 1500.75 is used as 1500, while the
                // salary keeps its fraction.
                DA = new Double(Double.parseDouble(textDA.getText().toString())).intValue();

                // Months from 0 to 12 inclusive are accepted. The 5-year minimum is tested on
                // whole years before any month rounding, so 4 years 8 months is rejected.
                if (tenureInMonths > 12 || tenureInMonths < 0) {
                    Toast.makeText(context, "Tenure in Months Should be in between 0 and 12", Toast.LENGTH_SHORT).show();
                } else if( tenureInYears < 5 ){
                    Toast.makeText(context, "You must complete atleast 5 years of service to attain gratuity", Toast.LENGTH_SHORT).show();
                } else {
                    // 8 or more months count as an additional year of service
                    if( tenureInMonths >= 8 ) {
                        tenureInYears+=1;
                    }

                    // Gratuity is (basic + DA) / 26 * 15 * years, truncated to a long. With basic
                    // 26000, DA 0, 10 years and 8 months (counted as 11 years), it is 1000 * 15 *
                    // 11 = 165000. With 7 months the tenure stays 10 years and gives 150000.
                    gratuityBalance = new Double(((DA + currentBasicSalary)/26)*15*tenureInYears).longValue();
                }
            }
        }catch(Exception e){
            System.out.println("In catch block");
            Toast.makeText(context, "Please enter numeric values", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // A zero result, whether from rejected input or a zero salary and DA, only clears the
        // table. The button area is not touched here.
        if( gratuityBalance == 0 )
            table_layout_gratuityBalance.removeAllViews();
        else {
            displayGratuityBalance(gratuityBalance);
            // The tenure passed on is the rounded one, so 10 years 8 months shows as 11 on the
            // chart.
            displayPostCalculationButtons(gratuityBalance, new Double(tenureInYears).longValue());
        }
    }

    /**
     * Replaces the contents of the button area with one button each time, so repeated calculations
     * do not stack buttons. The click starts DrawPieChartActivity in "Gratuity" mode with the keys
     * its Gratuity branch reads: balance in arg0_1 and tenure in arg1_1.
     */
    private void displayPostCalculationButtons( final long balance, final long noOfYears ){
        LinearLayout layout = (LinearLayout) findViewById(R.id.displayButtons);
        layout.removeAllViews();

        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        Button btnTag = new Button(this);
        btnTag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        btnTag.setText("View Pie Chart");
        btnTag.setId( 2 );
        row.addView(btnTag);
        layout.addView(row);

        btnTag.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intentGraph = new Intent(getApplicationContext(), DrawPieChartActivity.class);
                intentGraph.putExtra("arg0_1", balance);
                intentGraph.putExtra("arg0_2", "Gratuity Balance");
                intentGraph.putExtra("arg1_1", noOfYears);
                intentGraph.putExtra("arg1_2", "Total Tenure");
                intentGraph.putExtra("arg2_1", "Gratuity");
                startActivity(intentGraph);
            }
        });
    }

    /**
     * Fills the result table with two single-cell rows, the label row first and the balance row
     * second, both at text size 25.
     */
    private void displayGratuityBalance(long balance) {
        // Clean all the values of the table first
        table_layout_gratuityBalance.removeAllViews();

        // loop for creating rows
        for(int i=0; i < 2;i++){

            //table row creation
            TableRow rowD = new TableRow(this);
            rowD.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            // text view creation inside loop
            TextView tv = new TextView(this);
            tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));


            if( i == 0){
                tv.setText("Total Gratiuty Balance = ");
                tv.setTextSize(25);
            }else {
                tv.setText(String.valueOf(balance));
                tv.setTextSize(25);
            }

            rowD.addView(tv);
            table_layout_gratuityBalance.addView(rowD);
        }
    }

}
