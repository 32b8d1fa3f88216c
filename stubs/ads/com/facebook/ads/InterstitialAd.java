// Stand-in for the ad network's SDK, which is not rebuilt here: no ad network is reachable,
// so every load reports an error to the listener.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("InterstitialAd", "no ad network reachable for " + placementId);
        listener.onError(this, new AdError());
    }

    public void show() {
        Log.i("InterstitialAd", "show " + placementId);
    }
}
