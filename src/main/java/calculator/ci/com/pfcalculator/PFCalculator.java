/*
 * Projects a provident fund balance year by year and shows the result in an Android screen with
 * ads. Inputs are the current balance, basic salary, employee and employer contribution
 * percentages, interest rate, yearly salary hike and current and retirement ages. The calculation
 * runs once at start-up and again on each press of the calculate button. When an interstitial ad
 * is loaded, the press shows the ad and the calculation waits until the ad is closed.
 * performPFCalculation parses the inputs into fields and walks each year, storing one comma-joined
 * statement row per year in tMap. It then hands the final balance and those rows to the helpers
 * that draw the total, the table, the pie chart and the chart buttons. tMap, the td_ fields and
 * yearsToLoop survive between runs, while the finally block zeroes the inputs and running sums.
 */
package calculator.ci.com.pfcalculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.TreeMap;

public class PFCalculator extends ActionBarActivity {

	/**
	 * When loaded, this ad is shown before a calculation, and its close listener then runs the
	 * calculation.
	 */
	private InterstitialAd interstitial;
	/**
	 * After each simulated year, basicSalary grows by yearlyHike percent and existingPFBalance
	 * takes that year's closing balance into the next. The finally block of performPFCalculation
	 * sets this group back to zero.
	 */
	double existingPFBalance;
	double basicSalary;
	double employerContribution;
	double employeeContribution;
	double rateOfInterest;
	double retirementAge;
	double yearlyHike;	
	double currentAge;
	/**
	 * These views are looked up again at the start of every calculation.
	 */
	EditText existingPFBalance1;
	EditText basicSalary1;
	EditText employerContribution1;
	EditText employeeContribution1;
	EditText rateOfInterest1;
	EditText retirementAge1;
	EditText percentageIncrementInBasicSalary1;
	EditText currentAge1;
	/**
	 * Holds the application context, which is used for toasts.
	 */
	Context context;
	TableLayout table_layout;
	TableLayout table_layout_pfBalance;
	/**
	 * Running sums for the four compounding modes, reset to zero in the finally block.
	 */
	double monthlyPFContribution =0;
	double quarterlyPFContribution=0;
	double halfYearlyPFContribution=0;
	double yearlyPFContribution=0;
	double interestEarnedOnPFForCurrentMonth=0;
	double interestEarnedOnPFForCurrentQuarter=0;
	double interestEarnedOnPFForCurrentHalfYear=0;
	double interestEarnedOnPFForCurrentYear=0;
	double pfBalanceTillCurrentYear=0;
	double pfContributionForCurrentInstance=0;
	/**
	 * Selects the compounding mode; if none is set when a calculation starts, calculateYearly is
	 * turned on.
	 */
	boolean calculateMonthly=false;
	boolean calculateQuarterly=false;
	boolean calculateHalfYearly=false;
	boolean calculateYearly=false;
	/**
	 * The latest yearly-mode year's opening balance and combined contribution, copied into the
	 * statement row; the finally block does not reset these.
	 */
	double openingBalanceForCurrentYear=0;
	double employeeEmployerContributionForCurrentYear=0;
	/**
	 * Statement rows keyed by year index from 0, each as
	 * "age,opening,basic,contribution,rate,interest,closing". The map is not cleared between runs,
	 * so a shorter run leaves older rows at higher keys, and readers take only the first
	 * yearsToLoop keys.
	 */
	TreeMap<Integer,String> tMap = new TreeMap<Integer,String>();
	Button calculateButton; 
	/**
	 * Values of the latest statement row; they outlast a run, so the pie chart drawn after the
	 * calculation reads the final year's figures.
	 */
	double td_age, td_ROI, td_basicSal,  td_EmployeeEmployerContributionTowardsPF, td_interestEarned, td_openingBalance, td_totalContributionTowardsPF, td_closingBalance;
	/**
	 * Whole years between the truncated current and retirement ages. It is set only after both
	 * ages parse, so a run that stops earlier keeps the previous value for the table.
	 */
	double yearsToLoop;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pfcalculator);
		
		// Each banner gets its own request, built the same way.
		AdView mAdView = (AdView) findViewById(R.id.adView_PFCalculatorTop);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice ("ca-app-pub-0000000000000000/0000000000")
				.build();
		mAdView.loadAd(adRequest);		
		mAdView = (AdView) findViewById(R.id.adView_PFCalculatorBottom);
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice ("ca-app-pub-0000000000000000/0000000000")
		.build();
		mAdView.loadAd(adRequest);		
		interstitial = new InterstitialAd(this);
	    // Insert the Ad Unit ID
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");	
	    // Request for Ads
	    interstitial.loadAd(adRequest);
	    // Set the Ad listener
	    interstitial.setAdListener(new AdListener() {
	      @Override
	      public void onAdClosed() {
	        // An interstitial is shown only once, so a new one is requested before the deferred
	        // calculation runs.
	        requestNewInterstitial();
	        performPFCalculation();
	      }
	    });

	    // Request an interstitial ad with the pre-set ad request.
	    requestNewInterstitial();			
	
		context =  getApplicationContext();
		calculateButton = (Button) findViewById(R.id.calculatePF);
		calculateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With an ad ready, the calculation runs later from onAdClosed; otherwise it runs
				// at once.
				if (interstitial.isLoaded())
					interstitial.show();
				else
					performPFCalculation();
			}
		});
		
		// At start-up, empty fields give a "Missing" toast, and since yearsToLoop is still 0 the
		// table shows only its header row.
		performPFCalculation();
	        
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_pfcalculator, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// The DA item is consumed with no action; any other item goes to the default handling.
		case R.id.DA:
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// Loads a fresh interstitial ad
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice ("ca-app-pub-0000000000000000/0000000000")
		.build();		

	    interstitial.loadAd(adRequest);
	}
	/**
	 * Validates the eight fields in a fixed order and shows a toast for the first empty one.
	 * Otherwise it parses them and simulates each year, writing rows to tMap and showing the total
	 * and chart buttons. The pie chart and table are redrawn after the try block on every path,
	 * including failures.
	 */
	private void performPFCalculation() {		
		 existingPFBalance1 = (EditText) findViewById(R.id.existingPFBalance);
		 basicSalary1 = (EditText) findViewById(R.id.basicSalary);
		 employerContribution1 = (EditText) findViewById(R.id.employerContribution);
		 employeeContribution1 = (EditText) findViewById(R.id.employeeContribution);
		 rateOfInterest1 = (EditText) findViewById(R.id.rateOfInterest);
		 percentageIncrementInBasicSalary1 = (EditText) findViewById(R.id.percentageIncrementInBasicSalary);
		 currentAge1 = (EditText) findViewById(R.id.currentAge);
		 retirementAge1 = (EditText) findViewById(R.id.retirementAge);		
		try {
			
			// Only empty text is caught here. Text that does not parse as a number throws in the
			// block below, and the catch shows its message.
			if(existingPFBalance1.getText().toString().equals("")) {
				Toast.makeText(context, "Existing PF Balance Missing", Toast.LENGTH_SHORT).show();			
			} else if(basicSalary1.getText().toString().equals("")) {
				Toast.makeText(context, "Basic Salary Missing", Toast.LENGTH_SHORT).show();
			} else if(employerContribution1.getText().toString().equals("")) {
				Toast.makeText(context, "Employer contribution Missing", Toast.LENGTH_SHORT).show();
				
			} else if(employeeContribution1.getText().toString().equals("")) {
				Toast.makeText(context, "Employee contribution Missing", Toast.LENGTH_SHORT).show();								
			} else if(rateOfInterest1.getText().toString().equals("")) {
				Toast.makeText(context, "Rate of Interest Missing", Toast.LENGTH_SHORT).show();				
			} else if(retirementAge1.getText().toString().equals("")) {
				Toast.makeText(context, "Retirement Age Missing", Toast.LENGTH_SHORT).show();				
			} else if(percentageIncrementInBasicSalary1.getText().toString().equals("")) {
				Toast.makeText(context, "Yearly hike Missing", Toast.LENGTH_SHORT).show();	
			} else if(currentAge1.getText().toString().equals("")) {
				Toast.makeText(context, "Current Age Missing", Toast.LENGTH_SHORT).show();						
			} else {
				
				// Yearly mode is the default; it applies when no mode flag has been set.
				if(!(calculateMonthly==true || calculateQuarterly==true || calculateHalfYearly== true|| calculateYearly == true)) {
					calculateYearly=true;
				}

				
				// Text that is not numeric throws here. The catch shows a toast, and the finally
				// block zeroes whatever was parsed before the failure.
				existingPFBalance   = Double.parseDouble(existingPFBalance1.getText().toString());
				basicSalary   = Double.parseDouble(basicSalary1.getText().toString());
				employerContribution   = Double.parseDouble(employerContribution1.getText().toString());
				employeeContribution   = Double.parseDouble(employeeContribution1.getText().toString());
				rateOfInterest   = Double.parseDouble(rateOfInterest1.getText().toString());
				yearlyHike   = Double.parseDouble(percentageIncrementInBasicSalary1.getText().toString());
				// Ages are parsed as decimals and truncated, so 30.9 becomes 30. With 30 and 58
				// the loop runs 28 years. If retirement is not above the current age, no year runs
				// and the entered balance becomes the total.
				Integer currentAge2 = new Double(Double.parseDouble(currentAge1.getText().toString())).intValue();
				Integer retirementAge2 = new Double(Double.parseDouble(retirementAge1.getText().toString())).intValue();
				yearsToLoop=retirementAge2.intValue()-currentAge2.intValue();	
				for(int j=0; j<retirementAge2.intValue()-currentAge2.intValue(); j++) {
					// Each year starts a fresh sum for its twelve monthly contributions.
					pfContributionForCurrentInstance = 0;
					for(int i=0; i<12; i++) {
						// Each month adds employee plus employer percent of this year's basic
						// salary. For example, a basic of 10000 at 12 and 12 adds 2400 a month, or
						// 28800 a year.
						pfContributionForCurrentInstance = pfContributionForCurrentInstance +((employeeContribution*basicSalary/100) + (employerContribution*basicSalary/100));
						//  Calculate Monthly PF intrest in compund mode 
						if(i==0 && calculateMonthly==true) {
							// Monthly mode acts in the first month. Starting from one month's
							// contribution plus the carried balance, it makes eleven passes. Each
							// pass after the first adds one month's contribution, and every pass
							// credits rate/12 percent truncated to whole units. The result
							// replaces the sum that the later months keep adding to.
							monthlyPFContribution = pfContributionForCurrentInstance+existingPFBalance;
							for(int p=0; p<=10; p++) {
								if(p!=0) {
									monthlyPFContribution=monthlyPFContribution+pfContributionForCurrentInstance;
								}
								interestEarnedOnPFForCurrentMonth = (long)(monthlyPFContribution*rateOfInterest/12);					
								interestEarnedOnPFForCurrentMonth =  (long)interestEarnedOnPFForCurrentMonth / 100;
								monthlyPFContribution = monthlyPFContribution + interestEarnedOnPFForCurrentMonth;
							}	
							pfContributionForCurrentInstance = monthlyPFContribution;
						}
						
						// Calculate Quarterly PF intrest in compund mode
						if(i==2 && calculateQuarterly==true) {
							// Quarterly mode acts in the third month the same way, with four
							// passes at rate/4 percent.
							quarterlyPFContribution = pfContributionForCurrentInstance+existingPFBalance;
							for(int p=0; p<=3; p++) {
								if(p!=0) {
									quarterlyPFContribution=quarterlyPFContribution+pfContributionForCurrentInstance;
								}
								interestEarnedOnPFForCurrentQuarter = (long)(quarterlyPFContribution*rateOfInterest/4);					
								interestEarnedOnPFForCurrentQuarter =  (long)interestEarnedOnPFForCurrentQuarter / 100;
								quarterlyPFContribution = quarterlyPFContribution + interestEarnedOnPFForCurrentQuarter;
							}	
							pfContributionForCurrentInstance = quarterlyPFContribution;
						}
						// Calculate Half Yearly PF intrest in compund mode
						if(i==5 && calculateHalfYearly==true) {
							// Half-yearly mode acts in the sixth month, with two passes at rate/2
							// percent.
							halfYearlyPFContribution = pfContributionForCurrentInstance+existingPFBalance;
							for(int p=0; p<=1; p++) {
								if(p!=0) {
									halfYearlyPFContribution=halfYearlyPFContribution+pfContributionForCurrentInstance;
								}
								interestEarnedOnPFForCurrentHalfYear = (long)(halfYearlyPFContribution*rateOfInterest/2);					
								interestEarnedOnPFForCurrentHalfYear =  (long)interestEarnedOnPFForCurrentHalfYear / 100;
								halfYearlyPFContribution = halfYearlyPFContribution + interestEarnedOnPFForCurrentHalfYear;
							}	
							pfContributionForCurrentInstance = halfYearlyPFContribution;					
						}
						// Calculate Yearly PF intrest in compund mode
						if(i==11 && calculateYearly==true) {
							// Records the year's contribution and opening balance for the
							// statement row before interest is added.
							employeeEmployerContributionForCurrentYear = pfContributionForCurrentInstance;
							openingBalanceForCurrentYear=existingPFBalance;
							yearlyPFContribution = pfContributionForCurrentInstance+existingPFBalance;				
							// Interest is charged once on the carried balance plus the whole
							// year's contributions, with two whole-number truncations. Example:
							// 100000 carried plus 28800 at rate 8.5 gives (long)1094800.0, then
							// 1094800/100 = 10948, so the year closes at 139748.
							interestEarnedOnPFForCurrentYear = (long)(yearlyPFContribution*rateOfInterest);					
							interestEarnedOnPFForCurrentYear =  (long)interestEarnedOnPFForCurrentYear / 100;					
							yearlyPFContribution = yearlyPFContribution + interestEarnedOnPFForCurrentYear;
							pfContributionForCurrentInstance = yearlyPFContribution;							
						}
					}
					// This year's closing balance becomes next year's opening balance.
					existingPFBalance=pfContributionForCurrentInstance;
					// The row shows the salary this year was computed on.
					td_basicSal=basicSalary;
					// The hike applies after the row has taken this year's salary: 10000 at a 10
					// percent hike becomes 11000 next year.
					basicSalary = basicSalary+(basicSalary*yearlyHike/100);
					// The age shown is at the end of the year, so a current age of 30 gives 31 on
					// the first row.
					td_age=currentAge2.intValue()+j+1;
					td_closingBalance=existingPFBalance;
					td_interestEarned=interestEarnedOnPFForCurrentYear;
					td_openingBalance=openingBalanceForCurrentYear;
					td_ROI=rateOfInterest;
					td_EmployeeEmployerContributionTowardsPF=employeeEmployerContributionForCurrentYear;
					// Equals the opening balance plus the contribution; it is not part of the row
					// string.
					td_totalContributionTowardsPF=existingPFBalance-interestEarnedOnPFForCurrentYear;
					// The first row parses the entered balance again as its opening balance.
					if (j==0) {
						td_openingBalance = Double.parseDouble(existingPFBalance1.getText().toString());	
					}
					//This Map contains on the formatted string to be displayed in the consolidated PF statement table
					tMap.put(j,String.valueOf( new Double(td_age).intValue()) +","+
							String.valueOf(new Double(td_openingBalance).intValue())+","+
							String.valueOf( new Double(td_basicSal).intValue())+","+
							String.valueOf( new Double(td_EmployeeEmployerContributionTowardsPF).intValue())+","+
							String.valueOf( td_ROI)+","+
							String.valueOf( new Double(td_interestEarned).intValue())+","+
							String.valueOf( new Double(td_closingBalance).intValue())
												
							);
					}
				
								
				// Casting drops the fractional part of the final balance.
				long totalPFBalance = (long)existingPFBalance;
				System.out.println("\n**********************************************");
				System.out.println("totalPFBalance : "+totalPFBalance);
				System.out.println("**********************************************\n");
				// The total and the chart buttons are updated only when all fields were present
				// and parsed.
				displayPFBalance(String.valueOf(totalPFBalance));
				displayPostCalculationButtons(totalPFBalance);
			}
		} catch (Exception e) {
			// Any exception ends up here, and the toast always asks for numeric values.
			System.out.println("In catch block");
			Toast.makeText(context, "Please enter numeric values", Toast.LENGTH_SHORT).show();
			e.printStackTrace();			
		} finally {
			// Runs on every path, so the next calculation starts from zeroed inputs and sums. The
			// td_ values, tMap, yearsToLoop and the yearly snapshots are kept.
			existingPFBalance=0;
			basicSalary=0;
			employerContribution=0;
			employeeContribution=0;
			rateOfInterest=0;
			yearlyHike=0;
			currentAge=0;
			retirementAge=0;
			monthlyPFContribution =0;
			quarterlyPFContribution=0;
			halfYearlyPFContribution=0;
			yearlyPFContribution=0;
			interestEarnedOnPFForCurrentMonth=0;
			interestEarnedOnPFForCurrentQuarter=0;
			interestEarnedOnPFForCurrentHalfYear=0;
			interestEarnedOnPFForCurrentYear=0;
			pfBalanceTillCurrentYear=0;
			pfContributionForCurrentInstance=0;
			
		}		
		// Also runs after a missing-field toast or a parse failure, redrawing from the previous
		// run's values. The pie gets the last year's contribution and interest, not totals,
		// truncated to whole numbers.
		drawPieChart (new Float(td_EmployeeEmployerContributionTowardsPF).intValue(), new Float(td_interestEarned).intValue(), new Float(yearsToLoop).intValue());			
		buildTable(tMap, yearsToLoop);		
	}
	
	// Display alert prompt.
	private void displayAlert(View v) {
		  // Built from the view's context, because a dialog needs a window that the stored
		  // application context cannot give.
		  AlertDialog.Builder alertbox = new AlertDialog.Builder(v.getContext());
		  System.out.println("Alert builder");
		  	alertbox.setMessage("Total PF Balance = " + td_closingBalance);
		  	// Set a dummy button to dismiss appropriately
		  	alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
		  		// When button gets clicked, do nothing but dismiss
		  		public void onClick(DialogInterface arg0, int arg1) {
		  		}
		  	});
		  	// Execute Dialog
		  	alertbox.show();		
	}
	
	// Used to display PF balance
