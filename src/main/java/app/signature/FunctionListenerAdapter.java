/*
 * Adapts one Kotlin one-argument function to three callback interfaces at once, so a single lambda
 * can act as a success listener, an asynchronous transform and a plain function. Each entry point
 * calls the same function with its argument; only the handling of the result differs.
 */
package app.signature;

import android.graphics.Bitmap;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncFunction;

import net.vellanix.signatureapp.Signature;

import tasks.SuccessListener;

public final class FunctionListenerAdapter implements SuccessListener, AsyncFunction, Function {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionListenerAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public ListenableFuture a(Object arg) {
        kotlin.jvm.functions.Function1 method = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "$tmp0");
        return (ListenableFuture) method.invoke(arg);
    }

    @Override
    public void onSuccess(Object arg) {
        Bitmap accumulatedStrokeBmp = Signature.signatureBitmap;
        kotlin.jvm.functions.Function1 method = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "$tmp0");
        method.invoke(arg);
    }

    @Override
    public Object apply(Object arg) {
        kotlin.jvm.functions.Function1 method = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "$tmp0");
        // Here the result must be a ProcessCameraProvider; any other type fails the cast.
        return (androidx.camera.lifecycle.ProcessCameraProvider) method.invoke(arg);
    }
}
