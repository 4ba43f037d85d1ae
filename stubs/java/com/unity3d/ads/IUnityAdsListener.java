// Stand-in for the Unity Ads 3 SDK's listener interface (com.unity3d.ads.IUnityAdsListener), implemented by the app's screens.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
