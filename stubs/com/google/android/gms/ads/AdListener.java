// Stand-in for the Google Mobile Ads SDK, whose ad service can't be reached here: what an AdView reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
