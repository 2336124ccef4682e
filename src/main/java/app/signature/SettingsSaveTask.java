/*
 * Checks new server settings against the server and stores them when they work. It runs on a
 * background thread and sends a GET request to the Currencies endpoint under the given address,
 * with the given credentials. Only a response that parses as a JSON array makes it copy the values
 * into the Settings static fields, write them to preferences and close the screen. A null or
 * unparseable response posts a LoginFailedTask to the UI thread instead.
 */
package app.signature;

import android.content.SharedPreferences;

import net.vellanix.signatureapp.Settings;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

import network.HttpRequest;

public final class SettingsSaveTask implements Runnable {
    public final String apiUrl;
    public final String username;
    public final String password;
    public final SharedPreferences prefs;
    public final Settings settings;

    public SettingsSaveTask(String apiUrl, String username, String password, SharedPreferences prefs, Settings settings) {
        this.apiUrl = apiUrl;
        this.username = username;
        this.password = password;
        this.prefs = prefs;
        this.settings = settings;
    }

    @Override
    public final void run() {
        try {
            String stored = Settings.username;
            String xapiurl = this.apiUrl;
            Intrinsics.checkNotNullParameter(xapiurl, "$xapiurl");
            String xusername = this.username;
            Intrinsics.checkNotNullParameter(xusername, "$xusername");
            String xpassword = this.password;
            Intrinsics.checkNotNullParameter(xpassword, "$xpassword");
            Settings self = this.settings;
            Intrinsics.checkNotNullParameter(self, "this$0");
            // The endpoint name is appended as is: an address ending in /api/ gives
            // /api/Currencies, and one ending in /api gives /apiCurrencies.
            String response = HttpRequest.send(xapiurl + "Currencies", "GET", null, xusername, xpassword);
            if (response != null) {
                // The credentials count as valid only if the response parses as a JSON array;
                // any other answer is shown as a refused login.
                JSONArray currencies = new JSONArray(response);
                Settings.username = xusername;
                Settings.password = xpassword;
                Settings.apiUrl = xapiurl;
                SharedPreferences pref2 = this.prefs;
                Intrinsics.checkNotNullExpressionValue(pref2, "pref2");
                stored = Settings.password;
                // The keys are "password", "username" and "apiurl". commit writes before it
                // returns, so the values are stored before the screen is closed.
                SharedPreferences.Editor editor = pref2.edit();
                editor.putString("password", stored);
                stored = Settings.username;
                editor.putString("username", stored);
                stored = Settings.apiUrl;
                editor.putString("apiurl", stored);
                editor.commit();
                self.finish();
                return;
            }

            self.runOnUiThread(new LoginFailedTask(1, self));
        } catch (JSONException jsonException) {
            this.settings.runOnUiThread(new LoginFailedTask(1, this.settings));
        } catch (Throwable throwable) {
            // Any other throwable is rethrown unchanged. If it came from the request, the static
            // settings and preferences stay as they were.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
