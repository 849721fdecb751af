/* Stand-in for an ad error (see AdSettings.java). */
package com.facebook.ads;

public class AdError {
}
