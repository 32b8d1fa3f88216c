// Stand-in for the ad network's SDK, which is not rebuilt here: why an ad did not load.
package com.facebook.ads;

public class AdError {
}
