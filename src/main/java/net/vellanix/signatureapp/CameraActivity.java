/*
 * Shows a camera screen with a toolbar and a capture button, and starts the camera only once
 * camera permission is held. onCreate inflates the layout, installs the toolbar as the action bar,
 * then either calls startCamera or requests permission with code 10, which
 * onRequestPermissionsResult answers. onCreate also sets outputDirectory and imageName from intent
 * extras, with fallbacks, and creates cameraExecutor, which onDestroy shuts down. The click
 * handler and CameraTask receive the activity itself, so the fields stay reachable from them.
 */
package net.vellanix.signatureapp;

import executors.DirectExecutor;
import executors.ExecutorProvider;

import holders.Holder;

import futures.ChainedFuture;
import futures.FutureChains;
import futures.RunnableTask;

import kotlin.jvm.internal.Intrinsics;

import app.camera.util.CameraTask;

import app.signature.CallbackFunction;
import app.signature.ClickHandler;
import app.signature.FunctionListenerAdapter;

import resolver.FutureResolver;

import completers.CompleterFuture;

import compat.ContextColors;
import compat.PermissionRequests;
import compat.PermissionResultCallback;
import compat.RequestCodeValidator;

import adapter.MappingFunction;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import appcompat.AppCompatActivity;
import appcompat.AppCompatDelegateImpl;
import appcompat.ToolbarActionBar;
import appcompat.WindowDecorActionBar;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ActionBar;
import network.FutureAdapter;
import network.ViewFinder;

import camera.CameraProvider;
import camera.CaptureUseCase;

public final class CameraActivity extends AppCompatActivity {

    /**
     * Only element 0 is checked by the permission checks, so any added permission would be
     * requested but never checked.
     */
    public static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    public Holder binding;

    public CaptureUseCase imageCapture;

    public File outputDirectory;

    public ExecutorService cameraExecutor;

    /**
     * Starts empty; onCreate always replaces an empty value with the "ImageName" extra or a random
     * UUID.
     */
    public String imageName = "";

