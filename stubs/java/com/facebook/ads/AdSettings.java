/*
 * Stand-in for the Facebook Audience Network (com.facebook.ads): the served versions lack
 * buildLoadAdConfig, and an ad service is not rebuilt here. A plain stand-in: no network and
 * nothing shown; loads and shows report to the listener on the main looper.
 */
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> TEST_DEVICES = new LinkedHashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        TEST_DEVICES.add(deviceIdHash);
    }
}
