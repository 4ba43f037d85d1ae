// Stand-in for Unity Ads' SignalsHandler: the host (Unity Ads) hands it in and receives the collected signals through it.
package com.unity3d.services.ads.gmascar.handlers;

public interface SignalsHandler {
    void onSignalsCollected(String signals);
}
