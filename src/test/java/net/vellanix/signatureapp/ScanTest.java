/*
 * Robolectric tests of the reference scan on the Signature screen. Pressing the reload button must
 * start CameraActivity for a result. A result whose ImageFile extra names a PNG is scanned off the
 * main thread, and the main-thread listeners then put any QR text into the reference field. The
 * photos are drawn here with ZXing, so the expected text is known exactly. reset() runs both
 * before and after each test: it clears the static ProcessCameraProvider singleton and the
 * camera.scene property, and it fails the test if any thread died with an uncaught exception.
 */
package net.vellanix.signatureapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import components.TaskRunner;
import java.io.File;
import java.io.FileOutputStream;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private Signature signature;
    private EditText reference;
    /**
     * Filled by the default uncaught-exception handler that open() installs, so a crash on a
     * worker thread fails the test in reset() instead of passing unseen.
     */
    private final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void open() {
        // Called first to clear camera state that an earlier test may have left in the static
        // singleton; crashes is a fresh per-test list, so its assert passes here.
        reset();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        signature = Robolectric.buildActivity(Signature.class).setup().get();
        signature.onWindowFocusChanged(true);
        reference = signature.viewBinding.referenceInput;
    }

    @After
    public void reset() {
        ProcessCameraProvider.INSTANCE.initializeFuture = null;
        ProcessCameraProvider.INSTANCE.cameraX = null;
        ProcessCameraProvider.INSTANCE.context = null;
        System.clearProperty("camera.scene");
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(List.of(), crashes);
    }

    // A white 400x400 PNG, with the text's QR code in it unless text is null.
    private static String photo(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // The 300x300 code is shifted by 50 on both axes, which leaves a 50-pixel white margin
            // on every side of the 400x400 image.
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) if (m.get(x, y)) bitmap.setPixel(x + 50, y + 50, Color.BLACK);
        }
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the decoder sees exactly
            // the black and white pixels drawn above.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private Intent pressCamera() {
        signature.findViewById(R.id.reloadButton).performClick();
        Intent started = shadowOf(signature).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    // Delivers the result to Signature, waits for the scan worker to drain, then runs the UI listeners (the only writers).
    private void deliver(Intent started, int code, Intent data) throws Exception {
        String before = reference.getText().toString();
        shadowOf(signature).receiveResult(started, code, data);
        CountDownLatch drained = new CountDownLatch(1);
        // The countdown task is queued after the scan work that receiveResult started, so awaiting
        // it waits for that work, given that the runner takes tasks in order.
        TaskRunner.INSTANCE.execute(drained::countDown);
        assertTrue(drained.await(60, TimeUnit.SECONDS));
        // The field must still be unchanged once the worker is done, which shows that only the
        // main-thread listeners write it; they run when the looper is idled next.
        assertEquals(before, reference.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qrPhotoFillsReference() throws Exception {
        deliver(pressCamera(), Activity.RESULT_OK, new Intent().putExtra("ImageFile", photo("REF-4711")));
        assertEquals("REF-4711", reference.getText().toString());
    }

    // The camera screen pointed at a QR code returns its photo, and the scan fills the field.
    @Test
    public void cameraPointedAtQrFillsReference() throws Exception {
        System.setProperty("camera.scene", photo("https://example.com/r/42"));
        Intent started = pressCamera();
        // The permission is granted before CameraActivity is built, so the activity finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        // Runs what CameraActivity posted while it was being set up, before the capture button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.capture_button).performClick();
        // Lets the capture complete so that the activity sets its result and finishes.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(camera);
        assertTrue(camera.isFinishing());
        deliver(started, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("https://example.com/r/42", reference.getText().toString());
    }

    // An empty scan is a success that leaves the field as it was.
    @Test
    public void photoWithoutCodeKeepsReference() throws Exception {
        reference.setText("R7");
        deliver(pressCamera(), Activity.RESULT_OK, new Intent().putExtra("ImageFile", photo(null)));
        assertEquals("R7", reference.getText().toString());
        // A scan that finds no code must not be reported under the FailureHandler log tag.
        assertTrue(ShadowLog.getLogsForTag("FailureHandler").isEmpty());
    }
}
