/*
 * Robolectric tests of the Signature screen end to end: drawing with touch events, the CI/CD type
 * buttons, the reference list, Clear, Save and the queue of signatures waiting for upload. Each
 * test restores the static drawing box, tag, pending queue and reference cache. It then starts an
 * ApiServer on a free port whose map gives each reference a type, and server.signed shows what
 * reached it. Actions that start background threads run through settle(), which joins those
 * threads and idles the main looper, so assertions see the finished state. ink() samples the
 * view's strokeBitmap and the shared Signature.signatureBitmap to check where strokes landed.
 */
package net.vellanix.signatureapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import app.signature.PendingSignature;
import app.signature.SignatureCache;
import com.sun.net.httpserver.HttpServer;
import databinding.SignatureBinding;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.UnaryOperator;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    private final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
    private ApiServer server;
    private Signature act;
    private SignatureBinding b;

    @Before
    public void reset() throws Exception {
        // The box and scale statics are shared between activities and tests, so each is set back
        // to -1. The base size is set to 1024, the size ink() assumes for the shared bitmap when
        // it centres with 512.
        Signature.baseX = Signature.baseY = Signature.lastDpiX = Signature.lastDpiY = Signature.scaleX = Signature.scaleY = -1;
        Signature.baseWidth = Signature.baseHeight = 1024;
        Signature.signatureTag = "CD";
        PendingSignature.pending.clear();
        SignatureCache.signatures.clear();
        // Zeroed together with the cache contents, so that no fetch from an earlier test carries
        // over.
        SignatureCache.lastFetchTime = 0;
        Settings.username = Settings.password = Settings.apiUrl = "";
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        // R1 has type CD, and R2 and R3 have type CI; the username u and password p match what
        // login() stores.
        server = ApiServer.start(0, "u", "p", Map.of("R1", "CD", "R2", "CI", "R3", "CI"));
    }

    @After
    public void done() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(List.of(), crashes);
    }

    private void open(boolean login) {
        if (login) login(server.url());
        // Built inside settle(), so threads started while the screen is created have finished
        // before the test goes on.
        settle(() -> act = Robolectric.buildActivity(Signature.class).setup().get());
        act.onWindowFocusChanged(true);
        b = act.viewBinding;
    }

    private static void login(String url) {
        // commit() is synchronous, so the values are present when the activity built next reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("VellanixSignature", 0).edit()
                .putString("username", "u").putString("password", "p").putString("apiurl", url).commit();
    }

    // A server that answers every call with 200 and the body that answer gives for the path.
    static HttpServer answering(UnaryOperator<String> answer) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // The request body is read in full before replying, and the exact length is sent, so the
        // client always gets a complete 200 answer.
        s.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] body = answer.apply(ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        s.start();
        return s;
    }

    // Runs r, then joins the app threads it started (bounded) and idles the main looper.
    private void settle(Runnable r) {
        // Snapshot of the live threads before r runs; any new thread carrying Java's default
        // Thread- name prefix is taken to be one that r started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        r.run();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            try {
                // Each join waits at most 15 seconds; threads given other names are not waited
                // for.
                if (!before.contains(t) && t.getName().startsWith("Thread-")) t.join(15000);
            } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Idled after the joins, so results the threads posted to the main thread are applied.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are 0 and there is no meta state; the event goes straight to
        // the signature view as a touch would.
        b.signatureImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void stroke(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        // Eleven moves, i = 0 to 10, cover both end points; a stroke from 20 to 120 advances 10
        // view pixels per move.
        for (int i = 0; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    // Darkest red value around a view point, in the shown bitmap or (centred) in the shared one.
    private int ink(boolean shared, float x, float y) {
        Bitmap s = act.strokeBitmap;
        // View coordinates are scaled to strokeBitmap pixels by the bitmap-to-view size ratio; for
        // example, x 70 in a 200-wide view over a 400-wide bitmap gives px 140.
        int px = (int) (x * s.getWidth() / b.signatureImage.getWidth()), py = (int) (y * s.getHeight() / b.signatureImage.getHeight());
        // The stroke bitmap is taken to sit centred in the 1024-pixel shared bitmap, so 512 minus
        // half its size is added; with a 400-wide bitmap, 140 becomes 452.
        if (shared) { px += 512 - s.getWidth() / 2; py += 512 - s.getHeight() / 2; }
        // The 5x5 window from px-2 to px+2 tolerates a stroke lying a pixel or two off the sampled
        // point.
        return ink(shared ? Signature.signatureBitmap : s, px - 2, py - 2, px + 3, py + 3);
    }

    private static int ink(Bitmap bm, int x0, int y0, int x1, int y1) {
        int min = 255;
        // Only the red channel is read: 255 means no pixel in the window is darkened in red, and
        // the tests read anything below 128 as ink.
        for (int x = x0; x < x1; x++) for (int y = y0; y < y1; y++) min = Math.min(min, Color.red(bm.getPixel(x, y)));
        return min;
    }

    private void save(String reference, String name) {
        b.referenceInput.setText(reference);
        b.nameInput.setText(name);
        settle(b.saveButton::performClick);
    }

    // Strokes ink both bitmaps and grow the box; a lift ends the stroke; Save under CD sends the cropped PNG and empties the queue.
    @Test
    public void drawnSignatureReachesServer() {
        open(true);
        stroke(20, 20, 120, 20);
        stroke(20, 60, 120, 60);
        // Each stroke must show in the shown bitmap and in the shared one, while the point between
        // the two lines stays untouched.
        assertTrue(ink(false, 70, 20) < 128 && ink(true, 70, 60) < 128);
        assertEquals(255, ink(true, 70, 40));
        // The growth of the last values over the base sizes gives the box size in bitmap pixels.
        float w = Signature.lastDpiX - Signature.baseWidth, h = Signature.lastDpiY - Signature.baseHeight;
        float k = act.strokeBitmap.getWidth() / (float) b.signatureImage.getWidth();
        // The box must span the 100-pixel stroke length times k plus one pixel, and the 40-pixel
        // gap times k plus two, each within 2 pixels.
        assertEquals(100 * k + 1, w, 2);
        assertEquals(40 * k + 2, h, 2);
        // Selects CD to match R1's type on the server.
        b.cdButton.performClick();
        save("R1", "Ann");
        Map<String, String> got = server.signed.get("R1");
        assertEquals("Ann", got.get("Name"));
        assertEquals("CD", got.get("Type"));
        byte[] png = Base64.decode(got.get("ImageBase64"), 0);
        Bitmap img = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The PNG is the box scaled by 320 over (1024 / scaleX); a scaleX of 2, for instance,
        // gives 0.625, so a 160-pixel box yields a 100-pixel image.
        float f = 320 / (1024 / Signature.scaleX);
        assertEquals((int) (w * f), img.getWidth());
        assertEquals((int) (h * f), img.getHeight());
        assertTrue(ink(img, 0, 0, img.getWidth(), img.getHeight()) < 128);
        // After a successful upload the queue is empty, the shared bitmap is white again where the
        // first stroke was, and both fields are cleared.
        assertTrue(PendingSignature.pending.isEmpty());
        assertEquals(255, ink(true, 70, 20));
        assertEquals("", b.referenceInput.getText().toString() + b.nameInput.getText());
    }

    // With both fields empty nothing is queued, the drawing stays, and the waiting queue is sent.
    @Test
    public void saveWithEmptyFieldsRetriesQueueAndKeepsDrawing() {
        open(true);
        PendingSignature old = new PendingSignature();
        // Queued by hand under key k for R2, with the server's login u/p, as if an earlier upload
        // had failed.
        old.uuid = "k"; old.reference = "R2"; old.name = "Bo"; old.imageBase64 = "AA=="; old.type = "CI"; old.username = "u"; old.password = "p";
        PendingSignature.pending.put("k", old);
        stroke(20, 20, 120, 20);
        // Kept to show that the empty save neither clears the drawing nor resets the box.
        float box = Signature.lastDpiX;
        save("", "");
        assertEquals("AA==", server.signed.get("R2").get("ImageBase64"));
        assertTrue(PendingSignature.pending.isEmpty());
        assertTrue(ink(true, 70, 20) < 128);
        assertEquals(box, Signature.lastDpiX, 0);
    }

    @Test
    public void clearWhitensBothBitmapsAndResetsBoxAndFields() {
        open(true);
        stroke(20, 20, 120, 20);
        b.referenceInput.setText("R1");
        b.nameInput.setText("Ann");
        b.clearButton.performClick();
        assertEquals(255, Math.min(ink(false, 70, 20), ink(true, 70, 20)));
        // With baseHeight back at 1024, this sum holds when baseWidth is 1024 and both last values
        // are 0, the state of an empty box.
        assertEquals(1024 + 0f, Signature.baseWidth + Signature.lastDpiX + Signature.lastDpiY, 0);
        assertEquals(1024, Signature.baseHeight, 0);
        assertEquals("", b.referenceInput.getText().toString() + b.nameInput.getText());
    }

    // The list shows the server's open references; picking one fills the field, selects its type and shows the image.
    @Test
    public void referenceListPicksOpenReference() {
        // Marking R3 as already signed before opening leaves only R1 and R2 to be listed as open.
        server.signed.put("R3", Map.of());
        open(true);
        // Clicking the reference field shows the list in place of the signature image.
        b.referenceInput.performClick();
        assertEquals(View.VISIBLE, b.referenceList.getVisibility());
        assertEquals(View.GONE, b.signatureImage.getVisibility());
        assertEquals(Set.of("R1", "R2"), items(b.referenceList));
        pick("R1");
        assertEquals("R1", b.referenceInput.getText().toString());
        // Picking R1 takes its CD type from the server's answer.
        assertEquals("CD", Signature.signatureTag);
        assertEquals(View.GONE, b.referenceList.getVisibility());
        assertEquals(View.VISIBLE, b.signatureImage.getVisibility());
    }

    private static Set<String> items(ListView list) {
        Set<String> s = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) s.add(list.getAdapter().getItem(i).toString());
        return s;
    }

    private void pick(String ref) {
        ListView list = b.referenceList;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i).equals(ref)) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    @Test
    public void ciAndCdSetTagAndSwapColours() {
        open(true);
        // A freshly opened screen starts on CI, even though reset() set the tag to CD.
        assertSelected("CI", b.ciButton, b.cdButton);
        b.cdButton.performClick();
        assertSelected("CD", b.cdButton, b.ciButton);
        b.ciButton.performClick();
        assertSelected("CI", b.ciButton, b.cdButton);
    }

    private void assertSelected(String tag, Button on, Button off) {
        assertEquals(tag, Signature.signatureTag);
        // Selection shows only in the background colour; both buttons keep the same text colour.
        assertEquals(act.getColor(R.color.button_selected), ((ColorDrawable) on.getBackground()).getColor());
        assertEquals(act.getColor(R.color.button_unselected), ((ColorDrawable) off.getBackground()).getColor());
        assertEquals(act.getColor(R.color.button_text), on.getCurrentTextColor());
        assertEquals(act.getColor(R.color.button_text), off.getCurrentTextColor());
    }

    // A down server keeps the entry without crashing the app; once it is back, Success true removes it and false keeps it.
    @Test
    public void failedUploadsStayQueued() throws Exception {
        // The port is kept before stopping, so the server can come back at the same URL the stored
        // login points to.
        int port = server.port();
        server.stop();
        open(true);
        stroke(20, 20, 120, 20);
        save("R1", "Ann");
        // The failed upload stays queued under its reference.
        assertEquals("R1", PendingSignature.pending.values().iterator().next().reference);
        // Back on the same port, now knowing R1 but not X9.
        server = ApiServer.start(port, "u", "p", Map.of("R1", "CI"));
        stroke(20, 20, 120, 20);
        save("X9", "Bo");
        // Only R1 is recorded as signed; X9, unknown to the server, is the single entry left in
        // the queue.
        assertEquals(Set.of("R1"), server.signed.keySet());
        assertEquals("X9", PendingSignature.pending.values().iterator().next().reference);
        assertEquals(1, PendingSignature.pending.size());
    }

    // Without a stored login the list holds the built-in ABC123, and its saved signature is dropped unsent.
    @Test
    public void withoutLoginBuiltInReferenceAndDroppedUpload() {
        // No prefs are stored, so the screen runs without a login.
        open(false);
        b.referenceInput.performClick();
        assertEquals(Set.of("ABC123"), items(b.referenceList));
        pick("ABC123");
        assertEquals("ABC123", b.referenceInput.getText().toString());
        stroke(20, 20, 120, 20);
        save("ABC123", "");
        // The field is cleared as after a successful save, yet nothing is queued: the upload is
        // dropped.
        assertEquals("", b.referenceInput.getText().toString());
        assertTrue(PendingSignature.pending.isEmpty());
    }

    // Answers that aren't the expected JSON crash no thread: the list's entry without a Type frees the cache lock, and an error page keeps the upload queued.
    @Test
    public void malformedAnswersFreeCacheAndKeepQueue() throws Exception {
        // Calls to a path ending in add get an HTML page; every other call gets a list whose one
        // entry has an Id but no Type.
        HttpServer page = answering(path -> path.endsWith("add") ? "<html>Error</html>" : "{\"SignatureResponse\":[{\"Id\":\"R1\"}]}");
        try {
            // The page's URL is stored here, which is why open(false) is used next: it must not
            // overwrite this with the regular server's URL.
            login("http://127.0.0.1:" + page.getAddress().getPort() + "/");
            open(false);
            // The lock must not stay held once the list entry without a Type has been handled.
            assertFalse(SignatureCache.lock.isLocked());
            stroke(20, 20, 120, 20);
            save("R1", "Ann");
            stroke(20, 20, 120, 20);
            save("R2", "Bo");
            // Both uploads got the HTML answer, so both stay queued.
            assertEquals(2, PendingSignature.pending.size());
        } finally {
            page.stop(0);
        }
    }
}
