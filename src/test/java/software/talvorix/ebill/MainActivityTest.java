/*
 * Drives MainActivity under Robolectric: its starting state, home and industry results tier by
 * tier in the result sheet, the empty-input error, both menu items, and the timing of the banner
 * and the loading indicator. Each test gets a fresh activity from startMainActivity. calculate
 * types the units, taps Calculate and idles the looper so the result fragment shows. It then
 * measures and lays out the fragment's list so the rows exist to be read. Expected texts use the
 * digit characters the encoder test expects.
 */
package software.talvorix.ebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import software.talvorix.ebill.result.ResultFragment;
import software.talvorix.ebill.ui.activity.InfoActivity;
import software.talvorix.ebill.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startMainActivity() {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // action bar exist. The controller is kept so a test can drive pause, stop and destroy
        // later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startsWithHomeCheckedAndAnEmptyField() {
        assertTrue(((RadioButton) activity.findViewById(R.id.rdHome)).isChecked());
        assertEquals("", ((EditText) activity.findViewById(R.id.edtUsedUnit)).getText().toString());
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void calculatesAHomeBillTierByTier() {
        String[][] rows = calculate("100");
        assertEquals(4, rows.length);
        // 100 home units give 30×35 = 1050, 20×50 = 1000, 25×70 = 1750 and 25×90 = 2250, for a
        // total of 6050. Each range text shows a tier's bounds.
        assertRow(rows[0], "၁ မှ ၃၀", "၃၅", "၁၀၅၀.၀");
        assertRow(rows[1], "၃၁ မှ ၅၀", "၅၀", "၁၀၀၀.၀");
        assertRow(rows[2], "၅၁ မှ ၇၅", "၇၀", "၁၇၅၀.၀");
        assertRow(rows[3], "၇၆ မှ ၁၀၀", "၉၀", "၂၂၅၀.၀");
        assertEquals("၆၀၅၀.၀", totalCost());
    }

    @Test
    public void calculatesAnIndustryBillWhenIndustryIsChecked() {
        // Clicking the radio button checks it, which switches the bill type before the units are
        // entered.
        activity.findViewById(R.id.rdIndustry).performClick();
        String[][] rows = calculate("600");
        assertEquals(2, rows.length);
        // 600 industry units give 500×125 = 62500 plus 100×135 = 13500, for a total of 76000.
        assertRow(rows[0], "၁ မှ ၅၀၀", "၁၂၅", "၆၂၅၀၀.၀");
        assertRow(rows[1], "၅၀၁ မှ ၅၀၀၀", "၁၃၅", "၁၃၅၀၀.၀");
        assertEquals("၇၆၀၀၀.၀", totalCost());
    }

    @Test
    public void anEmptyFieldOrALonePointShowsAnErrorAndNoSheet() {
        // A lone point is treated like an empty field: no resultFragment is added, and the field
        // shows the fill-input error.
        for (String units : new String[]{"", "."}) {
            ((EditText) activity.findViewById(R.id.edtUsedUnit)).setText(units);
            activity.findViewById(R.id.btnCalculate).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("resultFragment"));
            assertEquals(activity.getString(R.string.info_fill_input),
                    ((EditText) activity.findViewById(R.id.edtUsedUnit)).getError().toString());
        }
    }

    @Test
    public void infoMenuItemOpensInfoActivity() {
        shadowOf(activity).clickMenuItem(R.id.action_info);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void moreApplicationsMenuItemOpensTheDeveloperPage() {
        shadowOf(activity).clickMenuItem(R.id.action_more_applications);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Only the store URL prefix is checked, not the developer id that follows it.
        assertTrue(started.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void showsOneBannerAndHidesTheLoadingIndicatorAfterCalculate() {
        // Idling first lets the work posted during setup run before the banners are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banners = activity.findViewById(R.id.rlAdView);
        assertEquals(1, banners.getChildCount());
        View loadingIndicator = activity.findViewById(R.id.loadingIndicator);
        activity.findViewById(R.id.btnCalculate).performClick();
        // The indicator is still visible after 1999 ms and gone 1 ms later, so its hide runs 2000
        // ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(View.VISIBLE, loadingIndicator.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, loadingIndicator.getVisibility());
        // Another 3000 ms still leaves one banner, so nothing in that span adds a second banner to
        // rlAdView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, banners.getChildCount());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy and a full idle, a next-task time of zero means nothing is left scheduled
        // on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Types the units, taps Calculate and reads the sheet's rows. */
    private String[][] calculate(String units) {
        ((EditText) activity.findViewById(R.id.edtUsedUnit)).setText(units);
        activity.findViewById(R.id.btnCalculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet().findViewById(R.id.rvUsedForm);
        // Measuring and laying out the list creates the attached rows that are read below. An
        // exact width of 1080 px and an unbounded height let every row fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        String[][] rows = new String[list.getChildCount()][];
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows[i] = new String[]{text(row, R.id.lblRange), text(row, R.id.lblKyat), text(row, R.id.lblRevenue)};
        }
        return rows;
    }

    private View sheet() {
        ResultFragment fragment = (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag("resultFragment");
        assertNotNull(fragment);
        // A showing dialog confirms that the result appears as a dialog and is not merely added.
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getView();
    }

    private String totalCost() {
        return text(sheet(), R.id.lblTotalCost);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertRow(String[] row, String range, String kyat, String revenue) {
        assertEquals(range, row[0]);
        assertEquals(kyat, row[1]);
        assertEquals(revenue, row[2]);
    }
}
