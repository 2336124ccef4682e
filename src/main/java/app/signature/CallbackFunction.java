/*
 * Implements one single-argument callback whose behavior is picked by kind. Kind 0 copies labels
 * from a list of items into the Signature screen's reference field. Kind 1 binds a camera provider
 * and the target's application context into the shared ProcessCameraProvider. Any other kind
 * ignores its argument and returns the target provider's initialization value.
 */
package app.signature;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import net.vellanix.signatureapp.Signature;

import camera.CameraProvider;
import network.AppContexts;
import app.compat.CompatHolder;
import items.SignatureItem;

public final class CallbackFunction
extends Lambda
implements Function1 {
    /**
     * Picks the branch in invoke; target must be a Signature for 0, a Context for 1 and a
     * CameraProvider otherwise, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackFunction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                for (SignatureItem item : (List<SignatureItem>) object) {
                    CompatHolder holder = item.holder;
                    String label = holder.getLabel();
                    // Blank or whitespace-only labels are skipped, so the field ends with the last
                    // non-blank label in list order; an empty list leaves it unchanged.
                    if (label != null && !StringsKt.trim(label).toString().equals("")) {
                        ((Signature) this.target).viewBinding.referenceInput.setText(label);
                    }
                    holder.getOrientation();
                }
                return Unit.INSTANCE;
            case 1: {
                CameraProvider cameraX = (CameraProvider) object;
                // Stores the argument and the application context into ProcessCameraProvider.INSTANCE,
                // then returns it.
                ProcessCameraProvider provider = ProcessCameraProvider.INSTANCE;
                provider.cameraX = cameraX;
                Context context = AppContexts.getApplicationContext((Context) this.target);
                provider.context = context;
                return provider;
            }
            default: {
                Void void_ = (Void) object;
                return ((CameraProvider) this.target).initialization;
            }
        }
    }
}
