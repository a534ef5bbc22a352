// Stand-in for the ad SDK, which no registry here serves: no ad network is reached and no ad loads.
package com.google.android.gms.ads;

public class AdError {
}
