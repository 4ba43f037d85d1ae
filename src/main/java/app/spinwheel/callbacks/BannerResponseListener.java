/*
 * Parses a banner reply and sets the image and click target of the activity's quizView. A "Banner"
 * message walks the Data array: entries marked YES load a remote image with a placeholder and open
 * their own link, while entries marked NO show a random bundled image. A "No Banner" message picks
 * a random bundled image directly. A parse failure is only logged and leaves the view as it was.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerResponseListener implements Response.Listener<String> {
    public final OfferActivity activity;

    public BannerResponseListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(activity);
        try {
            JSONObject reply = new JSONObject(response);
            String message = reply.getString("message");
            // This is read before the message check, so a reply without Data throws and is only
            // logged, even when the message is "No Banner".
            JSONArray dataArray = reply.getJSONArray("Data");
            if (message.equals("Banner")) {
                // Every entry targets the same view, so the last entry marked YES or NO decides
                // which image and listener remain.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    String imageLink = dataObject.getString("imageLink");
                    String link = dataObject.getString("link");
                    String isVisible = dataObject.getString("isVisible");
                    // Values other than YES and NO leave the view untouched for this entry.
                    if (isVisible.equals("YES")) {
                        RequestCreator creator = Picasso.get().load(imageLink);
                        creator.placeholder(R.mipmap.banner_g);
                        // Picasso loads asynchronously and shows banner_g until the remote image
                        // arrives.
                        creator.into(activity.quizView);
                        activity.quizView.setOnClickListener(new CustomTabClickListener(activity, link));
                    }
                    if (isVisible.equals("NO")) {
                        int[] bannerImages = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                        Random random = new Random();
                        // Yields 0 to 12, one value per image in the array above. The switch below
                        // maps indexes 0 to 6, 7 to 11 and 12 to three different URLs.
                        int randomIndex = random.nextInt(13);
                        activity.quizView.setImageResource(bannerImages[randomIndex]);

                        String url;
                        // Example: randomIndex 9 shows banner_j and falls into the second group,
                        // so a click opens the second URL.
                        switch (randomIndex) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                url = "https://YOUR_QUREKA_ID.win.qureka.com";
                                break;
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                url = "http://www.atmegame.com/?utm_source=SpinRewards&utm_medium=SpinRewards";
                                break;
                            default:
                                url = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                        }
                        activity.quizView.setOnClickListener(new OfferLinkListener(activity, url));
                    }

                }
            }
            // A message other than these two leaves the view unchanged.
            if (message.equals("No Banner")) {
                int[] bannerImages = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                Random random = new Random();
                int randomIndex = random.nextInt(13);
                activity.quizView.setImageResource(bannerImages[randomIndex]);

                String url;
                switch (randomIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        url = "https://YOUR_QUREKA_ID.win.qureka.com";
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        url = "http://www.atmegame.com/?utm_source=SpinRewards&utm_medium=SpinRewards";
                        break;
                    default:
                        url = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                        break;

                }
                // This uses the same random choice as the NO entry path, but the click goes
                // through OpenLinkClickListener rather than OfferLinkListener.
                activity.quizView.setOnClickListener(new OpenLinkClickListener(activity, url));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
