// Stand-in for Unity Ads' signals-reader interface, which Unity calls to collect Google Mobile Ads signals.
package com.unity3d.scar.adapter.common.signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface ISignalsReader {
    void getSCARSignals(Context context, String[] interstitialAdUnitIds, String[] rewardedAdUnitIds, SignalsHandler signalsHandler);
}
