// Stand-in for the ad SDK, which no registry here serves: no ad network is reached and no ad loads.
package com.google.android.gms.ads;

/** What InterstitialAd.load reports when no ad loaded. */
public class LoadAdError extends AdError {
}
