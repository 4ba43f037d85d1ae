/*
 * Shared Play Services task failure listener with an empty body, so any exception passed in is
 * dropped.
 */
package app.spinwheel.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

public final class QuietFailureListener implements OnFailureListener {
    public static final QuietFailureListener INSTANCE = new QuietFailureListener();
    @Override
    public final void onFailure(Exception exception) {
    }
}
