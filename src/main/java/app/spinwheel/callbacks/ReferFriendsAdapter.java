/*
 * RecyclerView adapter that shows one row per Earn entry. onCreateViewHolder inflates
 * refer_friends_list and wraps it in a ReferFriendViewHolder that caches the name and coins text
 * views. onBindViewHolder then fills those two views from the entry at that position.
 */
package app.spinwheel.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.Earn;

import java.util.ArrayList;

public class ReferFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Earn> earns;
    public final Context context;

    public ReferFriendsAdapter(Context context, ArrayList<Earn> earns) {
        this.context = context;
        // The list is kept by reference, so the row count follows later changes to it once the
        // adapter is notified.
        this.earns = earns;
    }

    @Override
    public int getItemCount() {
        return earns.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder creates only ReferFriendViewHolder instances.
        ReferFriendViewHolder holder = (ReferFriendViewHolder) viewHolder;
        holder.nameView.setText(earns.get(position).getName());
        // Integer division drops the remainder, so a lifetime earning of 1234 shows as "123".
        String coins = Integer.toString(earns.get(position).getLifeTimeEarning() / 10);
        holder.coinsView.setText(coins);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.refer_friends_list, viewGroup, false);
        return new ReferFriendViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

    }

    public static class ReferFriendViewHolder extends RecyclerView.ViewHolder {
        public final TextView coinsView;
        public final TextView nameView;

        public ReferFriendViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            coinsView = itemView.findViewById(R.id.coins);
        }
    }


}
