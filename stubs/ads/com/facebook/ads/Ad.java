// Stand-in for the ad network's SDK, which is not rebuilt here: an ad that was asked for.
package com.facebook.ads;

public interface Ad {
}
