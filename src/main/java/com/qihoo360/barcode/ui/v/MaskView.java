/*
 * Paints a translucent black layer around the rectangle that another view occupies, leaving the
 * frame area clear. Both views' window positions are compared on every draw, so the hole follows
 * the frame wherever layout places it.
 */
package com.qihoo360.barcode.ui.v;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything outside the frame view, so the scan frame stands out. Draws nothing until a
 * frame is set.
 */
public class MaskView extends View {

    private final Paint mPaint = new Paint();
    private View mFrame;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x99 is 153 of 255, about 60 percent opaque black.
        mPaint.setColor(0x99000000);
    }

    public void setFrame(View frame) {
        mFrame = frame;
        // Redraws so the hole appears at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrame == null) {
            return;
        }
        int[] mine = new int[2];
        int[] frame = new int[2];
        getLocationInWindow(mine);
        mFrame.getLocationInWindow(frame);
        // Frame position relative to this view: a frame at window (100, 300) and a mask at (0, 50)
        // give left 100 and top 250.
        int left = frame[0] - mine[0];
        int top = frame[1] - mine[1];
        int right = left + mFrame.getWidth();
        int bottom = top + mFrame.getHeight();
        int width = getWidth();
        // Full-width bands above and below the frame, then side strips at the frame's height, so
        // no area is painted twice.
        canvas.drawRect(0, 0, width, top, mPaint);
        canvas.drawRect(0, bottom, width, getHeight(), mPaint);
        canvas.drawRect(0, top, left, bottom, mPaint);
        canvas.drawRect(right, top, width, bottom, mPaint);
    }
}
