/*
 * Robolectric tests of the Settings screen, which takes a username, password and API URL and
 * checks them against the API before keeping them. A local ApiServer that accepts anna/secret
 * serves the good case. A plain HttpServer returning HTML and a raw socket sending a truncated
 * body serve the broken ones. save() fills the three fields, presses Save and polls until the
 * screen either finishes or shows text in its title. Each test then reads the outcome from
 * isFinishing(), the title, the static Settings fields and the VellanixSignature preferences.
 */
package net.vellanix.signatureapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ApiServer;
import widgets.SettingsViews;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        // The login lives in static fields that outlast any activity, so each test starts them
        // empty.
        Settings.username = Settings.password = Settings.apiUrl = "";
        // Port 0 lets the system pick a free port; server.url() then gives the address to enter.
        server = ApiServer.start(0, "anna", "secret", Map.of());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the name has to match the file the app reads for stored values
        // to be seen.
        return RuntimeEnvironment.getApplication().getSharedPreferences("VellanixSignature", 0);
    }

    private static void store(String user, String password, String url) {
        // commit() writes synchronously, so the values are in place before an activity built
        // afterwards reads them.
        prefs().edit().putString("username", user).putString("password", password).putString("apiurl", url).commit();
    }

    private static Settings save(String user, String password, String url) throws Exception {
        Settings s = Robolectric.buildActivity(Settings.class).setup().get();
        SettingsViews v = s.binding;
        v.usernameView.setText(user);
        v.passwordView.setText(password);
        v.apiUrlView.setText(url);
        v.saveButton.performClick();
        // The login check may finish on another thread, so the loop idles the main looper every 20
        // ms. It stops when the screen finishes (accepted) or the title gets text (refused). After
        // 15 seconds it gives up and leaves the assertions to fail.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
                && !s.isFinishing() && v.titleView.getText().length() == 0; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return s;
    }

    // The Signature screen's "Settings" menu item opens the Settings screen.
    @Test
    public void menuItemOpensSettings() {
        Signature signature = Robolectric.buildActivity(Signature.class).setup().get();
        Menu menu = shadowOf(signature).getOptionsMenu();
        // Selecting the first options-menu item through the activity's own handler acts as the
        // user picking Settings; the started intent is then read from the shadow.
        signature.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
        Intent next = shadowOf(signature).getNextStartedActivity();
        assertEquals(Settings.class.getName(), next.getComponent().getClassName());
    }

    // A good login is checked against the API, stored in the statics and the prefs, and the screen closes.
    @Test
    public void goodLoginIsStored() throws Exception {
        Settings s = save("anna", "secret", server.url());
        assertTrue(s.isFinishing());
        assertEquals("anna", Settings.username);
        assertEquals("secret", Settings.password);
        assertEquals(server.url(), Settings.apiUrl);
        assertEquals("anna", prefs().getString("username", null));
        assertEquals("secret", prefs().getString("password", null));
        assertEquals(server.url(), prefs().getString("apiurl", null));
    }

    // A refused login keeps the screen open, shows the refusal and leaves the stored login as it was.
    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Stored first, so the test can show that a refused save leaves these values untouched.
        store("anna", "old", server.url());
        Settings s = save("anna", "wrong", server.url());
        assertFalse(s.isFinishing());
        assertTrue(s.binding.titleView.getText().toString().contains("Login failed"));
        // The static held "old" only because the activity loaded it from the prefs when it was
        // created; it must still be there after the refusal.
        assertEquals("old", Settings.password);
        assertEquals("old", prefs().getString("password", null));
    }

    // An answer that isn't a JSON array, such as an error page, is a refused login too.
    @Test
    public void errorPageIsRefused() throws Exception {
        // Every path gets a 200 with an HTML body, so the refusal has to come from reading the
        // body, not from the HTTP status.
        HttpServer page = SignatureTest.answering(path -> "<html>Error</html>");
        try {
            Settings s = save("anna", "secret", "http://127.0.0.1:" + page.getAddress().getPort() + "/");
            assertFalse(s.isFinishing());
            assertTrue(s.binding.titleView.getText().toString().contains("Login failed"));
            assertEquals("", Settings.username);
        } finally {
            page.stop(0);
        }
    }

    // An answer cut off before its declared length is a refused login, not a crash.
    @Test
    public void cutOffAnswerIsRefused() throws Exception {
        // Bound to loopback with a backlog of 1; the thread below serves exactly one connection
        // and then closes it.
        try (ServerSocket api = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try (Socket c = api.accept()) {
                    // One read takes in the request, so the reply is written only after the client
                    // has sent it.
                    c.getInputStream().read(new byte[4096]);
                    // The header promises 100 bytes, but only the 6 bytes ["EUR" follow before the
                    // socket closes, so the client reaches end of stream mid-body.
                    c.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n[\"EUR\"".getBytes());
                } catch (java.io.IOException e) {
                }
            }).start();
            Settings s = save("anna", "secret", "http://127.0.0.1:" + api.getLocalPort() + "/");
            assertFalse(s.isFinishing());
            assertTrue(s.binding.titleView.getText().toString().contains("Login failed"));
        }
    }

    // The stored values are shown; saving them unchanged closes the screen without a request.
    @Test
    public void unchangedValuesCloseWithoutRequest() throws Exception {
        // This socket never accepts until the end of the test; it is there only to catch a
        // connection the app might open.
        try (ServerSocket api = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            String url = "http://127.0.0.1:" + api.getLocalPort() + "/";
            store("anna", "secret", url);
            Settings s = Robolectric.buildActivity(Settings.class).setup().get();
            assertEquals("anna", s.binding.usernameView.getText().toString());
            assertEquals("secret", s.binding.passwordView.getText().toString());
            assertEquals(url, s.binding.apiUrlView.getText().toString());
            s.binding.saveButton.performClick();
            assertTrue(s.isFinishing());
            // A connection made after the click would wait in the backlog and be returned by
            // accept(); only a timeout after one second shows that none came.
            api.setSoTimeout(1000);
            try {
                api.accept();
                fail("request sent");
            } catch (SocketTimeoutException expected) {
            }
        }
    }
}
