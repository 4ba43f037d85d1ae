/*
 * Robolectric tests of SignalCollector.getSCARSignals that record every string passed to its
 * callback. With two interstitial ids and one rewarded id, the callback must run once with a JSON
 * object keyed by ad unit id, each value prefixed by its format. With no ids at all, it must still
 * run once, with an empty string.
 */
package ads.signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignalCollectorTest {

    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> collected = new ArrayList<>();

    /**
     * Each call uses a fresh SignalStore and the Robolectric application as context, and adds
     * every callback value to collected.
     */
    private void collect(String[] interstitialIds, String[] rewardedIds) {
        new SignalCollector(new SignalStore()).getSCARSignals(RuntimeEnvironment.getApplication(), interstitialIds, rewardedIds,
                collected::add);
    }

    @Test
    public void handsUnityOneSignalPerAdUnit() throws Exception {
        collect(new String[]{"inter-1", "inter-2"}, new String[]{"reward-1"});

        assertEquals(1, collected.size());
        JSONObject signals = new JSONObject(collected.get(0));
        // Exactly three keys means one entry per ad unit, with no extras and no merging of the two
        // interstitial ids.
        assertEquals(3, signals.length());
        assertTrue(signals.getString("inter-1").startsWith("INTERSTITIAL:"));
        assertTrue(signals.getString("inter-2").startsWith("INTERSTITIAL:"));
        assertTrue(signals.getString("reward-1").startsWith("REWARDED:"));
    }

    @Test
    public void withNoAdUnitsTheHandlerGetsTheEmptyAnswer() {
        collect(new String[0], new String[0]);

        // The callback must still fire, once, with the empty string rather than an empty JSON
        // object.
        assertEquals(List.of(""), collected);
    }
}
