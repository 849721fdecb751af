/*
 * Stand-in for the Facebook Audience Network (com.facebook.ads): the served versions lack
 * buildLoadAdConfig, and an ad service is not rebuilt here. A plain stand-in: no network and
 * nothing shown; loads and shows report to the listener on the main looper.
 */
package com.facebook.ads;

public class AdSettings {
    /** Nothing is served, so there is no test device to mark. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
