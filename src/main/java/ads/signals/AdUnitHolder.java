package ads.signals;

/*
  Holds the ad unit ID of a signal request.
 */
public class AdUnitHolder {
    public String adUnitId;

    public AdUnitHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
