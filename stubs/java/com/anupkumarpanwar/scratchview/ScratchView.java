// Stand-in for com.anupkumarpanwar.scratchview.ScratchView (a scratch-card widget no registry serves): a plain grey
// overlay over the card behind it. The user's touch erases the overlay along its path, in a stroke of the set width
// (in dp); after each stroke the view starts the app's app.scratch.ScratchAreaTask over its whole area, which measures
// the erased share of mScratchBitmap and hands it on to the reveal listener. The overlay's pixels are erased directly
// (no Canvas drawing), so the erased share is the same on a device and under Robolectric's legacy graphics.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.scratch.ScratchAreaTask;

public class ScratchView extends View {

    /** Set by the app on the card; ScratchAreaTask reads it. */
    public interface IRevealListener {
    }

    /** Every byte of the overlay colour is non-zero, so only erased pixels count as transparent. */
    private static final int OVERLAY_COLOR = Color.rgb(0xB0, 0xB0, 0xB0);

    public Bitmap mScratchBitmap;
    /** Checks started and not yet finished; ScratchAreaTask counts its own down. */
    public volatile int mThreadCount;
    public float mRevealPercent;
    public IRevealListener mRevealListener;

    private int mStrokeWidth = 20;
    private float mLastX;
    private float mLastY;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public void setRevealListener(IRevealListener listener) {
        mRevealListener = listener;
    }

    /** True once the whole overlay is gone. */
    public boolean isRevealed() {
        return mRevealPercent == 1;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width > 0 && height > 0) {
            mScratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mScratchBitmap.eraseColor(OVERLAY_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mScratchBitmap != null) {
            canvas.drawBitmap(mScratchBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                erase(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                erase(mLastX, mLastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                erase(mLastX, mLastY, x, y);
                checkRevealed();
                break;
            default:
                return false;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    /** Makes transparent every pixel of the overlay within half the stroke width of the segment (x0,y0)-(x1,y1). */
    private void erase(float x0, float y0, float x1, float y1) {
        if (mScratchBitmap == null) {
            return;
        }
        float radius = mStrokeWidth * getResources().getDisplayMetrics().density / 2;
        int left = Math.max(0, (int) Math.floor(Math.min(x0, x1) - radius));
        int top = Math.max(0, (int) Math.floor(Math.min(y0, y1) - radius));
        int right = Math.min(mScratchBitmap.getWidth(), (int) Math.ceil(Math.max(x0, x1) + radius));
        int bottom = Math.min(mScratchBitmap.getHeight(), (int) Math.ceil(Math.max(y0, y1) + radius));
        if (left >= right || top >= bottom) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        int[] pixels = new int[width * height];
        mScratchBitmap.getPixels(pixels, 0, width, left, top, width, height);
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSquared = dx * dx + dy * dy;
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                float px = left + column + 0.5f;
                float py = top + row + 0.5f;
                float t = lengthSquared == 0 ? 0 : ((px - x0) * dx + (py - y0) * dy) / lengthSquared;
                t = Math.max(0, Math.min(1, t));
                float ex = x0 + t * dx - px;
                float ey = y0 + t * dy - py;
                if (ex * ex + ey * ey <= radius * radius) {
                    pixels[row * width + column] = Color.TRANSPARENT;
                }
            }
        }
        mScratchBitmap.setPixels(pixels, 0, width, left, top, width, height);
        invalidate();
    }

    /** Starts a check of the erased share, unless one is already waiting to run: that one will see this stroke too. */
    private void checkRevealed() {
        if (mScratchBitmap == null || isRevealed() || mRevealListener == null || mThreadCount > 1) {
            return;
        }
        mThreadCount++;
        new ScratchAreaTask(this).execute(0, 0, mScratchBitmap.getWidth(), mScratchBitmap.getHeight());
    }
}
