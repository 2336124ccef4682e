/*
 * Packs many unrelated deferred actions into one Runnable, selected by an integer task type with a
 * target and an argument. run() switches on the type and casts both objects to what that branch
 * needs. The branches cover a delayed profile-installer start, binding preview and image capture
 * for the camera activity, and GL surface processor input and output wiring. They also cover
 * preview surface requests, serial executor chaining, camera controller and camera callback
 * bookkeeping, image capture results, and final photo callbacks. Any unlisted type is treated as a
 * managed surface termination watcher. Some branches queue further CameraTask instances (types 26
 * and 27) onto a dispatcher's executor, and any Throwable is rethrown unchanged.
 */
package app.camera.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.core.TaskListener;

import appcompatimpl.SerialExecutor;

import camera2impl.CameraController;
import camera2impl.CameraImplementation;
import camera2impl.CaptureCallbackAdapter;
import camera2impl.CaptureResultListener;
import camera2impl.RepeatingUseCase;
import camera2impl.SessionCloser;
import camera2impl.SessionUpdateResolver;

import cameracore.CameraStateEvent;
import cameracore.CaptureException;
import cameracore.CapturedImage;
import cameracore.LensSelector;
import cameracore.PreviewUseCase;
import cameracore.RequestedSurface;
import cameracore.SurfaceOutputEvent;
import cameracore.SurfaceRequestListener;

import cameraimpl.AttachInfo;
import cameraimpl.CaptureEventCallback;
import cameraimpl.ConfigValidator;
import cameraimpl.ImmutableOptions;
import cameraimpl.ManagedSurface;
import cameraimpl.PreviewSettings;
import cameraimpl.ValueSink;

import completers.Completer;
import completers.CompleterFuture;

import consumers.ValueConsumer;

import executors.DirectExecutor;
import executors.ExecutorProvider;
import executors.ThreadExecutor;

import fontcompat.FontCallback;

import futures.FutureChains;

import holders.Holder;

import imagecapture.CallbackDispatcher;
import imagecapture.CallbackTask;
import imagecapture.CaptureQueue;
import imagecapture.RequestTracker;
import imagecapture.TrackedCapture;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.util.concurrent.ListenableFuture;

import net.vellanix.signatureapp.CameraActivity;
import net.vellanix.signatureapp.R;

import network.FutureAdapter;
import network.LogHelper;
import network.Checks;
import network.Threads;

import observers.StateObserver;

import outputs.SavedOutput;

import previewimpl.CallbackRegistry;
import previewimpl.PreviewMode;
import previewimpl.TextureViewHolder;

import surfaceprocessing.GlRenderer;
import surfaceprocessing.GlSurfaceProcessor;
import surfaceprocessing.InputSurfaceReleaser;
import surfaceprocessing.OutputSurface;
import surfaceprocessing.PendingCompletion;
import surfaceprocessing.PendingRequest;

import usecasebuilders.UseCaseBuilder;

