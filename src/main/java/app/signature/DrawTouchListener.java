/*
 * Draws a finger signature. Each move event scales the touch point from view coordinates into the
 * stroke bitmap and draws a segment there. It draws the same segment, shifted to the centre, on
 * the full signature canvas, then widens a bounding box. Lifting the finger clears the previous
 * point. All of this state lives in static fields of Signature, so it is shared with
 * SaveClickListener, which reads and resets the box.
 */
package app.signature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.vellanix.signatureapp.Signature;

public final class DrawTouchListener
implements View.OnTouchListener {
    public final Signature signature;
    public final Paint paint;
    public final Canvas canvas;

    public DrawTouchListener(Signature signature, Paint paint, Canvas canvas) {
        this.signature = signature;
        this.paint = paint;
        this.canvas = canvas;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Signature signature = this.signature;
        Paint paint = this.paint;
        Canvas canvas = this.canvas;
        // 2 is ACTION_MOVE and 1 is ACTION_UP. baseX/baseY hold the previous point,
        // and -1 means no previous point, so the first move after a lift starts a new stroke.
        if (motionEvent.getAction() == 2) {
            float f = Signature.baseX;
            Bitmap bitmap = Signature.signatureBitmap;
            if (f >= 0.0f) {
                signature.strokeCanvas.drawLine(f, Signature.baseY, motionEvent.getX() * signature.strokeBitmap.getWidth() / view.getWidth(),
                        motionEvent.getY() * signature.strokeBitmap.getHeight() / view.getHeight(), paint);
                // The offset centres the stroke bitmap inside signatureBitmap; widths 1000 and 600
                // give 500 - 300 = 200, so stroke x 50 lands at 250. The halves are integer
                // divisions done before conversion to float.
                float offsetX = bitmap.getWidth() / 2 - signature.strokeBitmap.getWidth() / 2;
                float startX = Signature.baseX + offsetX;
                float offsetY = bitmap.getHeight() / 2 - signature.strokeBitmap.getHeight() / 2;
                float startY = Signature.baseY + offsetY;
                float endOffsetX = bitmap.getWidth() / 2 - signature.strokeBitmap.getWidth() / 2;
                float endX = motionEvent.getX() * signature.strokeBitmap.getWidth() / view.getWidth() + endOffsetX;
                float endOffsetY = bitmap.getHeight() / 2 - signature.strokeBitmap.getHeight() / 2;
                canvas.drawLine(startX, startY, endX, motionEvent.getY() * signature.strokeBitmap.getHeight() / view.getHeight() + endOffsetY, paint);
                signature.viewBinding.signatureImage.invalidate();
            }
            // Scaling maps view pixels to stroke-bitmap pixels; a touch at x 540 in a 1080-wide
            // view with a 600-wide stroke bitmap stores 300.
            Signature.baseX = motionEvent.getX() * signature.strokeBitmap.getWidth() / view.getWidth();
            Signature.baseY = motionEvent.getY() * signature.strokeBitmap.getHeight() / view.getHeight();
            // Track the bounding box of the strokes on the full bitmap.
            f = bitmap.getWidth() / 2 - signature.strokeBitmap.getWidth() / 2 + Signature.baseX;
            float y = bitmap.getHeight() / 2 - signature.strokeBitmap.getHeight() / 2 + Signature.baseY;
            // lastDpiX/lastDpiY are the right and bottom edges, padded by 1 and 2 pixels and
            // clamped to the last column or row. baseWidth/baseHeight are the left and top edges
            // and only shrink. After SaveClickListener resets them to the bitmap size and zero,
            // the first point sets all four.
            if (f > Signature.lastDpiX && (Signature.lastDpiX = 1 + f) >= bitmap.getWidth()) {
                Signature.lastDpiX = bitmap.getWidth() - 1;
            }
            if (y > Signature.lastDpiY && (Signature.lastDpiY = 2 + y) >= bitmap.getHeight()) {
                Signature.lastDpiY = bitmap.getHeight() - 1;
            }
            if (f < Signature.baseWidth) {
                Signature.baseWidth = f;
            }
            if (y < Signature.baseHeight) {
                Signature.baseHeight = y;
            }
        } else if (motionEvent.getAction() == 1) {
            Signature.baseX = -1.0f;
            Signature.baseY = -1.0f;
        }
        // Returning true consumes every event, which keeps the rest of the gesture's events coming
        // to this listener.
        return true;
    }
}
