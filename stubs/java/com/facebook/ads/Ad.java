/* Stand-in for an ad (see AdSettings.java). */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
