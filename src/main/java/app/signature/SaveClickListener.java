/*
 * Saves the drawn signature on click. It crops the tracked bounding box out of signatureBitmap,
 * scales it and encodes it as a base64 PNG. It queues that in PendingSignature.pending under a
 * fresh UUID with the reference and name inputs, the current type tag and the two stored labels.
 * Once queued, it whitens both canvases, resets the box and inputs, and starts ContextInitTask
 * action 1 on a new thread.
 */
package app.signature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import net.vellanix.signatureapp.Signature;

public final class SaveClickListener
implements View.OnClickListener {
    public final Signature signature;
    /**
     * label and subLabel become the entry's username and password; both must be non-null when an
     * entry is saved, or checkNotNull throws.
     */
    public final String label;
    public final String subLabel;
    public final Canvas canvas;

    public SaveClickListener(Signature signature, String label, String subLabel, Canvas canvas) {
        this.signature = signature;
        this.label = label;
        this.subLabel = subLabel;
        this.canvas = canvas;
    }

    @Override
    public void onClick(View view) {
        Signature signature = this.signature;
        Canvas canvas = this.canvas;
        float xdpi = signature.getResources().getDisplayMetrics().xdpi;
        float ydpi = signature.getResources().getDisplayMetrics().ydpi;
        Bitmap bitmap = Signature.signatureBitmap;
        // Output width is box width times 320 divided by this ratio; a 1600-wide bitmap with
        // Signature.scaleX 5 gives 320, so the factor is 1 and the crop keeps its pixel width.
        float scaleX = bitmap.getWidth() / Signature.scaleX;
        float scaleY = bitmap.getHeight() / Signature.scaleY;
        float width = (Signature.lastDpiX - Signature.baseWidth) * (320.0f / scaleX);
        float height = (Signature.lastDpiY - Signature.baseHeight) * (320.0f / scaleY);
        // After a reset, lastDpiX is 0 and baseWidth is the bitmap width, so the width is negative
        // and a click with nothing drawn does nothing.
        if (width > 0.0f && height > 0.0f) {
            // Crop the drawn area and encode it as a base64 PNG.
            Bitmap cropped = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas croppedCanvas = new Canvas(cropped);
            // The source rect is the box in signatureBitmap coordinates; drawing it into target
            // resamples it to the output size, with filtering smoothing the result.
            Rect source = new Rect((int) Signature.baseWidth, (int) Signature.baseHeight, (int) Signature.lastDpiX, (int) Signature.lastDpiY);
            Rect target = new Rect(0, 0, cropped.getWidth(), cropped.getHeight());
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            croppedCanvas.drawBitmap(bitmap, source, target, paint);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
            String image = Base64.encodeToString(stream.toByteArray(), 2);
            Base64.decode(image, 2);
            UUID uuid = UUID.randomUUID();
            System.currentTimeMillis();
            // If both inputs are empty, no entry is stored and the drawing is kept. ContextInitTask
            // action 0 runs instead.
            if (signature.viewBinding.referenceInput.getText().toString().compareTo("") == 0) {
                if (signature.viewBinding.nameInput.getText().toString().compareTo("") == 0) {
                    new Thread(new ContextInitTask(signature, 0)).start();
                    return;
                }
            }
            String label = this.label;
            Intrinsics.checkNotNull(label);
            String subLabel = this.subLabel;
            Intrinsics.checkNotNull(subLabel);
            String id = uuid.toString();
            String reference = signature.viewBinding.referenceInput.getText().toString();
            String name = signature.viewBinding.nameInput.getText().toString();
            String type = Signature.signatureTag;
            // The pending map is shared across threads, so the check and put run under
            // pendingLock; the catch releases the lock before rethrowing a failure.
            ReentrantLock lock = PendingSignature.pendingLock;
            lock.lock();
            boolean added;
            try {
                HashMap pending = PendingSignature.pending;
                // With a duplicate key nothing is stored, and the drawing and inputs stay as they
                // are.
                if (!pending.containsKey(id)) {
                    PendingSignature pendingSignature = new PendingSignature();
                    pendingSignature.uuid = id;
                    pendingSignature.reference = reference;
                    pendingSignature.name = name;
                    pendingSignature.imageBase64 = image;
                    pendingSignature.type = type;
                    pendingSignature.username = label;
                    pendingSignature.password = subLabel;
                    pending.put(id, pendingSignature);
                    added = true;
                } else {
                    added = false;
                }
            } catch (Throwable throwable) {
                PendingSignature.pendingLock.unlock();
                throw throwable;
            }
            lock.unlock();
            if (added) {
                Paint fill = new Paint();
                // -1 is opaque white as an ARGB int.
                fill.setColor(-1);
                fill.setStyle(Paint.Style.FILL);
                canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), fill);
                Canvas strokeCanvas = signature.strokeCanvas;
                strokeCanvas.drawRect(0.0f, 0.0f, strokeCanvas.getWidth(), signature.strokeCanvas.getHeight(), fill);
                // Left and top go to the far edge and right and bottom to zero, so the next
                // stroke's first point sets all four edges.
                Signature.baseWidth = bitmap.getWidth();
                Signature.lastDpiX = 0.0f;
                Signature.baseHeight = bitmap.getHeight();
                Signature.lastDpiY = 0.0f;
                signature.viewBinding.referenceInput.setText("");
                signature.viewBinding.nameInput.setText("");
                new Thread(new ContextInitTask(signature, 1)).start();
            }
        }
    }
}
