/*
 * Screen with two tappable rows, each opening WebViewActivity on a bundled HTML description page,
 * with its title and asset path passed as the "title" and "url" extras. onCreate sets the layout,
 * installs the toolbar with an up button and wires the rows. onStart rebuilds the banner ad inside
 * the rlAdView container, and onResume asks it to load again. Views are fetched through
 * findCachedViewById, which keeps each findViewById result by id.
 */
package software.talvorix.ebill.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.HashMap;

import software.talvorix.ebill.R;

public final class InfoActivity extends AppCompatActivity {

    /**
     * Created on first lookup and kept for the life of the activity, so cached views always belong
     * to the content view set in onCreate.
     */
    private HashMap<Integer, View> viewCache;
    private AdView adView;

    private final void openHomeUsagePage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", this.getString(R.string.home_usage_related));
        intent.putExtra("url", "file:///android_asset/description/home_usage_related.html");
        this.startActivity(intent);
    }

    private final void openIndustryUsagePage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", this.getString(R.string.industry_usage_related));
        intent.putExtra("url", "file:///android_asset/description/industry_usage_related.html");
        this.startActivity(intent);
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        // A null result from findViewById is stored as null as well, so a missing id is looked up
        // again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_info);
        this.setSupportActionBar((Toolbar) this.findCachedViewById(R.id.toolbar));
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.findCachedViewById(R.id.rvHomeUsage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                InfoActivity.this.openHomeUsagePage();
            }
        });
        this.findCachedViewById(R.id.rvIndustryUsage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                InfoActivity.this.openIndustryUsagePage();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Depends on onStart, which the lifecycle runs before onResume, having already created
        // adView; every resume asks for another load.
        this.adView.loadAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new banner replaces the previous one each time the activity starts.
        if (this.adView != null) {
            ((RelativeLayout) this.findCachedViewById(R.id.rlAdView)).removeView(this.adView);
            // The old banner is removed from its container before it is destroyed, so only the new
            // banner added below stays attached.
            this.adView.destroy();
        }
        // The banner uses the placement id string resource and the fixed 50-high banner size.
        this.adView = new AdView(this, this.getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = (RelativeLayout) this.findCachedViewById(R.id.rlAdView);
        adContainer.addView(this.adView);
        this.adView.loadAd();
    }
}
