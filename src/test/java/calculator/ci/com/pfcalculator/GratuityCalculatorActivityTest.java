/*
 * Drives the gratuity screen in Robolectric the way a user would. Each test gets a fresh activity,
 * types four values and taps Calculate through Screens. It then reads the balance table, the
 * latest toast, or the activity that a button started. The rejection test reuses one activity for
 * every case, so each round first computes a valid balance and then checks that the rejection
 * clears it.
 */
package calculator.ci.com.pfcalculator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GratuityCalculatorActivityTest {

    /**
     * calculate fills these fields by position, so its values come in this order: basic salary,
     * DA, tenure years, tenure months.
     */
    private static final int[] FIELDS = {R.id.currentBasicSalary, R.id.DA, R.id.tenureInYears, R.id.tenureInMonths};

    private GratuityCalculatorActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume so its views exist; @Before
        // gives every test a new one.
        activity = Robolectric.buildActivity(GratuityCalculatorActivity.class).setup().get();
    }

    private void calculate(String... values) {
        Screens.enterAndTap(activity, FIELDS, values, "Calculate");
    }

    private void assertBalance(String balance) {
        // The table holds a single row of two cells, label and amount, and the label must match
        // exactly as spelled on screen.
        assertEquals(Arrays.asList("Total Gratiuty Balance = ", balance),
                Screens.rows(activity, R.id.displayTotalGratuityBalance));
    }

    @Test
    public void theLauncherListsItUnderItsOwnLabel() {
        PackageManager packageManager = activity.getPackageManager();
        Map<String, String> launchers = new HashMap<String, String>();
        // Only this package's MAIN/LAUNCHER activities resolve, keyed by class name so each label
        // can be looked up; an entry missing from the manifest gives null and fails.
        for (ResolveInfo launcher : packageManager.queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName()), 0)) {
            launchers.put(launcher.activityInfo.name, launcher.loadLabel(packageManager).toString());
        }

        assertEquals("Gratuity Calculator", launchers.get(GratuityCalculatorActivity.class.getName()));
        assertEquals("PF Calculator", launchers.get(PFCalculator.class.getName()));
    }

    @Test
    public void calculateShowsTheGratuityBalance() {
        // The expected figure fits 15/26 of salary plus DA per year of service: 26000 × 15 / 26 =
        // 15000, and 15000 × 10 years = 150000.
        calculate("20000", "6000", "10", "3");

        assertBalance("150000");
    }

    @Test
    public void viewPieChartShowsTheBalanceAndTenure() {
        calculate("20000", "6000", "10", "3");
        // The button is searched for only under displayButtons; if no view there shows that text,
        // nothing starts and Screens.next fails.
        Screens.tap(activity.findViewById(R.id.displayButtons), "View Pie Chart");
        // next checks that the started intent names DrawPieChartActivity and builds it from that
        // same intent, so the extras reach the chart.
        Activity chart = Screens.next(activity, DrawPieChartActivity.class);

        // The chart screen shows the gratuity figures in views whose ids carry PF names:
        // totalPFContribution holds the balance and finalPFBalance the years.
        assertEquals("Gratuity Balance :   ", Screens.text(chart, R.id.totalPFContributionStr));
        assertEquals("150000", Screens.text(chart, R.id.totalPFContribution));
        assertEquals("Tenure in Years:   ", Screens.text(chart, R.id.finalPFBalanceStr));
        assertEquals("10", Screens.text(chart, R.id.finalPFBalance));
    }

    @Test
    public void eightMonthsOrMoreCountAsAnotherYear() {
        // Seven extra months leave 10 years and 150000; eight count as an eleventh year, so 11 ×
        // 15000 = 165000.
        calculate("20000", "6000", "10", "7");
        assertBalance("150000");

        calculate("20000", "6000", "10", "8");
        assertBalance("165000");
    }

    @Test
    public void eachRejectionShowsItsMessageAndNoBalance() {
        // Each row holds four inputs and then the expected toast. 4 years 11 months is still
        // refused, although eight or more months otherwise count as another year.
        String[][] rejections = {
                {"", "6000", "10", "3", "Current Basic Monthly Salary is missing"},
                {"20000", "", "10", "3", "DA is missing. Please enter 0 if not applicable"},
                {"20000", "6000", "", "3", "Tenure in Years is missing"},
                {"20000", "6000", "10", "", "Tenure in Months is missing"},
                {"20000", "6000", "10.5", "3", "Please enter integer values in YEARS field"},
                {"20000", "6000", "10", "3.5", "Please enter integer values in MONTHS field"},
                {"20000", "6000", "10", "13", "Tenure in Months Should be in between 0 and 12"},
                {"20000", "6000", "10", "-1", "Tenure in Months Should be in between 0 and 12"},
                {"20000", "6000", "4", "11", "You must complete atleast 5 years of service to attain gratuity"},
                {".", "6000", "10", "3", "Please enter numeric values"},
        };
        for (String[] rejection : rejections) {
            // A valid run fills the table first, so the empty-table check proves that a rejection
            // clears an earlier balance.
            calculate("20000", "6000", "10", "3");
            // copyOf keeps the four inputs; index 4 is the expected message.
            calculate(Arrays.copyOf(rejection, 4));

            assertEquals(rejection[4], ShadowToast.getTextOfLatestToast());
            // The message doubles as the assertion text, so a failure names the case that broke.
            assertEquals(rejection[4], Collections.emptyList(), Screens.rows(activity, R.id.displayTotalGratuityBalance));
        }
    }
}
