package ads.signals;

/*
  Holds the ad unit ID of a signal request and what its query answered: the signal, or the error.
 */
public class AdUnitHolder {
    public String adUnitId;
    public String signal;
    public String error;

    public AdUnitHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
