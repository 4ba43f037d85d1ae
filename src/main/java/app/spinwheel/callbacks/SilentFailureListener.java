/*
 * Shared failure listener for Play Services tasks; its empty onFailure drops the exception without
 * logging it.
 */
package app.spinwheel.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

public final class SilentFailureListener implements OnFailureListener {
    public static final SilentFailureListener INSTANCE = new SilentFailureListener();
    @Override
    public final void onFailure(Exception it) {
    }
}
