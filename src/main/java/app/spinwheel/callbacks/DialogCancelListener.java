package app.spinwheel.callbacks;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
