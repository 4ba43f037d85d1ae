/*
 * Opens a URL when a view is clicked, preferring a Custom Tab tinted with the app's primary dark
 * color. CustomTabsHelper picks a browser package that supports Custom Tabs, and when it finds
 * one, the hand-built Custom Tabs intent is aimed at that package and the URL. When it finds none,
 * a plain view intent goes to a fixed browser package. If that browser is not installed, the
 * package is cleared so the system picks a handler.
 */
package app.spinwheel.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.signup.browser.CustomTabsHelper;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final OfferActivity activity;
    public final String url;

    public OpenLinkClickListener(OfferActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        Intent browserIntent = new Intent("android.intent.action.VIEW");
        browserIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Resources resources = activity.getResources();
        // OR-ing with 0xFF000000 sets the alpha byte to fully opaque, so the toolbar is never
        // translucent; for example, 0x00336699 becomes 0xFF336699.
        Integer color = Integer.valueOf(resources.getColor(R.color.colorPrimaryDark)|0xFF000000);
        browserIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY",1);
        if (!browserIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // If the session is missing, it should be added to the intent
            Bundle session = new Bundle();
            // A null binder still puts the session key into the intent, and Custom Tabs browsers
            // treat an intent as a Custom Tab only when that key is present.
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            browserIntent.putExtras(session);
        }

        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle extras = new Bundle();
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
        }
        browserIntent.putExtras(extras);
        // The share state value and the share menu flag set above both go onto the same intent,
        // which is used only in the Custom Tabs branch.
        browserIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse(url);
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if (packageName == null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setPackage("com.android.chrome");
            try {
                activity.startActivity(intent);
            }
            catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                activity.startActivity(intent);
            }
        }
        else {
            browserIntent.setPackage(packageName);
            browserIntent.setData(uri);
            activity.startActivity(browserIntent, null);
        }
    }


}
