// Stand-in for the ad SDK, which no registry here serves: no ad network is reached and no ad loads.
package com.google.ads.mediation.admob;

/** Names the network that AdRequest.Builder.addNetworkExtrasBundle is given extras for. */
public class AdMobAdapter {
}
