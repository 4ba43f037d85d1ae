/*
 * Starts a spin of the wheel image when its button is clicked, keeping the wheel's angles in the
 * activity so that each spin continues from the last one. A click does nothing while the
 * activity's isEnabled flag is false, and only shows a toast when chancesLeft is 0.
 */
package app.spinwheel.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

public final class SpinClickListener implements View.OnClickListener {
    public final SpinWheelActivity activity;
    public final ImageView wheelImage;

    public SpinClickListener(SpinWheelActivity activity, ImageView wheelImage) {
        this.activity = activity;
        this.wheelImage = wheelImage;
    }

    @Override
    public final void onClick(View v) {
        final SpinWheelActivity spinWheelActivity = activity;
        final ImageView wheelImage = this.wheelImage;
            if (spinWheelActivity.isEnabled) {
                if (spinWheelActivity.chancesLeft == 0) {
                    Toast.makeText(spinWheelActivity, "No chances left", Toast.LENGTH_SHORT).show();
                } else {
                    // Taking the previous end angle modulo 360 starts the new turn from where
                    // fillAfter left the wheel; for example, a last end of 900 gives a start of
                    // 180.
                    spinWheelActivity.startAngle = spinWheelActivity.endAngle % 360;
                    // The end falls between 720 and 1079 while the start falls between 0 and 359,
                    // so the wheel always turns forward by 361 to 1079 degrees.
                    spinWheelActivity.endAngle = 720 + SpinWheelActivity.RANDOM.nextInt(360);
                    RotateAnimation rotateAnim = new RotateAnimation(spinWheelActivity.startAngle,
                            spinWheelActivity.endAngle,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(3000);
                    rotateAnim.setFillAfter(true);
                    rotateAnim.setInterpolator(new DecelerateInterpolator());
                    // What happens after the three-second turn is left to SpinAnimationListener.
                    rotateAnim.setAnimationListener(new SpinAnimationListener(spinWheelActivity));
                    wheelImage.startAnimation(rotateAnim);
                }
            }
        }

}
