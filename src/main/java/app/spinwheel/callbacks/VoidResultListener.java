/*
 * Stateless singleton success listener whose onSuccess accepts any result and does nothing with
 * it.
 */
package app.spinwheel.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidResultListener implements OnSuccessListener<Object> {
    public static final VoidResultListener INSTANCE = new VoidResultListener();
    @Override
    public final void onSuccess(Object result) {
    }
}
