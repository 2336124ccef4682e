/*
 * Handles two buttons, chosen by index. With 0, the host is the Settings screen and extra its
 * preferences. The entered username, password and API address are compared with the stored static
 * values; if nothing changed the screen closes, otherwise the values go to a background
 * SettingsSaveTask that checks and saves them. With any other index, the host is a Canvas and
 * extra the Signature screen. Both canvases are painted white, the stored size and resolution
 * values are reset, and two text inputs are cleared.
 */
package app.signature;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.vellanix.signatureapp.Settings;
import net.vellanix.signatureapp.Signature;

import widgets.SettingsViews;

import databinding.SignatureBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    // index 0 saves the settings, any other value clears the signature canvas.
    public final int index; public final Object host, extra;

    /**
     * Argument order differs from field order: host comes first, then index, then extra. What host
     * and extra must be depends on index.
     */
    public ActionClickListener(Object host, int index, Object extra) {
        this.index = index;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Each access to the binding re-reads the field and throws if the screen has not
                // set it up yet.
                String previousUsername = Settings.username;
                Settings self = (Settings) host;
                Intrinsics.checkNotNullParameter(self, "this$0");
                SettingsViews binding = self.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Values are taken exactly as typed, without trimming, so an added trailing space
                // counts as a change.
                String username = ((EditText) binding.usernameView).getText().toString();
                SettingsViews currentBinding = self.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String password = ((EditText) currentBinding.passwordView).getText().toString();
                currentBinding = self.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String apiUrl = ((EditText) currentBinding.apiUrlView).getText().toString();
                currentBinding = self.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) currentBinding.titleView).setText("");
                String savedUsername = Settings.username;
                String savedPassword = Settings.password;
                String savedApiUrl = Settings.apiUrl;
                // Unchanged settings close the screen without checking them again.
                Intrinsics.checkNotNull(savedUsername);
                if (savedUsername.compareTo(username) == 0) {
                    Intrinsics.checkNotNull(savedPassword);
                    if (savedPassword.compareTo(password) == 0) {
                        Intrinsics.checkNotNull(savedApiUrl);
                        if (savedApiUrl.compareTo(apiUrl) == 0) {
                            self.finish();
                            break;
                        }
                    }
                }

                (new Thread(new SettingsSaveTask(apiUrl, username, password, (SharedPreferences) extra, self))).start();
                return;

            default:
                Bitmap bitmap = Signature.signatureBitmap;
                Canvas canvas = (Canvas)host;
                Intrinsics.checkNotNullParameter(canvas, "$c");
                Signature signature = (Signature)extra;
                Intrinsics.checkNotNullParameter(signature, "this$0");
                Paint paint = new Paint();
                // A colour of -1 is opaque white, so filling the whole rectangle wipes every
                // stroke on the canvas.
                paint.setColor(-1);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0.0F, 0.0F, (float)canvas.getWidth(), (float)canvas.getHeight(), paint);
                Canvas strokeCanvas = signature.strokeCanvas;
                // The stroke canvas is wiped with the same white paint, so the visible canvas and
                // the stroke layer both end up blank.
                strokeCanvas.drawRect(0.0F, 0.0F, (float)strokeCanvas.getWidth(), (float)signature.strokeCanvas.getHeight(), paint);
                bitmap = Signature.signatureBitmap;
                // The base size is reset to the bitmap's current width and height, and both stored
                // resolution values are zeroed.
                Signature.baseWidth = bitmap.getWidth();
                Signature.lastDpiX = 0.0F;
                Signature.baseHeight = bitmap.getHeight();
                Signature.lastDpiY = 0.0F;
                SignatureBinding signatureBinding = signature.viewBinding;
                if (signatureBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Clearing both inputs after the canvases resets the whole form for a new
                // signature.
                signatureBinding.referenceInput.setText("");
                signatureBinding = signature.viewBinding;
                if (signatureBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                signatureBinding.nameInput.setText("");
                return;
        }
    }
}
