// Stand-in for the ad network's SDK, which is not rebuilt here: why an ad did not load.
package com.facebook.ads;

public class AdError {
    public final String message;

    AdError(String message) {
        this.message = message;
    }
}
