// Stand-in for CameraX ProcessCameraProvider's CameraX-initialisation resolver.
package resolver;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.signature.CallbackFunction;
import app.signature.FunctionListenerAdapter;

import camera.CameraProvider;
import completers.Completer;
import completers.Resolver;
import executors.ExecutorProvider;
import futures.ChainedFuture;
import futures.FutureChains;

public final class FutureResolver implements Resolver {
    public final ProcessCameraProvider provider;
    public final CameraProvider cameraX;

    public FutureResolver(ProcessCameraProvider provider, int kind, CameraProvider cameraX) {
        this.provider = provider;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        synchronized (provider.lock) {
            ChainedFuture initialized = FutureChains.transform(provider.shutdownFuture,
                    new FunctionListenerAdapter(new CallbackFunction(2, cameraX)), ExecutorProvider.direct());
            initialized.addListener(() -> {
                try {
                    initialized.get();
                    completer.set(cameraX);
                } catch (Throwable t) {
                    completer.future.fail(t);
                }
            }, ExecutorProvider.direct());
        }
        return "ProcessCameraProvider-initializeCameraX";
    }
}
