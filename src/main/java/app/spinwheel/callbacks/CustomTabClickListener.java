/*
 * Opens a stored URL when a view is clicked, preferring a custom tab with a share menu, a visible
 * title, a toolbar color and instant apps enabled. If CustomTabsHelper returns no package, it
 * sends a plain view intent to one named browser package. If that fails, it sends the intent to
 * any app that handles the URL.
 */
package app.spinwheel.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.signup.browser.CustomTabsHelper;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.Objects;

public final class CustomTabClickListener implements View.OnClickListener {
    public final OfferActivity activity;
    public final String url;

    public CustomTabClickListener(OfferActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        OfferActivity activity = this.activity;
        String url = this.url;
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Integer color = activity.getResources().getColor(R.color.colorPrimaryDark) | -16777216;
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The session key must be present, even with a null binder, for a custom tabs provider to
        // treat the intent as a custom tab.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle extras = new Bundle();
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        }
        intent.putExtras(extras);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse(url);
        // A null package means no custom tabs provider is used, so that branch drops every extra
        // built above.
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if (packageName == null) {
            // No custom tabs provider: fall back to Chrome, then to any browser
            Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            urlIntent.setPackage("com.android.chrome");
            try {
                activity.startActivity(urlIntent);
            } catch (ActivityNotFoundException e) {
                // Clearing the package lets the system pick any handler. If none exists, this
                // second call throws and nothing catches it.
                urlIntent.setPackage(null);
                activity.startActivity(urlIntent);
            }
        } else {
            intent.setPackage(packageName);
            intent.setData(uri);
            Bundle empty = null;
            activity.startActivity(intent, empty);
        }
    }
}
