/*
 * Runs InfoActivity under Robolectric and checks that its action bar goes up to MainActivity and
 * that it places a banner. It then follows the home-usage item to WebViewActivity and checks the
 * intent's url extra, the page's title and loaded URL, and that the bundled asset opens and is not
 * empty.
 */
package software.talvorix.ebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import software.talvorix.ebill.ui.activity.InfoActivity;
import software.talvorix.ebill.ui.activity.MainActivity;
import software.talvorix.ebill.ui.activity.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void showsUpToTheMainScreenAndABanner() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        int options = activity.getSupportActionBar().getDisplayOptions();
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
        // A child inside rlAdView shows that a banner view was added to that container.
        assertTrue(((ViewGroup) activity.findViewById(R.id.rlAdView)).getChildCount() > 0);
    }

    @Test
    public void homeUsageItemOpensItsBundledPage() throws Exception {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.findViewById(R.id.rvHomeUsage).performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        String url = "file:///android_asset/description/home_usage_related.html";
        assertEquals(url, started.getStringExtra("url"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // Runs the tasks posted to the main looper during setup before the title and the loaded
        // URL are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(info.getString(R.string.home_usage_related), page.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
        // Reading a first byte that isn't -1 shows the asset has content. If the asset is absent,
        // open throws and the test fails.
        try (InputStream asset = page.getAssets().open("description/home_usage_related.html")) {
            assertTrue(asset.read() != -1);
        }
    }
}
