// Stand-in for CameraX ImageCapture.
package camera;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import app.camera.util.CameraTask;
import cameracore.CaptureException;
import holders.Holder;
import imagecapture.CallbackDispatcher;
import imagecapture.CaptureQueue;
import imagecapture.RequestTracker;
import imagecapture.TrackedCapture;
import network.Threads;
import outputs.SavedOutput;

public final class CaptureUseCase extends UseCase {
    public final CaptureQueue queue = new CaptureQueue();

    public void takePicture(OutputFileOptions options, Executor executor, Holder callback) {
        Threads.checkMainThread();
        CallbackDispatcher dispatcher = new CallbackDispatcher(executor, callback);
        if (camera == null) {
            executor.execute(new CameraTask(dispatcher, 26, new CaptureException("Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        RequestTracker tracker = new RequestTracker(dispatcher);
        queue.inFlightTrackers.add(tracker);
        Object result;
        // Writes the JPEG synchronously on the calling main thread; CameraX captures and saves in
        // the background.
        try (FileOutputStream out = new FileOutputStream(options.file)) {
            if (!camera.frame().compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG compression failed");
            }
            result = new SavedOutput();
        } catch (Exception e) {
            result = new CaptureException("Failed to write the image to " + options.file, e);
        }
        tracker.captureStage.set(null);
        new CameraTask(new TrackedCapture(tracker), result instanceof SavedOutput ? 22 : 24, result).run();
        new CameraTask(queue, 25, tracker).run();
    }
}
