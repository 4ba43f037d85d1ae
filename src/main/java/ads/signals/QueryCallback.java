package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;

/*
  Receives the query info of one ad unit: keeps its signal (or the error) in the holder and leaves the batch.
 */
public class QueryCallback extends QueryInfoGenerationCallback {
    public final AdUnitHolder holder;
    public final DispatchGroup batch;

    public QueryCallback(AdUnitHolder holder, DispatchGroup batch) {
        this.holder = holder;
        this.batch = batch;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        holder.signal = queryInfo.getQuery();
        batch.leave();
    }

    @Override
    public void onFailure(String error) {
        holder.error = error;
        batch.leave();
    }
}
