/*
 * Opens an offer URL when a view is clicked, preferring a Custom Tabs browser. It builds a view
 * intent with Custom Tabs extras for the share menu, title visibility, session, instant apps,
 * toolbar colour and share state. That intent is aimed at the package CustomTabsHelper picks. If
 * no package is found, a plain view intent goes to a hard-coded browser package instead, and then
 * to any app that handles the URL.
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

public final class OfferLinkListener implements View.OnClickListener {
    public final OfferActivity activity;
    public final String url;

    public OfferLinkListener(OfferActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // Create a custom tabs intent with various customization options
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR-ing with 0xff000000 forces the colour fully opaque; for example, 0x00336699 becomes
        // 0xff336699.
        Integer colorInt = activity.getResources().getColor(R.color.colorPrimaryDark) | 0xff000000;
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        // The intent is new, so this check always passes and a null SESSION binder is added; the
        // presence of that extra is what marks an intent for Custom Tabs.
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);
        }
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle toolbarExtras = new Bundle();
        if (colorInt != null) {
            toolbarExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        }
        customTabsIntent.putExtras(toolbarExtras);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse(url);
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if (packageName == null) {
            // No custom tabs provider: try Chrome, then any browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome");
            // If the hard-coded browser is not installed, startActivity throws
            // ActivityNotFoundException and the intent is retried with no package so the system
            // picks a handler; that retry can still throw if nothing handles the URL.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                intent.setPackage(null);
                activity.startActivity(intent);
            }

        } else {
            customTabsIntent.setPackage(packageName);
            customTabsIntent.setData(uri);
            // The Custom Tabs extras built above apply only on this path; the fallback intent
            // carries none of them.
            activity.startActivity(customTabsIntent, null);
        }
    }
}