private void displayPFBalance(String totalPFBalance) {
	// Old rows are removed first so repeated runs do not stack. It then adds two one-cell rows:
	// the label, then the value.
	table_layout_pfBalance= (TableLayout) findViewById(R.id.displayTotalPFBalance);
	table_layout_pfBalance.removeAllViews();
	for(int i=0; i<2; i++){
	    TableRow row =new TableRow(this);
	    row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));
	   	for(int j=1; j<=1; j++){
		    TextView tv=new TextView(this);
		    tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		    tv.setBackgroundResource(R.drawable.abc_menu_hardkey_panel_mtrl_mult);
		    tv.setPadding(5, 5, 5, 5);
			if(i==0) {
	    		tv.setText("Total PF Balance = ");
	    		tv.setTextSize(25);
	    		// The colour replaces the drawable background set just above.
	    		tv.setBackgroundColor(Color.parseColor("#FFFF00"));
	    	} 
	    	else {
	    		
	    		tv.setText(totalPFBalance);
	    		tv.setTextSize(25);
	    		tv.setBackgroundColor(Color.parseColor("#FFFF00"));
	    	}
	    	row.addView(tv);
	    }
	    table_layout_pfBalance.addView(row);
	}
}	

	

	// Shows the chart buttons for this run's statement rows, keys 0 to yearsToLoop - 1 of tMap.
	private void displayPostCalculationButtons(final long finalPFBalance) {
		// Clearing first keeps buttons from piling up; when there are no years, the early return
		// leaves the area empty.
		LinearLayout layout = (LinearLayout) findViewById(R.id.displayButtons);
		layout.removeAllViews();
		int years = new Double(yearsToLoop).intValue();
		if (years < 1)
			return;
		// headMap(years) keeps keys 0 to years-1, dropping stale rows from a longer earlier run.
		// The copy is a standalone TreeMap for the intent extra.
		TreeMap<Integer,String> rows = new TreeMap<Integer,String>(tMap.headMap(years));
		long totalPFContribution = 0;
		long totalInterestEarnedOnPF = 0;
		for (String row : rows.values()) {
			// Column 3 is a year's combined contribution and column 5 its interest. Both are
			// whole-number strings from intValue, so Long.valueOf parses them. The totals leave
			// out the starting balance: one year with the figures above gives 28800 and 10948.
			totalPFContribution += Long.valueOf(row.split(",")[3]);
			totalInterestEarnedOnPF += Long.valueOf(row.split(",")[5]);
		}

		// The line chart receives the year count and the rows.
		Intent lineChart = new Intent(getApplicationContext(), DrawLineChartActivity.class);
		lineChart.putExtra("arg0_1", years);
		lineChart.putExtra("arg1_1", rows);
		// The pie chart receives two slice values with their labels, a title and the final
		// balance.
		Intent pieChart = new Intent(getApplicationContext(), DrawPieChartActivity.class);
		pieChart.putExtra("arg0_1", totalPFContribution);
		pieChart.putExtra("arg0_2", "Total PF Contribution");
		pieChart.putExtra("arg1_1", totalInterestEarnedOnPF);
		pieChart.putExtra("arg1_2", "Interest Earned on PF");
		pieChart.putExtra("arg2_1", "PF");
		pieChart.putExtra("arg3_1", finalPFBalance);

		LinearLayout row = new LinearLayout(this);
		row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		row.addView(chartButton("View Line Chart", lineChart));
		row.addView(chartButton("View Pie Chart", pieChart));
		layout.addView(row);
	}

	/**
	 * Each click on the returned button starts the given intent.
	 */
	private Button chartButton(String text, final Intent intentGraph) {
		Button btnTag = new Button(this);
		btnTag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		btnTag.setText(text);
		btnTag.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(intentGraph);
			}
		});
		return btnTag;
	}

	// Generates tabular data for input treemap
	private void buildTable(TreeMap<Integer, String> treeMap, double yearsToLoop) {
		// Old rows are cleared first. Row 0 is the header, and rows 1 to yearsToLoop read tMap key
		// i-1, so keys 0 to yearsToLoop-1 must exist. A negative yearsToLoop draws nothing, not
		// even the header.
		table_layout= (TableLayout) findViewById(R.id.displayPFStatement);
		table_layout.removeAllViews();
		
		
		for(int i=0; i<=yearsToLoop; i++){
		    TableRow row =new TableRow(this);
		    row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));
		   	for(int j=1; j<=7; j++){
			    TextView tv=new TextView(this);
			    tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
			    tv.setBackgroundResource(R.drawable.abc_menu_hardkey_panel_mtrl_mult);
			    tv.setPadding(5, 5, 5, 5);
		    	if(i!=0) {
		    		if(j==1){
		    			tv.setText(treeMap.get(i-1).split(",")[0]); 
		    		} else if(j==2){
		    			tv.setText(treeMap.get(i-1).split(",")[1]);
		    		} else if(j==3) {
		    			tv.setText(treeMap.get(i-1).split(",")[2]);
		    		} else if(j==4) {
		    			tv.setText(treeMap.get(i-1).split(",")[3]);		    			
		    		} else if(j==5) {
		    			tv.setText(treeMap.get(i-1).split(",")[4]);		    			
		    		} else if(j==6) {
		    			tv.setText(treeMap.get(i-1).split(",")[5]);		    			
		    		}else {
		    			tv.setText(treeMap.get(i-1).split(",")[6]);		    			
		    		}
		    		// Data rows alternate: odd rows light grey, even rows white. The header keeps
		    		// the drawable background.
		    		if (i%2==0) {
		    			tv.setBackgroundColor(Color.WHITE);
		    		}
		    		else {
		    			tv.setBackgroundColor(Color.parseColor("#D3D3D3"));
		    		}
		    	} else {
		    		if(j==1){
		    			tv.setText("Age"); 
		    		} else if(j==2){
		    			tv.setText("Opening Balance");
		    		} else if(j==3) {
		    			tv.setText("Basic Salary");
		    		} else if(j==4) {
		    			tv.setText("Total PF Contribution");		    			
		    		} else if(j==5) {
		    			tv.setText("Interest Rate");		    			
		    		} else if(j==6) {
		    			tv.setText("Interest Earned");		    			
		    		}else {
		    			tv.setText("Closing Balance");		    			
		    		}
		    		tv.setPadding(5, 5, 5, 5);
		    		tv.setBackgroundResource(R.drawable.abc_menu_hardkey_panel_mtrl_mult);
		    		
		    	}
		    	row.addView(tv);
		    }
		    table_layout.addView(row);
		}
	}	
	//Draw pie chart to show the PF calculation
	private void drawPieChart(float td_EmployeeEmployerContributionTowardsPF, float td_interestEarned,
			float yearsToLoop) {
		// Entry indexes 0 and 1 line up with the two labels added below in the same order.
		PieChart pieChart = (PieChart) findViewById(R.id.pieChart);   
					
			   //ArrayList to store entries Outer Pie
			ArrayList<Entry> entries = new ArrayList<Entry>();   
			   // outer pie
			entries.add(new Entry(td_EmployeeEmployerContributionTowardsPF, 0,"data"));
			entries.add(new Entry(td_interestEarned, 1));
			PieDataSet dataset = new PieDataSet(entries, "# PF Calculation");   
			   
			//ArrayList for labels
			ArrayList<String> labels = new ArrayList<String>();
			labels.add("Total PF Contribution");
			labels.add("Interest Earned on PF");
			
			// PieData matches labels to entries by index.
			PieData data = new PieData(labels, dataset); // initialize the PieData variable    
			dataset.setColors(ColorTemplate.COLORFUL_COLORS); //set the colour of the dataset 
			pieChart.setDescription("Graphical representation of PF earnings");
			pieChart.setData(data); // set the data to the pie chart

			//animate the pie chart with a specific time frame    
			pieChart.animateY(3000); 

	}
	
}
