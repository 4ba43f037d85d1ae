package ads.signals;

import java.util.HashMap;
import java.util.Map;

/*
  Stores the signal collection requests by ad unit ID.
 */
public class SignalStore {
    public Map<String, AdUnitHolder> requests = new HashMap<>();
}
