package app.signature;

import U1.x_2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.Executor;

import net.vellanix.signatureapp.CameraActivity;

public final class ClickHandler implements View.OnClickListener {
    // index selects which click action this instance performs.
    public final int index; public final Object target;

    public ClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object selected = target;
        switch (index) {
            case 0:
                String[] permissions = CameraActivity.PERMISSIONS;
                CameraActivity self = (CameraActivity) selected;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                camera.CaptureUseCase imageCapture = self.imageCapture;
                if (imageCapture != null) {
                    File outputDirectory = self.outputDirectory;
                    if (outputDirectory == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    String fileName = self.imageName + ".jpg";
                    File outputFile = new File(outputDirectory, fileName);
                    d1.i_2 outputFileOptions = new d1.i_2(outputFile);
                    Executor executor = compat.ContextColors.getMainExecutor(self);
                    holders.Holder callback = new holders.Holder(outputFile, 6, self);
                    imageCapture.E(outputFileOptions, executor, callback);
                }

                return;

            case 1:
                U1.d_2 holder = (U1.d_2) selected;
                EditText editText = holder.i;
                if (editText != null) {
                    Editable textEditable = editText.getText();
                    if (textEditable != null) {
                        textEditable.clear();
                    }

                    holder.q();
                }

                return;

            case 2:
                ((U1.k_2) selected).u();
                return;

            case 3:
                x_2 passwordToggleLayout = (x_2) selected;
                TextView passwordField = passwordToggleLayout.f;
                if (passwordField != null) {
                    int cursorPosition = passwordField.getSelectionEnd();
                    TextView currentField = passwordToggleLayout.f;
                    if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleLayout.f.setTransformationMethod(null);
                    } else {
                        passwordToggleLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (cursorPosition >= 0) {
                        passwordToggleLayout.f.setSelection(cursorPosition);
                    }

                    passwordToggleLayout.q();
                }

                return;

            default:
                ((com.google.android.material.datepicker.m_2) selected).M();
                throw null;
        }
    }
}
