// Stand-in for the Facebook audience network SDK, which is not served here: a failed load's error.
package com.facebook.ads;

public class AdError {
}
