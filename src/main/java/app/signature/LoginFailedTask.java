package app.signature;

import net.vellanix.signatureapp.Settings;

/**
 * Shows on the Settings screen that the server refused the login.
 */
public final class LoginFailedTask implements Runnable {
    public final int kind;
    public final Settings settings;

    public LoginFailedTask(int kind, Settings settings) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void run() {
        settings.binding.titleView.setText("Login failed. Check the username, password and API URL.");
    }
}
