/*
 * Hosts a drawing screen: touches on the image view paint black strokes onto a 1024×1024 bitmap
 * held in a static field, and each focus change copies the centre of that bitmap, scaled to the
 * view's physical size, into a per-instance bitmap that the view shows. Creation loads a stored
 * username, password and API address into Settings, binds the layout's views and wires the save,
 * clear and other buttons to listeners that share one canvas. An image file path returned as an
 * activity result is decoded, logged at most every 30 seconds and handed to the barcode scanner,
 * whose outcome comes back on the UI executor. The drawing state is static, so it is shared by
 * every instance and outlives any one activity.
 */
package net.vellanix.signatureapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import appcompat.AppCompatActivity;

import builders.InputImageBuilder;

import callbacks.FailureHandler;

import kotlin.jvm.internal.Intrinsics;

import com.google.mlkit.vision.barcode.internal.zzh;

import common.RequestBuilder;
import common.UiExecutor;

import components.ComponentRegistry;
import components.TaskRunner;

import config.ConfigHolder;

import databinding.SignatureBinding;

import events.ImageRequest;

import image.ScanImage;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.signature.ActionClickListener;
import app.signature.CallbackFunction;
import app.signature.SignatureActionListener;
import app.signature.DrawTouchListener;
import app.signature.FunctionListenerAdapter;
import app.signature.SaveClickListener;
import app.signature.SignatureFetchTask;
import app.text.FactoryHolder;

import logging.EventType;
import logging.FirelogClient;
import logging.ImageFormat;
import logging.ImageSource;
import logging.InputImageEvent;
import logging.LoggingOptions;

import network.ActionBar;
import network.ModuleNames;
import network.ViewFinder;

import options.ScannerOptions;

import scanner.Detector;
import scanner.ModuleChecker;
import scanner.ScannerComponent;

import tasks.ExecutorHolder;
import tasks.Result;

import work.RequestTask;

public final class Signature extends AppCompatActivity {
    /**
     * Set to -1 when the class loads and not changed in this class.
     */
    public static float baseX;
    public static float baseY;
    /**
     * Shared across instances and activity recreations; touch strokes drawn through the canvas
     * built in onCreate land here.
     */
    public static final Bitmap signatureBitmap;
    /**
     * -1 until set elsewhere; this class only initialises it.
     */
    public static float lastDpiX;
    public static float lastDpiY;
    /**
     * Equal to the static bitmap's size, 1024 by 1024, from class load.
     */
    public static float baseWidth;
    public static float baseHeight;
    /**
     * Physical length in inches of the screen's longer side, set in onWindowFocusChanged; -1
     * before the first focus change, and scaleY always equals scaleX.
     */
    public static float scaleX;
    public static float scaleY;
    public static String signatureTag;
    public SignatureBinding viewBinding;
    /**
     * Per-instance view copy of the static bitmap; replaced, together with strokeCanvas, on every
     * focus change.
     */
    public Bitmap strokeBitmap;
    public Canvas strokeCanvas;