public final class CameraTask implements Runnable {
    /**
     * Selects the switch branch in run(). Numbers 0 to 27 are named cases, and anything else falls
     * to the default.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, type, argument, unlike CameraCallbackTask.
     */
    public CameraTask(Object obj, int i, Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    // Hooks an output surface up to the processor and registers it with the renderer
    private void bindSurface() {
        GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
        OutputSurface output = (OutputSurface) this.argument;
        ThreadExecutor executor = processor.glExecutor;
        var listener = new TaskListener(processor, 1, output);
        boolean closeRequested;
        // The executor, listener and close flag are handled in one locked block. This way a close
        // requested before the listener existed is not lost, and it is replayed just below.
        synchronized (output.lock) {
            output.listenerExecutor = executor;
            output.eventListener = listener;
            closeRequested = output.closeRequested;
        }
        if (closeRequested) {
            output.requestClose();
        }
        Surface surface = output.surface;
        GlRenderer renderer = processor.renderer;
        // The renderer must be initialized and on its GL thread before its surface map is touched.
        renderer.checkInitialized(true);
        renderer.checkGlThread();
        HashMap surfaces = renderer.outputSurfaceMap;
        // A surface already in the map keeps its entry. New surfaces get the NO_OUTPUT_SURFACE
        // placeholder until something replaces it.
        if (!surfaces.containsKey(surface)) {
            surfaces.put(surface, GlRenderer.NO_OUTPUT_SURFACE);
        }
        processor.outputSurfaces.put(output, surface);
    }

    // Lets checked exceptions from run() pass through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The generic cast is erased, so the original Throwable is thrown as is, with no wrapping.
        throw (T) th;
    }

    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                case 0: {
                    ((ProfileInstallerInitializer) this.target).getClass();
                    Handler handler;
                    // From API 28 an asynchronous handler on the main looper is used, so its
                    // messages are not held back by synchronization barriers.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = Handler.createAsync(Looper.getMainLooper());
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        handler = new Handler(mainLooper);
                    }
                    // Math.max(1000, 1) is 1000, so the random part is 0 to 999. The total delay
                    // is therefore 5000 to 5999 ms.
                    int delay = new Random().nextInt(Math.max(1000, 1));
                    Context context = (Context) this.argument;
                    // Type 0 of LocaleInitTask then moves the profile write onto a background
                    // thread.
                    handler.postDelayed(new LocaleInitTask(context, 0), delay + 5000);
                    return;
                }
                case 1: {
                    String[] permissions = CameraActivity.PERMISSIONS;
                    // get() blocks until the camera provider future completes, and it throws if
                    // that future failed.
                    Future future = (ListenableFuture) this.target;
                    Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
                    CameraActivity activity = (CameraActivity) this.argument;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Object object = future.get();
                    Intrinsics.checkNotNullExpressionValue(object, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) object;
                    UseCaseBuilder previewBuilder = new UseCaseBuilder(5);
                    // The builder's mutable config is copied into immutable options and validated
                    // before the preview use case is built.
                    PreviewSettings settings = new PreviewSettings(ImmutableOptions.copyOf(previewBuilder.mutableConfig));
                    ConfigValidator.validate(settings);
                    PreviewUseCase preview = new PreviewUseCase(settings);
                    preview.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR;
                    Holder binding = activity.binding;
                    // The activity's view binding must already be set; otherwise a Kotlin
                    // uninitialized-property exception is thrown.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PreviewView previewView = (PreviewView) ((CoordinatorLayout) binding.primary).findViewById(R.id.viewFinder);
                    previewView.setImplementationMode(PreviewMode.COMPATIBLE);
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    // The capture use case is stored on the activity, so later capture requests
                    // can reach it.
                    activity.imageCapture = new UseCaseBuilder(4).build();
                    LensSelector cameraSelector = LensSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
                    try {
                        // Unbinding everything first leaves only this preview and capture pair
                        // bound. A binding failure is logged and not rethrown.
                        cameraProvider.unbindAll();
                        cameraProvider.bindToLifecycle(activity, cameraSelector, preview, activity.imageCapture);
                        return;
                    } catch (Exception e2) {
                        Log.e("InspectorLinkCamera", "Use case binding failed", e2);
                        return;
                    }
                }
                case 2:
                    bindSurface();
                    return;
                case 3:
                    ((GlSurfaceProcessor) this.target).pendingRequests.add((PendingRequest) this.argument);
                    return;
                case 4: {
                    GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
                    // Counts inputs before the surface is created, so the count covers every
                    // request handled.
                    processor.inputSurfaceCount = processor.inputSurfaceCount + 1;
                    GlRenderer renderer = processor.renderer;
                    renderer.checkInitialized(true);
                    renderer.checkGlThread();
                    // The texture is backed by the renderer's external texture id and sized to the
                    // requested resolution. For example, a 1920x1080 request gives a 1920x1080
                    // buffer.
                    SurfaceTexture texture = new SurfaceTexture(renderer.externalTextureId);
                    RequestedSurface request = (RequestedSurface) this.argument;
                    texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
                    Surface surface = new Surface(texture);
                    InputSurfaceReleaser releaser = new InputSurfaceReleaser(processor, texture, surface);
                    // The releaser gets both the texture and the surface, so they can be freed
                    // once the consumer releases the request.
                    request.provide(surface, processor.glExecutor, releaser);
                    // Frames are delivered to the processor on its GL handler, the same thread the
                    // renderer requires.
                    texture.setOnFrameAvailableListener(processor, processor.glHandler);
                    return;
                }
                case 5: {
                    OutputSurface output = (OutputSurface) this.target;
                    output.getClass();
                    ((ValueConsumer) ((AtomicReference) this.argument).get()).accept(new SurfaceOutputEvent(output));
                    return;
                }
                case 6:
                    ((PreviewView) ((ViewRef) this.target).view).surfaceProvider.onSurfaceRequested((RequestedSurface) this.argument);
                    return;
                case 7: {
                    TextureViewHolder holder = (TextureViewHolder) this.target;
                    RequestedSurface current = holder.surfaceRequest;
                    // The stored request and future are cleared only if they belong to this
                    // request. A newer request that replaced it stays untouched.
                    if (current != null && current == (RequestedSurface) this.argument) {
                        holder.surfaceRequest = null;
                        holder.surfaceFuture = null;
                    }
                    PendingCompletion completion = holder.pendingCompletion;
                    // Any pending completion is finished and dropped, so it fires at most once.
                    if (completion != null) {
                        completion.finish();
                        holder.pendingCompletion = null;
                    }
                    return;
                }
                case 8:
                    ((FontCallback) this.target).onTypefaceRetrieved((Typeface) this.argument);
                    return;
                case 9: {
                    Runnable task = (Runnable) this.argument;
                    SerialExecutor serialExecutor = (SerialExecutor) this.target;
                    serialExecutor.getClass();
                    try {
                        // The finally block runs scheduleNext even when the task throws, so later
                        // queued tasks still run in order.
                        task.run();
                        return;
                    } finally {
                        serialExecutor.scheduleNext();
                    }
                }
                case 10: {
                    CallbackRegistry registry = ((CameraController) this.target).callbackRegistry;
                    HashSet callbacks = (HashSet) registry.callbacks;
                    CaptureEventCallback callback = (CaptureEventCallback) this.argument;
                    // The callback is removed from both the set and the executor map, so no
                    // executor is left behind for it.
                    callbacks.remove(callback);
                    ((ArrayMap) registry.callbackExecutors).remove(callback);
                    return;
                }
                case 11: {
                    CameraController controller = (CameraController) this.target;
                    // Updating the session config yields an id that the resolver uses to complete
                    // the session future. The result or failure is then copied into the caller's
                    // completer.
                    long sessionId = controller.updateSessionConfig();
                    CompleterFuture sessionFuture = FutureAdapter.getFuture(new SessionUpdateResolver(controller, sessionId));
                    DirectExecutor directExecutor = ExecutorProvider.direct();
                    FutureChains.propagate(true, sessionFuture, (Completer) this.argument, directExecutor);
                    return;
                }
                case 12: {
                    CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.target;
                    adapter.getClass();
                    HashSet finished = new HashSet<>();
                    HashSet listeners = (HashSet) adapter.wrapped;
                    // Listeners that return true are collected and removed after the loop.
                    // Removing them inside the loop would break iteration over the same set.
                    for (CaptureResultListener listener : (HashSet<CaptureResultListener>) listeners) {
                        if (listener.onCaptureResult((TotalCaptureResult) this.argument)) {
                            finished.add(listener);
                        }
                    }
                    if (!finished.isEmpty()) {
                        listeners.removeAll(finished);
                    }
                    return;
                }
                case 13:
                    ((Surface) this.target).release();
                    ((SurfaceTexture) this.argument).release();
                    return;
                case 14: {
                    CameraImplementation camera = (CameraImplementation) this.target;
                    RepeatingUseCase repeating = camera.repeatingUseCase;
                    Completer completer = (Completer) this.argument;
                    Boolean attached;
                    // With no repeating use case, the answer is false. Otherwise the answer is
                    // whether the attach state reports that use case's id as attached.
                    if (repeating == null) {
                        attached = Boolean.FALSE;
                    } else {
                        String useCaseId = CameraImplementation.idOf(repeating);
                        attached = camera.attachState.isAttached(useCaseId);
                    }
                    completer.set(attached);
                    return;
                }
                case 15: {
                    CameraImplementation camera = (CameraImplementation) this.target;
                    camera.getClass();
                    String str = (String) this.argument;
                    StringBuilder sb = new StringBuilder("Use case ");
                    sb.append(str);
                    sb.append(" INACTIVE");
                    camera.debugLog(sb.toString(), null);
                    LinkedHashMap linkedHashMap = (LinkedHashMap) camera.attachState.attachInfo;
                    // Marking the use case inactive drops its entry only when it is also detached.
                    // An attached but inactive use case keeps its record.
                    if (linkedHashMap.containsKey(str)) {
                        AttachInfo info = (AttachInfo) linkedHashMap.get(str);
                        info.active = false;
                        if (!info.attached) {
                            linkedHashMap.remove(str);
                        }
                    }
                    // The session is rebuilt after every call, even for an id that was never
                    // tracked.
                    camera.updateSession();
                    return;
                }
                case 16:
                    ((HashSet) ((CameraController) this.target).resultListeners.members).remove((CaptureResultListener) this.argument);
                    return;
                case 17:
                    ((SessionCloser) this.target).attachCompleter((Completer) this.argument);
                    return;
                case 18: {
                    StateObserver observer = (StateObserver) this.target;
                    observer.getClass();
                    ((ValueSink) this.argument).accept(observer);
                    return;
                }
                case 19: {
                    CameraStateEvent event = (CameraStateEvent) this.target;
                    event.getClass();
                    ((ValueSink) this.argument).accept(event);
                    return;
                }
                case 20:
                    ((SurfaceRequestListener) this.target).onSurfaceRequested((RequestedSurface) this.argument);
                    return;
                case 21: {
                    RequestTracker tracker = ((TrackedCapture) this.target).tracker;
                    tracker.getClass();
                    // Tracker callbacks must run on the main thread, a rule enforced again by each
                    // result branch below.
                    Threads.checkMainThread();
                    boolean aborted = tracker.aborted;
                    AutoCloseable image = (CapturedImage) this.argument;
                    // After an abort the captured image is closed so its buffer is freed. No
                    // callback fires.
                    if (aborted) {
                        image.close();
                    } else {
                        // The capture stage future must be done before a final result is accepted.
                        Checks.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureStage.future.isDone());
                        tracker.markCaptured();
                        CallbackDispatcher dispatcher = tracker.dispatcher;
                        dispatcher.getClass();
                        // Callback type 0 carries the image to the user callback on the
                        // dispatcher's executor.
                        dispatcher.executor.execute(new CallbackTask(dispatcher, image, 0));
                    }
                    return;
                }
                case 22: {
                    RequestTracker tracker = ((TrackedCapture) this.target).tracker;
                    tracker.getClass();
                    Threads.checkMainThread();
                    if (!tracker.aborted) {
                        Checks.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureStage.future.isDone());
                        tracker.markCaptured();
                        CallbackDispatcher dispatcher = tracker.dispatcher;
                        dispatcher.getClass();
                        SavedOutput output = (SavedOutput) this.argument;
                        // Saved output goes out as CameraTask 27 on the dispatcher's executor.
                        dispatcher.executor.execute(new CameraTask(dispatcher, 27, output));
                    }
                    return;
                }
                case 23: {
                    RequestTracker tracker = ((TrackedCapture) this.target).tracker;
                    tracker.getClass();
                    Threads.checkMainThread();
                    // A bitmap is only an intermediate result here. It skips the capture-stage
                    // check and does not mark the tracker captured.
                    if (!tracker.aborted) {
                        CallbackDispatcher dispatcher = tracker.dispatcher;
                        dispatcher.getClass();
                        Bitmap bitmap = (Bitmap) this.argument;
                        dispatcher.executor.execute(new CallbackTask(dispatcher, bitmap, 1));
                    }
                    return;
                }
                case 24: {
                    RequestTracker tracker = ((TrackedCapture) this.target).tracker;
                    tracker.getClass();
                    Threads.checkMainThread();
                    if (!tracker.aborted) {
                        Checks.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureStage.future.isDone());
                        tracker.markCaptured();
                        Threads.checkMainThread();
                        CallbackDispatcher dispatcher = tracker.dispatcher;
                        dispatcher.getClass();
                        CaptureException error = (CaptureException) this.argument;
                        // An error is also a final result, so it is marked captured and sent as
                        // CameraTask 26.
                        dispatcher.executor.execute(new CameraTask(dispatcher, 26, error));
                    }
                    return;
                }
                case 25:
                    ((CaptureQueue) this.target).inFlightTrackers.remove((RequestTracker) this.argument);
                    return;
                case 26: {
                    // A saved callback must be present; without one this throws. With one, the
                    // error is only logged.
                    if (((CallbackDispatcher) this.target).savedCallback == null) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    Throwable th = (CaptureException) this.argument;
                    Intrinsics.checkNotNullParameter(th, "exc");
                    Log.e("InspectorLinkCamera", "Photo capture failed: " + th.getMessage(), th);
                    return;
                }
                case 27: {
                    // The saved callback holds the output file as primary and the activity as
                    // secondary.
                    Holder savedCallback = ((CallbackDispatcher) this.target).savedCallback;
                    Objects.requireNonNull(savedCallback);
                    Objects.requireNonNull((SavedOutput) this.argument);
                    File file = (File) savedCallback.primary;
                    BitmapFactory.decodeFile(file.toString());
                    StringBuilder sb2 = new StringBuilder("Photo capture succeeded: ");
                    sb2.append(Uri.fromFile(file));
                    String message = sb2.toString();
                    CameraActivity activity = (CameraActivity) savedCallback.secondary;
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity.getBaseContext(), message, 0).show();
                    Log.d("InspectorLinkCamera", message);
                    // The file path and the activity's image name are returned as extras. Result
                    // -1 is RESULT_OK, and the activity then closes.
                    Intent intent = new Intent();
                    intent.putExtra("ImageFile", file.toString());
                    intent.putExtra("Filename", activity.imageName);
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
                default: {
                    ManagedSurface managedSurface = (ManagedSurface) this.target;
                    String stackTrace = (String) this.argument;
                    managedSurface.getClass();
                    try {
                        // get() blocks until the surface's termination future completes.
                        managedSurface.terminationFuture.get();
                        // A normal termination decrements the in-use counter and logs it against
                        // the total.
                        managedSurface.printCounts(ManagedSurface.USED_COUNT.decrementAndGet(), ManagedSurface.TOTAL_COUNT.get(), "Surface terminated");
                        return;
                    } catch (Exception e) {
                        // The argument string is the stack trace captured when the watcher was set
                        // up. It is logged to show where the surface was created.
                        LogHelper.log("DeferrableSurface",
                                "Unexpected surface termination for " + managedSurface + "\nStack Trace:\n" + stackTrace);
                        // The closed flag and use count are read under the surface's lock, so the
                        // message shows a consistent snapshot.
                        synchronized (managedSurface.lock) {
                            throw new IllegalArgumentException(String.format(
                                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    managedSurface, Boolean.valueOf(managedSurface.closed), Integer.valueOf(managedSurface.useCount)), e);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from get(), leaves run() unchanged.
            throw rethrow(thrown);
        }
    }
}
