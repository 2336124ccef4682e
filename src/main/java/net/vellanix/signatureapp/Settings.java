/*
 * Loads the username, password and API URL from the "VellanixSignature" preferences into static
 * fields, then copies them into the form's fields. The save button gets a listener built with the
 * activity and the same preferences object. Views are looked up one by one, and a missing view
 * throws an exception naming its id. Because the values are static, they are shared by every
 * instance and kept for the life of the process, and a missing preference key leaves whatever
 * value was there before.
 */
package net.vellanix.signatureapp;

import kotlin.jvm.internal.Intrinsics;

import app.text.TextStringsKt;

import app.signature.ActionClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import appcompat.AppCompatActivity;

import widgets.SettingsViews;

import network.ActionBar;
import network.ViewFinder;

/**
 * Screen for editing username, password and API URL. The values are kept in the
 * "VellanixSignature" preferences.
 */
public final class Settings extends AppCompatActivity {

    /**
     * Holds its value across activity instances; it starts empty and is only ever assigned
     * non-null values.
     */
    public static String username = "";

    public static String password = "";

    public static String apiUrl = "";

    public SettingsViews binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = this.getLayoutInflater().inflate(R.layout.activity_settings, null, false);

        // i tracks the id currently being looked up, so the exception at the end names the first
        // missing view. Lookup order is apiUrl, save, password, title, username.
        int i = R.id.apiUrl;
        EditText apiUrlInput = (EditText) ViewFinder.findChildView(inflate, i);
        if (apiUrlInput != null) {
            i = R.id.save;
            Button saveBtn = (Button) ViewFinder.findChildView(inflate, i);
            if (saveBtn != null) {
                i = R.id.password;
                EditText pwd = (EditText) ViewFinder.findChildView(inflate, i);
                if (pwd != null) {
                    i = R.id.title;
                    TextView title = (TextView) ViewFinder.findChildView(inflate, i);
                    if (title != null) {
                        i = R.id.username;
                        EditText username = (EditText) ViewFinder.findChildView(inflate, i);
                        if (username != null) {
                            // The layout root is cast directly, so the layout must have a
                            // LinearLayoutCompat at its root.
                            LinearLayoutCompat rootView = (LinearLayoutCompat) inflate;
                            this.binding = new SettingsViews(rootView, apiUrlInput, saveBtn, pwd, title, username);
                            setContentView(rootView);
                            ActionBar actionBar = getToolbarActionBar();
                            // Home display is enabled only when a toolbar action bar exists.
                            if (actionBar != null) {
                                actionBar.setDisplayHomeEnabled(true);
                            }
                            // MODE_PRIVATE keeps this store private to the app; the same object is
                            // handed to the save listener.
                            SharedPreferences pref2 = getApplicationContext().
                                    getSharedPreferences("VellanixSignature",
                                            Context.MODE_PRIVATE);
                            Intrinsics.checkNotNullExpressionValue(pref2, "pref2");
                            // A missing key leaves the current static value unchanged.
                            String savedValue = pref2.getString("username", null);
                            if (savedValue != null) {
                                Settings.username = savedValue;
                            }
                            savedValue = pref2.getString("password", null);
                            if (savedValue != null) {
                                Settings.password = savedValue;
                            }
                            savedValue = pref2.getString("apiurl", null);
                            if (savedValue != null) {
                                Settings.apiUrl = savedValue;
                            }
                            Intrinsics.checkNotNull(Settings.username);
                            // Username and password are filled only when the trimmed username is
                            // non-empty. For example, a stored username of "  " trims to "", so
                            // both fields keep their layout defaults even if a password is stored.
                            if (TextStringsKt.trim(Settings.username).toString()
                                    .compareTo("") != 0) {
                                SettingsViews currentBinding = this.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) currentBinding.usernameView).setText(Settings.username);
                                SettingsViews passwordBinding = this.binding;
                                if (passwordBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) passwordBinding.passwordView).setText(Settings.password);
                            }
                            SettingsViews apiUrlBinding = this.binding;
                            if (apiUrlBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditText) apiUrlBinding.apiUrlView).setText(Settings.apiUrl);
                            SettingsViews buttonBinding = this.binding;
                            if (buttonBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Button saveBtnRef = (Button) buttonBinding.saveButton;
                            // The listener receives this activity, the constant 0 and the
                            // preferences object.
                            saveBtnRef.setOnClickListener(
                                    new ActionClickListener(
                                            this,
                                            0,
                                            pref2
                                    )
                            );
                            // The return skips the exception below, which is reached only when a
                            // view lookup returned null.
                            return;
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the id held in i when the lookup failed.
        String missingId = "Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(i)
        );
        NullPointerException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }
}
