// Stand-in for the second ad network's SDK, which is not rebuilt here: logs what it is asked to do.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd() {
        Log.i("StartAppAd", "showAd");
    }

    public void loadAd() {
        Log.i("StartAppAd", "loadAd");
    }
}
