package app.signature;

import android.graphics.Bitmap;

import net.vellanix.signatureapp.Signature;

public final class FunctionListenerAdapter implements w1.e, B.a_2, m.a_2 {
    public final z2.l_2 function;

    public FunctionListenerAdapter(A2.e function) {
        this.function = (z2.l_2) function;
    }

    @Override
    public Y1.a_2 a(Object arg) {
        z2.l_2 method = this.function;
        A2.d_2.e(method, "$tmp0");
        return (Y1.a_2) method.b(arg);
    }

    @Override
    public void e(Object arg) {
        Bitmap accumulatedStrokeBmp = Signature.signatureBitmap;
        z2.l_2 method = this.function;
        A2.d_2.e(method, "$tmp0");
        method.b(arg);
    }

    @Override
    public Object a_3(Object arg) {
        z2.l_2 method = this.function;
        A2.d_2.e(method, "$tmp0");
        return (androidx.camera.lifecycle.c_2) method.b(arg);
    }
}
