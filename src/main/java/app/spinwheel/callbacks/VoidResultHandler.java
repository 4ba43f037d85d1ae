/*
 * Shared success listener for Play Services tasks that ignores whatever result object it receives.
 */
package app.spinwheel.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidResultHandler implements OnSuccessListener<Object> {
    public static final VoidResultHandler INSTANCE = new VoidResultHandler();
    @Override
    public final void onSuccess(Object result) {
    }
}
