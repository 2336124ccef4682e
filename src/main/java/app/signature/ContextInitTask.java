/*
 * A Runnable that asks SignatureUploader to upload pending signatures, using the Signature
 * screen's application context. The kind value selects a branch, but both branches run the same
 * steps, so every kind leads to the same upload.
 */
package app.signature;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

import net.vellanix.signatureapp.Signature;

import kotlin.jvm.internal.Intrinsics;

import network.SignatureUploader;

public final class ContextInitTask implements Runnable {
    public final int kind;
    public final Signature signature;

    /**
     * Parameter order is signature first, kind second, the reverse of the field order.
     */
    public ContextInitTask(Signature signature, int kind) {
        this.kind = kind;
        this.signature = signature;
    }

    @Override
    public final void run() {
        Signature host = this.signature;
        switch (this.kind) {
            case 0: {
                Bitmap signatureBitmap = Signature.signatureBitmap;
                Intrinsics.checkNotNullParameter(host, "this$0");
                HashMap registry = PendingSignature.pending;
                // Only the application context goes to the uploader; the screen serves here just
                // to obtain it.
                Context applicationContext = host.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                SignatureUploader.uploadPending(applicationContext);
                break;
            }
            default: {
                Bitmap signatureBitmap = Signature.signatureBitmap;
                Intrinsics.checkNotNullParameter(host, "this$0");
                HashMap registry = PendingSignature.pending;
                Context applicationContext = host.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                SignatureUploader.uploadPending(applicationContext);
                break;
            }
        }
    }
}
