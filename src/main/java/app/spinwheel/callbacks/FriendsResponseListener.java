/*
 * Turns the referred-friends JSON reply into Earn items on the InviteEarnings screen, then shows
 * the friend count and the referrer's share of the friends' earnings. The reply must hold a
 * "message" string and a "Friends" array. "Empty" closes the dialog and toasts, and "Found" fills
 * the list. Any other message leaves the list cleared and the dialog open. Malformed JSON closes
 * the dialog and toasts "Server Problem".
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.cyrinex.earnmoney.spinwheel.Earn;
import com.cyrinex.earnmoney.spinwheel.InviteEarnings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsResponseListener implements Response.Listener<String> {
    public final InviteEarnings earnings;

    public FriendsResponseListener(InviteEarnings earnings) {
        this.earnings = earnings;
    }

    @Override
    public void onResponse(String response) {

        // Cleared before parsing, so each reply replaces the earlier list instead of adding to it.
        earnings.earnings.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            // Read before the message is checked, so a reply with no Friends array goes to the
            // JSONException branch even when the message is "Empty".
            JSONArray jsonArray = jsonObject.getJSONArray("Friends");

            if (message.equals("Empty")) {
                earnings.referralDialog.dismiss();
                Toast.makeText(earnings, "Empty", Toast.LENGTH_SHORT).show();
            }

            if (message.equals("Found")) {
                earnings.referralDialog.dismiss();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    String email = jsonObject.getString("email");
                    int coins = jsonObject.getInt("coins");
                    String uid = jsonObject.getString("uid");
                    int lifeTimeEarning = jsonObject.getInt("lifeTimeEarning");

                    Earn earn = new Earn();
                    earn.setName(name);
                    earn.setEmail(email);
                    earn.setCoins(coins);
                    earn.setUid(uid);
                    earn.setLifeTimeEarning(lifeTimeEarning);

                    earnings.earnings.add(earn);

                    // The adapter, count and total are rebuilt after every friend is added, so the
                    // shown values match the full list once the loop ends.
                    earnings.adapter = new ReferFriendsAdapter(earnings, earnings.earnings);
                    earnings.recyclerView.setAdapter(earnings.adapter);
                    earnings.friendsJoinedView.setText(earnings.adapter.getItemCount() + "");

                    int totalCoins = 0;
                    for (int j = 0; j < earnings.adapter.earns.size(); j++) {
                        int lifeTime = earnings.adapter.earns.get(j).getLifeTimeEarning();
                        // Integer division gives the referrer one tenth of each friend's lifetime
                        // earning, rounded down for each friend: earnings of 95 and 17 give 9 + 1
                        // = 10.
                        totalCoins += lifeTime / 10;
                    }
                    earnings.referrerCoinsView.setText("" + totalCoins);
                }
            }
        } catch (JSONException e) {
            earnings.referralDialog.dismiss();
            Toast.makeText(earnings, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
