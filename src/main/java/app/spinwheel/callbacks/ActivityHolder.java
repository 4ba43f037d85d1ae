/*
 * Holds one Activity reference in a public, mutable field for other code to read.
 */
package app.spinwheel.callbacks;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
