/*
 * Holds the Settings screen's views as final fields, filled by the constructor in argument order.
 * LoginFailedTask writes its failure message into titleView.
 */
package widgets;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of the Settings screen's layout, found once in Settings.onCreate.
 */
public final class SettingsViews {
    public final LinearLayoutCompat root;
    public final EditText apiUrlView;
    public final Button saveButton;
    public final EditText passwordView;
    public final TextView titleView;
    public final EditText usernameView;

    /**
     * Stores each argument unchanged and checks none for null, so the caller must pass every view
     * in this exact order.
     */
    public SettingsViews(LinearLayoutCompat root, EditText apiUrlView, Button saveButton, EditText passwordView,
            TextView titleView, EditText usernameView) {
        this.root = root;
        this.apiUrlView = apiUrlView;
        this.saveButton = saveButton;
        this.passwordView = passwordView;
        this.titleView = titleView;
        this.usernameView = usernameView;
    }
}
