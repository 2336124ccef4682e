/*
 * Runs CameraActivity under Robolectric through permission handling and capture, checking the
 * saved JPEG and the result intent. The tests supply the camera scene as an image file named by
 * the camera.scene system property. ProcessCameraProvider.INSTANCE is shared, so reset clears both
 * it and the property before and after every test. open and capture idle the main looper because
 * camera setup and saving finish through posted work.
 */
package net.vellanix.signatureapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        // Nulling the future, cameraX and context keeps one test's provider state from reaching
        // the next.
        ProcessCameraProvider provider = ProcessCameraProvider.INSTANCE;
        provider.initializeFuture = null;
        provider.cameraX = null;
        provider.context = null;
        System.clearProperty("camera.scene");
    }

    private static CameraActivity open(Intent intent) {
        CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        // Idling lets the provider's posted setup run before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return cam;
    }

    private static void capture(CameraActivity cam) {
        // Clicks the real capture button, then idles so the save and its callback complete.
        cam.findViewById(R.id.capture_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Signature's camera button → grant → capture: a JPEG of the scene and RESULT_OK with its path and name.
    @Test
    public void captureFromSignatureReturnsJpegOfScene() throws Exception {
        // A 320x240 solid red scene is saved as a PNG in the cache dir, so the result can be
        // checked by size and color.
        Bitmap scene = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.RED);
        File sceneFile = new File(app.getCacheDir(), "scene.png");
        try (FileOutputStream out = new FileOutputStream(sceneFile)) {
            scene.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.scene", sceneFile.getPath());
        // Granted before launch, so CameraActivity can start the camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Signature sig = Robolectric.buildActivity(Signature.class).setup().get();
        // The button with id reloadButton must start CameraActivity for a result with request code
        // 0.
        sig.findViewById(R.id.reloadButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(sig).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        String name = started.intent.getStringExtra("ImageName");
        // Throws if the generated name is not a UUID.
        UUID.fromString(name);
        CameraActivity cam = open(started.intent);
        capture(cam);
        // The capture is saved as the name plus ".jpg" in the files directory that Signature
        // passed as OutputDirectory.
        File jpg = new File(app.getFilesDir(), name + ".jpg");
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap shot = BitmapFactory.decodeFile(jpg.getPath(), o);
        // outMimeType confirms JPEG encoding, not just the file extension.
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(320, shot.getWidth());
        assertEquals(240, shot.getHeight());
        // The center pixel at (160,120) must stay mostly red after JPEG loss, hence the thresholds
        // instead of exact equality.
        assertTrue(Color.red(shot.getPixel(160, 120)) > 200 && Color.green(shot.getPixel(160, 120)) < 60);
        assertEquals(Activity.RESULT_OK, shadowOf(cam).getResultCode());
        Intent result = shadowOf(cam).getResultIntent();
        // The result carries the full path as ImageFile and the bare name as Filename.
        assertEquals(jpg.getPath(), result.getStringExtra("ImageFile"));
        assertEquals(name, result.getStringExtra("Filename"));
        assertTrue(cam.isFinishing());
    }

    // Without the permission, code 10 is requested; a denial shows the toast and closes the screen.
    @Test
    public void deniedPermissionToastsAndCloses() {
        CameraActivity cam = open(new Intent(app, CameraActivity.class));
        ShadowActivity.PermissionsRequest req = shadowOf(cam).getLastRequestedPermission();
        // With no permission granted, opening the activity asks for CAMERA with request code 10.
        assertEquals(10, req.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, req.requestedPermissions);
        // The permission result is delivered by hand, since Robolectric shows no dialog.
        cam.onRequestPermissionsResult(10, req.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permissions not granted by the user.", ShadowToast.getTextOfLatestToast());
        assertTrue(cam.isFinishing());
        // imageCapture stays null, so no capture was set up.
        assertNull(cam.imageCapture);
    }

    // Granted in the dialog: the camera starts from onRequestPermissionsResult; without extras the default folder and a UUID name are used.
    @Test
    public void grantedLaterWithoutExtrasUsesDefaultFolderAndUuid() {
        // Registers an external storage dir, which is the base of the default output folder.
        File ext = ShadowEnvironment.addExternalDir("ext");
        CameraActivity cam = open(new Intent(app, CameraActivity.class));
        // The permission is granted only after launch, so the camera can start only from
        // onRequestPermissionsResult.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        cam.onRequestPermissionsResult(10, CameraActivity.PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The default folder is Android/media/<package>/<app name> under that external dir.
        File expected = new File(ext, "Android/media/" + app.getPackageName() + "/" + app.getString(R.string.app_name));
        assertEquals(expected, cam.outputDirectory);
        // Without ImageName, the name must be a UUID in canonical form: parsing it and printing it
        // back gives the same string.
        assertEquals(cam.imageName, UUID.fromString(cam.imageName).toString());
        capture(cam);
        File jpg = new File(expected, cam.imageName + ".jpg");
        assertTrue(jpg.isFile());
        assertEquals(jpg.getPath(), shadowOf(cam).getResultIntent().getStringExtra("ImageFile"));
    }

    // A capture that cannot be written is logged and the screen stays open.
    @Test
    public void failedCaptureKeepsScreenOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The parent directories of this path do not exist, so writing the JPEG fails.
        File missing = new File(app.getFilesDir(), "no/such/dir");
        CameraActivity cam = open(new Intent(app, CameraActivity.class)
                .putExtra("OutputDirectory", missing.getPath()).putExtra("ImageName", "x"));
        capture(cam);
        assertFalse(cam.isFinishing());
        // On failure no result is set, so the code stays at the RESULT_CANCELED default, and the
        // error is logged under InspectorLinkCamera with the "Photo capture failed: " prefix.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cam).getResultCode());
        assertTrue(ShadowLog.getLogsForTag("InspectorLinkCamera").stream()
                .anyMatch(l -> l.msg.startsWith("Photo capture failed: ")));
    }
}
