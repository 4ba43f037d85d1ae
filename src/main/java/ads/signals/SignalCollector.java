/*
 * Collects ad signals for lists of interstitial and rewarded ad unit IDs and reports them to a
 * handler as one JSON string. getSCARSignals starts one asynchronous query per ad unit, records
 * each in the shared SignalStore under its ID, and registers a SignalsTask with a DispatchGroup.
 * The task then reads every stored holder and passes an ID-to-signal map to the handler. The store
 * and the result map are static, so all instances share them.
 */
package ads.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.DispatchGroup;
import com.unity3d.scar.adapter.common.signals.ISignalsReader;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements ISignalsReader {
    public static Map<String, String> signals;
    public static SignalStore store;

    public SignalCollector(SignalStore store) {
        // Assigns a static field, so the most recently constructed collector decides which store
        // every instance writes to and reads from.
        SignalCollector.store = store;
    }

    @Override
    public void getSCARSignals(Context context, String[] interstitialAdUnitIds, String[] rewardedAdUnitIds, final SignalsHandler signalsHandler) {

        DispatchGroup batch = new DispatchGroup();

        for (String interstitialAdUnitId : interstitialAdUnitIds) {
            // Each enter is paired with one requestSignal call, whose callback receives the same
            // group; for two interstitial IDs and one rewarded ID the group is entered three
            // times.
            batch.enter();
            requestSignal(context, interstitialAdUnitId, AdFormat.INTERSTITIAL, batch);
        }

        for (String rewardedAdUnitId : rewardedAdUnitIds) {
            batch.enter();
            requestSignal(context, rewardedAdUnitId, AdFormat.REWARDED, batch);
        }

        SignalsTask task = new SignalsTask(signalsHandler);
        batch.notify(task);
    }

    public final void requestSignal(Context context, String adUnitId, AdFormat adFormat, DispatchGroup batch) {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdUnitHolder holder = new AdUnitHolder(adUnitId);
        QueryCallback callback = new QueryCallback(holder, batch);

        // The holder is stored before the query starts, keyed by ad unit ID; a repeated ID
        // replaces the earlier holder, so the result has one entry per distinct ID.
        store.requests.put(adUnitId, holder);

        QueryInfo.generate(context, adFormat, adRequest, callback);
    }

    public class SignalsTask implements Runnable {
        public SignalsHandler handler;

        public SignalsTask(SignalsHandler signalsHandler) {
            handler = signalsHandler;
        }

        @Override
        public void run() {
            signals = new HashMap<String, String>();

            // Reads every holder in the shared store, which is not cleared here, so IDs from
            // earlier calls are included as well.
            for (Map.Entry<String, AdUnitHolder> entry : store.requests.entrySet()) {
                AdUnitHolder holder = entry.getValue();
                signals.put(holder.adUnitId, holder.signal);
            }

            // With no holders, the handler gets an empty string instead of a JSON object.
            if (signals.size() > 0) {
                JSONObject json = new JSONObject(signals);
                handler.onSignalsCollected(json.toString());
            }
            else {
                handler.onSignalsCollected("");
            }
        }
    }
}
