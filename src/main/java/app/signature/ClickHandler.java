/*
 * Performs one of several click actions chosen by index, each with a differently typed target.
 * Index 0 asks a camera screen to capture a photo into its output folder. Index 1 clears the field
 * behind a clear-text end icon, 2 opens or closes a dropdown menu, and 3 toggles whether a
 * password field shows its characters. Each target is cast from the stored object, so index and
 * target type must match or a ClassCastException follows.
 */
package app.signature;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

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
                // Without a capture use case the click does nothing, but an unset output folder
                // throws.
                if (imageCapture != null) {
                    File outputDirectory = self.outputDirectory;
                    if (outputDirectory == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    // The photo is named after the screen's imageName, so an imageName of "scan1"
                    // is saved as scan1.jpg in the output folder.
                    String fileName = self.imageName + ".jpg";
                    File outputFile = new File(outputDirectory, fileName);
                    camera.OutputFileOptions outputFileOptions = new camera.OutputFileOptions(outputFile);
                    // The result callback runs on the main executor, the UI thread, and receives
                    // the output file and the screen.
                    Executor executor = compat.ContextColors.getMainExecutor(self);
                    holders.Holder callback = new holders.Holder(outputFile, 6, self);
                    imageCapture.takePicture(outputFileOptions, executor, callback);
                }

                return;

            case 1:
                ClearTextEndIconDelegate holder = (ClearTextEndIconDelegate) selected;
                EditText editText = holder.editText;
                if (editText != null) {
                    Editable textEditable = editText.getText();
                    // A null Editable is skipped, but the icon state is still refreshed whenever
                    // the field exists.
                    if (textEditable != null) {
                        textEditable.clear();
                    }

                    holder.refreshIconState();
                }

                return;

            case 2:
                ((DropdownMenuEndIconDelegate) selected).showHideDropdown();
                return;

            case 3:
                PasswordToggleEndIconDelegate passwordToggleLayout = (PasswordToggleEndIconDelegate) selected;
                TextView passwordField = passwordToggleLayout.editText;
                if (passwordField != null) {
                    // The selection end is saved before the transformation changes so it can be
                    // put back afterwards. A value of -1, meaning no selection, is not restored.
                    int cursorPosition = passwordField.getSelectionEnd();
                    TextView currentField = passwordToggleLayout.editText;
                    // A field showing dots loses its transformation and shows plain text; any
                    // other state, including a different transformation, switches to dots.
                    if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleLayout.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleLayout.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (cursorPosition >= 0) {
                        passwordToggleLayout.editText.setSelection(cursorPosition);
                    }

                    // The icon is refreshed after the switch so it matches the new visibility.
                    passwordToggleLayout.refreshIconState();
                }

                return;

            default:
                ((MaterialDatePicker) selected).getDateSelector();
                throw null;
        }
    }
}
