// Stand-in for the Facebook audience network SDK, which is not served here: what an interstitial caches.
package com.facebook.ads;

public enum CacheFlag {
    ALL
}