    public Signature() {
        // A 640×640 placeholder shown until the first focus change, when the view's real size
        // becomes known.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(64 * 10, 64 * 10, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(\n        64…ap.Config.ARGB_8888\n    )");
        this.strokeBitmap = bitmapCreateBitmap;
        this.strokeCanvas = new Canvas(this.strokeBitmap);
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result (RESULT_OK is -1) for request code 0 that carries an Intent is
        // handled; every other result goes straight to the superclass call below.
        if (resultCode == -1 && requestCode == 0 && data != null) {
            String imageFile = data.getStringExtra("ImageFile");
            // A missing, unreadable or non-image file decodes to null and is not scanned.
            Bitmap bitmap = imageFile != null ? BitmapFactory.decodeFile(imageFile) : null;
            if (bitmap != null) {
                // Starts timing here so the logged duration covers only the ScanImage wrapping,
                // not the file decode above.
                long startTime = SystemClock.elapsedRealtime();
                ScanImage scanImage = new ScanImage(bitmap);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int allocationByteCount = bitmap.getAllocationByteCount();
                FirelogClient firelogClient;
                // The logging client is resolved while holding the FactoryHolder class lock, so
                // concurrent callers resolve it one at a time.
                synchronized (FactoryHolder.class) {
                    // Both required logging options are always set here
                    byte setFlags = (byte) ((byte) 1 | 2);
                    if (setFlags != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((setFlags & 1) == 0) {
                            missing.append(" enableFirelog");
                        }
                        if ((setFlags & 2) == 0) {
                            missing.append(" firelogEventType");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    firelogClient = FactoryHolder.resolve(new LoggingOptions());
                }
                // Measured after the lock is released, so any wait for the lock is included in the
                // logged construction time.
                long constructionTime = SystemClock.elapsedRealtime() - startTime;
                EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
                long now = SystemClock.elapsedRealtime();
                HashMap lastLogTimes = firelogClient.lastLogTimes;
                // Log the image construction at most once every 30 seconds per event type
                if (lastLogTimes.get(eventType) == null || now - (Long) lastLogTimes.get(eventType) > TimeUnit.SECONDS.toMillis(30L)) {
                    // The timestamp is stored before the request is built and queued, so even if
                    // sending fails, further events of this type are skipped for the next 30
                    // seconds.
                    lastLogTimes.put(eventType, now);
                    InputImageBuilder inputImageBuilder = new InputImageBuilder();
                    inputImageBuilder.source = ImageSource.BITMAP;
                    inputImageBuilder.format = ImageFormat.BITMAP;
                    // Masking with Integer.MAX_VALUE clears the sign bit: a non-negative value
                    // such as a height of 480 stays 480, while a negative one would become a large
                    // positive number.
                    inputImageBuilder.byteCount = allocationByteCount & Integer.MAX_VALUE;
                    inputImageBuilder.height = height & Integer.MAX_VALUE;
                    inputImageBuilder.width = width & Integer.MAX_VALUE;
                    inputImageBuilder.durationMs = Long.MAX_VALUE & constructionTime;
                    inputImageBuilder.rotation = 0;
                    InputImageEvent inputImageEvent = new InputImageEvent(inputImageBuilder);
                    RequestBuilder requestBuilder = new RequestBuilder(21);
                    requestBuilder.inputImageEvent = inputImageEvent;
                    ImageRequest imageRequest = new ImageRequest(requestBuilder);
                    Result versionTask = firelogClient.versionTask;
                    // Uses the version from the version task when it has succeeded; otherwise
                    // falls back to looking it up by the client's library name.
                    String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : ConfigHolder.instance.lookup(firelogClient.libraryName);
                    // The log request runs on TaskRunner, not on this thread.
                    TaskRunner.INSTANCE.execute(new RequestTask(firelogClient, imageRequest, version));
                }
                ScannerComponent scannerComponent = (ScannerComponent) ComponentRegistry.getInstance().get(ScannerComponent.class);
                ScannerOptions scannerOptions = zzh.g;
                // The module name depends on whether the scanner is bundled with the app, and the
                // executor comes from the registered scanner component.
                Result taskI = new zzh((Detector) scannerComponent.detectors.get(scannerOptions), (Executor) scannerComponent.executors.provider.get(),
                        ModuleNames.forModule(ModuleChecker.isBundled() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning")).i(scanImage);
                // Success is delivered on the UI executor to a callback holding this activity, so
                // it can update views; failures go to a separate handler.
                CallbackFunction callbackFunction = new CallbackFunction(0, this);
                FunctionListenerAdapter onSuccessListener = new FunctionListenerAdapter(callbackFunction);
                UiExecutor executor = ExecutorHolder.executor;
                taskI.addOnSuccessListener(executor, onSuccessListener);
                taskI.addOnFailureListener(executor, new FailureHandler(1));
            }
        }
        // Runs for every result, including ones skipped above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_signature, null, false);
        // Look up the layout's views in order; the first missing one is reported
        SignatureBinding binding = null;
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception names the first missing view and the later lookups are skipped.
        int missingId = 2131230826;
        Button saveButton = (Button) ViewFinder.findChildView(view, 2131230826);
        if (saveButton != null) {
            missingId = 2131230827;
            Button clearButton = (Button) ViewFinder.findChildView(view, 2131230827);
            if (clearButton != null) {
                missingId = 2131230835;
                // This view and the three LinearLayouts below are only checked for presence; they
                // are not passed to the binding.
                if ((Button) ViewFinder.findChildView(view, 2131230835) != null) {
                    missingId = 2131230879;
                    Button optionButton = (Button) ViewFinder.findChildView(view, 2131230879);
                    if (optionButton != null) {
                        missingId = 2131230895;
                        EditText inputField = (EditText) ViewFinder.findChildView(view, 2131230895);
                        if (inputField != null) {
                            missingId = 2131230964;
                            ImageView signatureView = (ImageView) ViewFinder.findChildView(view, 2131230964);
                            if (signatureView != null) {
                                missingId = 2131230970;
                                Button modeButton = (Button) ViewFinder.findChildView(view, 2131230970);
                                if (modeButton != null) {
                                    missingId = 2131230985;
                                    if ((LinearLayout) ViewFinder.findChildView(view, 2131230985) != null) {
                                        missingId = 2131230986;
                                        if ((LinearLayout) ViewFinder.findChildView(view, 2131230986) != null) {
                                            missingId = 2131230987;
                                            if ((LinearLayout) ViewFinder.findChildView(view, 2131230987) != null) {
                                                missingId = 2131231053;
                                                EditText textField = (EditText) ViewFinder.findChildView(view, 2131231053);
                                                if (textField != null) {
                                                    missingId = 2131231155;
                                                    ListView listView = (ListView) ViewFinder.findChildView(view, 2131231155);
                                                    if (listView != null) {
                                                        binding = new SignatureBinding((ConstraintLayout) view, saveButton, clearButton,
                                                                optionButton, inputField, signatureView, modeButton, textField, listView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // Fails creation outright rather than running with a partial binding.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.viewBinding = binding;
        setContentView(view);
        // Each stored value replaces the Settings field only when its key exists, so an absent key
        // keeps whatever Settings already holds.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("VellanixSignature", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "pref");
        String string = sharedPreferences.getString("username", null);
        if (string != null) {
            Settings.username = string;
        }
        String string2 = sharedPreferences.getString("password", null);
        if (string2 != null) {
            Settings.password = string2;
        }
        String string3 = sharedPreferences.getString("apiurl", null);
        if (string3 != null) {
            Settings.apiUrl = string3;
        }
        // The values are read once here; the save listener gets them as they are now, so later
        // changes to Settings reach it only after the activity is created again.
        final String username = Settings.username;
        String password = Settings.password;
        Bitmap bitmap = signatureBitmap;
        // The canvas wraps the static bitmap, so it is shared by the touch, save and clear
        // listeners below.
        final Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        // Fills the whole shared bitmap with opaque white (-1), which also wipes strokes left by
        // an earlier instance.
        canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint);
        SignatureBinding signatureBinding = this.viewBinding;
        if (signatureBinding == null) {
            // The throw call never returns, so the null assignment is not reached; each later
            // binding check follows the same pattern and cannot fail once onCreate has set the
            // binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding = null;
        }
        // The view shows the 640×640 placeholder until onWindowFocusChanged swaps in a bitmap
        // matching the view's size.
        signatureBinding.signatureImage.setImageBitmap(this.strokeBitmap);
        // Started on its own thread, so onCreate goes on attaching listeners without waiting for
        // it.
        new Thread(new SignatureFetchTask(0)).start();
        final Paint paint2 = new Paint();
        // Opaque black (0xFF000000) with anti-aliasing, used for the touch strokes.
        paint2.setColor(-16777216);
        paint2.setAntiAlias(true);
        ((Button) findViewById(R.id.reloadButton)).setOnClickListener(new SignatureActionListener(this, 0));
        SignatureBinding signatureBinding3 = this.viewBinding;
        if (signatureBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding3 = null;
        }
        // The touch listener draws through the canvas over the shared bitmap, not through
        // strokeCanvas.
        signatureBinding3.signatureImage.setOnTouchListener(new DrawTouchListener(this, paint2, canvas));
        ActionBar actionBar = getToolbarActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeEnabled(true);
        }
        SignatureBinding signatureBinding4 = this.viewBinding;
        if (signatureBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding4 = null;
        }
        // The save listener gets the credentials captured above and the same shared canvas.
        signatureBinding4.saveButton.setOnClickListener(new SaveClickListener(this, username, password, canvas));
        SignatureBinding signatureBinding5 = this.viewBinding;
        if (signatureBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding5 = null;
        }
        signatureBinding5.clearButton.setOnClickListener(new ActionClickListener(canvas, 1, this));
        SignatureBinding signatureBinding6 = this.viewBinding;
        if (signatureBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding6 = null;
        }
        // The same listener class is attached with 0, 1, 2 and 3, one value per control.
        signatureBinding6.ciButton.setOnClickListener(new SignatureActionListener(this, 1));
        SignatureBinding signatureBinding7 = this.viewBinding;
        if (signatureBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding7 = null;
        }
        // Runs the listener just set on ciButton once at startup; it must come after
        // setOnClickListener, since callOnClick does nothing without a listener.
        signatureBinding7.ciButton.callOnClick();
        SignatureBinding signatureBinding8 = this.viewBinding;
        if (signatureBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding8 = null;
        }
        signatureBinding8.cdButton.setOnClickListener(new SignatureActionListener(this, 2));
        SignatureBinding signatureBinding9 = this.viewBinding;
        if (signatureBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding9 = null;
        }
        signatureBinding9.referenceInput.setOnClickListener(new SignatureActionListener(this, 3));
    }

    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The item has no ID, so onOptionsItemSelected matches it by this title; the two strings
        // must stay the same.
        menu.add("Settings");
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Items with submenus or without a title are ignored and passed straight to the
        // superclass.
        if (!item.hasSubMenu() && item.getTitle() != null) {
            String string = String.valueOf(item.getTitle());
            getPreferences(0);
            if (string.equals("Settings")) {
                Intent intent = new Intent();
                intent.setClass(this, Settings.class);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Physical width and height in inches, e.g. 1080 px at 420 dpi gives about 2.57 and 2340
        // px at 420 dpi gives about 5.57.
        float widthInches = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().xdpi;
        float heightInches = getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().ydpi;
        // The longer side sets both scales, so the 1024-pixel bitmap spans the screen's long side
        // whatever the orientation; in the example both become 5.57.
        if (widthInches > heightInches) {
            if (scaleX != widthInches) {
                scaleX = widthInches;
                scaleY = widthInches;
            }
        } else if (scaleX != heightInches) {
            scaleX = heightInches;
            scaleY = heightInches;
        }
        SignatureBinding signatureBinding = this.viewBinding;
        SignatureBinding signatureBinding2 = null;
        if (signatureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding = null;
        }
        // The view's width in inches; the view must have a non-zero size here, because
        // createBitmap throws when either target size rounds down to 0.
        float width = signatureBinding.signatureImage.getWidth() / getResources().getDisplayMetrics().xdpi;
        SignatureBinding signatureBinding3 = this.viewBinding;
        if (signatureBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signatureBinding3 = null;
        }
        float height = signatureBinding3.signatureImage.getHeight() / getResources().getDisplayMetrics().ydpi;
        Bitmap bitmap = signatureBitmap;
        // Show the centre of the signature bitmap at the view's physical size
        float targetWidth = (bitmap.getWidth() / scaleX) * width;
        float targetHeight = (bitmap.getHeight() / scaleY) * height;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap((int) targetWidth, (int) targetHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(iw.toInt(),… Bitmap.Config.ARGB_8888)");
        // Runs on every focus change, gained or lost, replacing the previous bitmap and canvas
        // each time.
        this.strokeBitmap = bitmapCreateBitmap;
        this.strokeCanvas = new Canvas(this.strokeBitmap);
        // Centres the source on the shared bitmap with integer halves: for a 437 px target, left =
        // 512 - 218 = 294 and right = 512 + 218 = 730, so 436 source pixels are stretched across
        // the 437-pixel destination.
        Rect rect = new Rect((bitmap.getWidth() / 2) - (this.strokeBitmap.getWidth() / 2), (bitmap.getHeight() / 2) - (this.strokeBitmap.getHeight() / 2), (bitmap.getWidth() / 2) + (this.strokeBitmap.getWidth() / 2), (bitmap.getHeight() / 2) + (this.strokeBitmap.getHeight() / 2));
        Rect rect2 = new Rect(0, 0, this.strokeBitmap.getWidth(), this.strokeBitmap.getHeight());
        this.strokeCanvas.drawBitmap(bitmap, rect, rect2, (Paint) null);
        SignatureBinding signatureBinding4 = this.viewBinding;
        if (signatureBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            signatureBinding2 = signatureBinding4;
        }
        signatureBinding2.signatureImage.setImageBitmap(this.strokeBitmap);
        super.onWindowFocusChanged(hasFocus);
    }

    static {
        // Fixed size: the bitmap stays 1024×1024 whatever the screen, and only the on-screen
        // window into it changes with the display.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(1024, 1024, Bitmap.Config.ARGB_8888)");
        signatureBitmap = bitmapCreateBitmap;
        // The -1 values mark these fields as not yet measured.
        lastDpiX = -1.0f;
        lastDpiY = -1.0f;
        baseX = -1.0f;
        baseY = -1.0f;
        baseWidth = signatureBitmap.getWidth();
        baseHeight = signatureBitmap.getHeight();
        scaleX = -1.0f;
        scaleY = -1.0f;
        // Shared value set to "CD" when the class loads; this class does not read it.
        signatureTag = "CD";
    }
}
