/*
 * Shows the page named by the "url" extra in a WebView with JavaScript turned on, with the "title"
 * extra as the toolbar title and pull-to-refresh reloading the page. onCreate reads both extras,
 * then posts the first load to the swipe container, which turns its spinner on first. The
 * WebChromeClient turns the spinner off when progress reaches 100. Each onStart replaces any
 * earlier interstitial ad with a new one that is shown as soon as it loads, and onDestroy releases
 * the last one.
 */
package software.talvorix.ebill.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;

import software.talvorix.ebill.R;
import software.talvorix.ebill.core.ui.base.BaseActivity;

public final class WebViewActivity extends BaseActivity {

    private String url;
    private InterstitialAd interstitialAd;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web_view;
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        // A null result is not treated as a cached hit, so a missing id is looked up again on
        // every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setSupportActionBar((Toolbar) this.findCachedViewById(R.id.toolbar));
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = this.getIntent();
        // This is null when the extra is absent; in that case the posted first load turns the
        // spinner on but loads no page.
        this.url = intent.getStringExtra("url");
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(intent.getStringExtra("title"));
        }

        this.setupSwipeRefresh();
    }

    private final void setupSwipeRefresh() {
        ((SwipeRefreshLayout) this.findCachedViewById(R.id.swipeContainer)).setColorSchemeResources(R.color.colorPrimaryDark, android.R.color.holo_orange_dark, android.R.color.holo_green_dark, android.R.color.holo_red_dark);
        ((SwipeRefreshLayout) this.findCachedViewById(R.id.swipeContainer)).post(new Runnable() {
            @Override
            public final void run() {
                // Runs from the view's message queue after onCreate has returned, so the spinner
                // is turned on here just before the first load starts.
                SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) WebViewActivity.this.findCachedViewById(R.id.swipeContainer);
                swipeContainer.setRefreshing(true);
                String pageUrl = WebViewActivity.this.url;
                if (pageUrl != null) {
                    WebViewActivity.this.showPage(pageUrl);
                }

            }
        });
        ((SwipeRefreshLayout) this.findCachedViewById(R.id.swipeContainer)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A user pull already shows the spinner, so this path only reloads the same url.
                String pageUrl = WebViewActivity.this.url;
                if (pageUrl != null) {
                    WebViewActivity.this.showPage(pageUrl);
                }

            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void showPage(String url) {
        WebView webView = (WebView) this.findCachedViewById(R.id.wv);
        // A new client is set on every load; once the page reports 100 percent it turns the
        // spinner off, which ends both the first load and any pull-triggered reload.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) WebViewActivity.this.findCachedViewById(R.id.swipeContainer);
                    swipeContainer.setRefreshing(false);
                }

            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so a new interstitial is
        // requested each time the screen becomes visible.
        this.showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // Only the latest ad has to be released here, because showInterstitialAd destroys any
        // earlier one before it replaces the field.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    private final void showInterstitialAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // The listener captures this final local, so a load callback shows the ad it was created
        // for even after the field has been replaced.
        final InterstitialAd interstitialAd = new InterstitialAd(this, this.getString(R.string.interstitial_placement_id));
        this.interstitialAd = interstitialAd;
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it finishes loading; errors are ignored, so a failed
                // load shows nothing.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).withCacheFlags(CacheFlag.ALL).build());
    }
}