    /**
     * Builds a chain on the shared provider's initialization future: a MappingFunction wrapping
     * this activity's callback, then a CameraTask listener that receives the chained future and
     * the activity.
     */
    public final void startCamera() {
        ProcessCameraProvider provider = ProcessCameraProvider.INSTANCE;
        CompleterFuture cameraProviderFuture;
        // Start the CameraX initialization only once, guarded by the provider's lock
        synchronized (provider.lock) {
            // Reuses an existing initialization future, so only the first call creates one; later
            // calls, such as after a permission grant, share it.
            cameraProviderFuture = provider.initializeFuture;
            if (cameraProviderFuture == null) {
                CameraProvider listener = new CameraProvider(this);
                cameraProviderFuture = FutureAdapter.getFuture(new FutureResolver(provider, 1, listener));
                provider.initializeFuture = cameraProviderFuture;
            }
        }
        CallbackFunction callbackFunction = new CallbackFunction(1, this);
        FunctionListenerAdapter adapter = new FunctionListenerAdapter(callbackFunction);
        DirectExecutor directExecutor = ExecutorProvider.direct();
        // With the direct executor, the mapping runs on whichever thread completes the provider
        // future.
        ChainedFuture providerFuture = FutureChains.transform(cameraProviderFuture,
                new MappingFunction(3, adapter), directExecutor);
        // The listener runs after the chained future completes and is dispatched on the activity's
        // main executor.
        providerFuture.addListener(
            new CameraTask(providerFuture, 1, this),
            ContextColors.getMainExecutor(this)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_camera, null, false);

        int i = R.id.toolbar;
        // The inflater was given no parent, so the toolbar is looked up in the detached root; if
        // it is absent, the else branch throws with this id's resource name.
        Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, R.id.toolbar);
        if (toolbar != null) {
            this.binding = new Holder((CoordinatorLayout) rootView, 8, toolbar);
            setContentView((CoordinatorLayout) rootView);
            Holder binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Use the toolbar as the support action bar
            AppCompatDelegateImpl delegate = getDelegate();
            // The toolbar is installed only when the delegate's host is an Activity; otherwise the
            // action bar is left as it is.
            if (delegate.host instanceof Activity) {
                delegate.initWindowDecorActionBar();
                ActionBar actionBar = delegate.actionBar;
                // A decor-supplied action bar cannot be replaced by a toolbar, so this fails fast
                // instead.
                if (actionBar instanceof WindowDecorActionBar) {
                    throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                }
                delegate.menuInflater = null;
                if (actionBar != null) {
                    // The previous action bar is destroyed before its reference is dropped.
                    actionBar.onDestroy();
                }
                delegate.actionBar = null;
                Toolbar supportToolbar = (Toolbar) binding.secondary;
                if (supportToolbar != null) {
                    Object host = delegate.host;
                    ToolbarActionBar toolbarActionBar = new ToolbarActionBar(supportToolbar,
                            host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                    delegate.actionBar = toolbarActionBar;
                    // Routes menu callbacks from the window to the new toolbar bar.
                    delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                    supportToolbar.setBackInvokedCallbackEnabled(true);
                } else {
                    delegate.windowCallback.actionBarCallback = null;
                }
                // Forces the options menu to be rebuilt against the new action bar.
                delegate.invalidateOptionsMenu();
            }

            if (ContextColors.checkSelfPermission(this.getBaseContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                // Filters the request list: below API 33, POST_NOTIFICATIONS entries are dropped.
                // With PERMISSIONS = [CAMERA], size stays 0 and filteredPermissions is PERMISSIONS
                // itself.
                HashSet<Integer> indicesOfPermissionsToRemove = new HashSet<Integer>();
                for (int index = 0; index < PERMISSIONS.length; index++) {
                    // Any null or empty entry aborts the whole request with an exception.
                    if (TextUtils.isEmpty(PERMISSIONS[index])) {
                        throw new IllegalArgumentException(
                                "Permission request for permissions " + Arrays.toString(PERMISSIONS) + " must not contain null or empty values");
                    }
                    if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(PERMISSIONS[index], "android.permission.POST_NOTIFICATIONS")) {
                        indicesOfPermissionsToRemove.add(index);
                    }
                }
                int size = indicesOfPermissionsToRemove.size();
                // The filtered array holds only the surviving entries; for example, 1 removed out
                // of 3 gives length 2.
                String[] filteredPermissions = size > 0 ? new String[PERMISSIONS.length - size] : PERMISSIONS;
                // Nothing is requested when every permission was filtered out
                if (size <= 0 || size != PERMISSIONS.length) {
                    if (size > 0) {
                        int target = 0;
                        // Copies survivors in their original order, compacting them to the front.
                        for (int source = 0; source < PERMISSIONS.length; source++) {
                            if (!indicesOfPermissionsToRemove.contains(source)) {
                                filteredPermissions[target] = PERMISSIONS[source];
                                target++;
                            }
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        boolean isValidator = this instanceof RequestCodeValidator;
                        // Request code 10 is the value onRequestPermissionsResult tests for.
                        PermissionRequests.request(this, PERMISSIONS, 10);
                    } else {
                        // Below API 23, a request is posted to the main looper only if this
                        // activity implements PermissionResultCallback; otherwise nothing is
                        // requested.
                        if (this instanceof PermissionResultCallback) {
                            final String[] request = filteredPermissions;
                            final Activity activity = this;
                            new Handler(Looper.getMainLooper())
                                    .post(new RunnableTask(
                                            10,
                                            2,
                                            request,
                                            activity
                                    ));
                        }
                    }
                }
            }
            Holder currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button button = (Button) ((CoordinatorLayout) currentBinding.primary).findViewById(R.id.capture_button);
            button.setOnClickListener(new ClickHandler(0, this));
            File mediaDir = null;
            // Prefers the first external media directory plus an app-name subfolder.
            File[] externalMediaDirs = getExternalMediaDirs();
            Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "externalMediaDirs");
            // With no external media directories, mediaDir stays null and the internal files
            // directory is used.
            File mediaDir2 = externalMediaDirs.length == 0 ? null : externalMediaDirs[0];
            if (mediaDir2 != null) {
                File mediaDir3 = new File(mediaDir2, getResources().getString(R.string.app_name));
                mediaDir3.mkdirs();
                mediaDir = mediaDir3;
            }
            // The exists check covers the case where mkdirs failed, falling back to getFilesDir.
            if (mediaDir == null || !mediaDir.exists()) {
                mediaDir = getFilesDir();
                Intrinsics.checkNotNullExpressionValue(mediaDir, "filesDir");
            }
            this.outputDirectory = mediaDir;
            // A non-empty "OutputDirectory" extra overrides the computed directory; it is not
            // created here.
            String outD = getIntent().getStringExtra("OutputDirectory");
            if (outD != null && outD.compareTo("") != 0) {
                this.outputDirectory = new File(outD);
            }
            String imgName = getIntent().getStringExtra("ImageName");
            if (imgName != null && imgName.compareTo("") != 0) {
                this.imageName = imgName;
            }
            // After this, imageName is never empty: it is either the extra or a random UUID
            // string.
            if (this.imageName.compareTo("") == 0) {
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                this.imageName = uuid;
            }
            // A single worker thread is kept in a field so onDestroy can shut it down.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor()");
            this.cameraExecutor = executorService;
        } else {
            // i still holds R.id.toolbar, so the message names the missing toolbar.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(i)));
        }
    }

    /**
     * Re-checks the actual permission state instead of reading grantResults. If it is denied, a
     * toast is shown and the screen finishes. Other request codes fall through to super only.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 10) {
            if (ContextColors.checkSelfPermission(getBaseContext(), PERMISSIONS[0]) ==
                    PackageManager.PERMISSION_GRANTED
            ) {
                startCamera();
            } else {
                Toast.makeText(
                        CameraActivity.this,
                        "Permissions not granted by the user.",
                        Toast.LENGTH_SHORT
                ).show();
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If onCreate threw before creating the executor, the field is null and this throws.
        ExecutorService executorService = this.cameraExecutor;
        if (executorService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }
        // shutdown stops new tasks from being accepted but lets already-submitted tasks finish.
        executorService.shutdown();
    }
}
