/*
 * Drives the PF screen in Robolectric. Each test fills the eight fields in the order of FIELDS and
 * taps Calculate. It then checks the total table, the statement table, the latest toast, or the
 * chart that a button starts. Statement rows are read as comma-joined cells, so HEADER and the
 * expected rows use that form. The last test runs twice on one activity, so the charts must
 * reflect only the second run.
 */
package calculator.ci.com.pfcalculator;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PFCalculatorTest {

    /**
     * The statement's first row, which stays even when nothing is computed.
     */
    static final String HEADER =
            "Age,Opening Balance,Basic Salary,Total PF Contribution,Interest Rate,Interest Earned,Closing Balance";
    // Existing balance, basic salary, employer %, employee %, rate, retirement age, hike %, current age.
    private static final int[] FIELDS = {R.id.existingPFBalance, R.id.basicSalary, R.id.employerContribution, R.id.employeeContribution,
            R.id.rateOfInterest, R.id.retirementAge, R.id.percentageIncrementInBasicSalary, R.id.currentAge};

    private PFCalculator activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(PFCalculator.class).setup().get();
    }

    private void calculate(String... values) {
        Screens.enterAndTap(activity, FIELDS, values, "Calculate");
    }

    @Test
    public void calculateShowsTheTotalAndAYearlyStatement() {
        // Age 30 retiring at 33 gives three rows, ages 31 to 33. Contribution in the first row:
        // (12% + 12%) × 20000 × 12 = 57600. Each later year the salary rises 10% (22000, 24200),
        // and each closing balance is the next opening one: 100000 + 57600 + 13396 = 170996.
        calculate("100000", "20000", "12", "12", "8.5", "33", "10", "30");

        assertEquals(Arrays.asList("Total PF Balance = ", "351509"), Screens.rows(activity, R.id.displayTotalPFBalance));
        assertEquals(Arrays.asList(HEADER,
                "31,100000,20000,57600,8.5,13396,170996",
                "32,170996,22000,63360,8.5,19920,254276",
                "33,254276,24200,69696,8.5,27537,351509"), Screens.rows(activity, R.id.displayPFStatement));
    }

    @Test
    public void aMissingOrUnreadableFieldShowsItsMessageAndComputesNothing() {
        // A blank salary names that field in the toast, leaves the total empty and the statement
        // with only its header.
        calculate("100000", "", "12", "12", "8.5", "33", "10", "30");

        assertEquals("Basic Salary Missing", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), Screens.rows(activity, R.id.displayTotalPFBalance));
        assertEquals(Collections.singletonList(HEADER), Screens.rows(activity, R.id.displayPFStatement));

        // "." is present but not a number, so the generic message shows instead of the field's
        // own.
        calculate("100000", ".", "12", "12", "8.5", "33", "10", "30");

        assertEquals("Please enter numeric values", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), Screens.rows(activity, R.id.displayTotalPFBalance));
    }

    @Test
    public void retiringAtTheCurrentAgeKeepsTheEnteredBalanceAndNoYears() {
        // Retiring at the current age leaves zero years: the total is the entered balance and no
        // yearly rows follow.
        calculate("100000", "20000", "12", "12", "8.5", "30", "10", "30");

        assertEquals(Arrays.asList("Total PF Balance = ", "100000"), Screens.rows(activity, R.id.displayTotalPFBalance));
        assertEquals(Collections.singletonList(HEADER), Screens.rows(activity, R.id.displayPFStatement));
    }

    @Test
    public void viewLineChartChartsTheRunsContributionAndInterest() {
        calculate("100000", "20000", "12", "12", "8.5", "33", "10", "30");
        Screens.tap(activity.findViewById(R.id.displayButtons), "View Line Chart");

        // Contributions sum to 57600 + 63360 + 69696 = 190656 and interest to 13396 + 19920 +
        // 27537 = 60853; 100000 + 190656 + 60853 = 351509.
        assertChartFigures(Screens.next(activity, DrawLineChartActivity.class), "351509", "190656", "60853");
    }

    @Test
    public void viewPieChartChartsTheRunsContributionAndInterest() {
        calculate("100000", "20000", "12", "12", "8.5", "33", "10", "30");
        Screens.tap(activity.findViewById(R.id.displayButtons), "View Pie Chart");

        assertChartFigures(Screens.next(activity, DrawPieChartActivity.class), "351509", "190656", "60853");
    }

    @Test
    public void aShorterRunAfterALongerOneChartsOnlyItsOwnRows() {
        calculate("100000", "20000", "12", "12", "8.5", "33", "10", "30");
        // Retiring at 32 gives two rows, so the charts must show 57600 + 63360 = 120960, 13396 +
        // 19920 = 33316 and the second closing balance, 254276, and not include the earlier third
        // row.
        calculate("100000", "20000", "12", "12", "8.5", "32", "10", "30");
        Screens.tap(activity.findViewById(R.id.displayButtons), "View Line Chart");
        assertChartFigures(Screens.next(activity, DrawLineChartActivity.class), "254276", "120960", "33316");
        Screens.tap(activity.findViewById(R.id.displayButtons), "View Pie Chart");
        assertChartFigures(Screens.next(activity, DrawPieChartActivity.class), "254276", "120960", "33316");
    }

    /**
     * Both chart screens put the same three figures in the same view ids.
     */
    private static void assertChartFigures(Activity chart, String finalBalance, String contribution, String interest) {
        assertEquals(finalBalance, Screens.text(chart, R.id.finalPFBalance));
        assertEquals(contribution, Screens.text(chart, R.id.totalPFContribution));
        assertEquals(interest, Screens.text(chart, R.id.totalCompoundInterestEarnedOnPF));
    }
}
