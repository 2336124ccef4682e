/*
 * Opens a named asset and reports outcomes through a ResultCallback. The constructor stores the
 * collaborators and picks a byte block matching the running API level. Results go through
 * dispatchResult, which wraps the id and payload in a task of type 0 and runs it on the supplied
 * executor. The callback is therefore invoked on that executor rather than the caller's thread.
 */
package app.camera.util;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    /**
     * Read back by CameraCallbackTask type 0 when a result is delivered.
     */
    public final ResultCallback callback;
    public boolean closed = false;
    public ProfileData[] decodeTables;
    public byte[] decodeKey;
    /**
     * Kept for the caller; nothing in this class reads or writes the file.
     */
    public final File cacheFile;
    public final String assetName;
    /**
     * Null on API levels with no matching block, so readers must handle null.
     */
    public final byte[] signature;
    public final Executor executor;

    /**
     * The AssetManager argument is not stored; later opens take one as a parameter.
     */
    public AssetFileLoader(AssetManager assetManager, Executor executor,
                           ResultCallback callback, String assetName, File cacheFile) {
        this.assetName = assetName;
        this.executor = executor;
        this.callback = callback;
        this.cacheFile = cacheFile;
        // Byte block matching the running API level, none outside 24..34
        int sdk = Build.VERSION.SDK_INT;
        byte[] block = null;
        if (sdk >= 24 && sdk <= 34) {
            // Several levels share one block: 24 and 25, 28 to 30, and 31 to 34.
            switch (sdk) {
                case 24:
                case 25:
                    block = ProfileSupport.FORMAT_API_24;
                    break;
                case 26:
                    block = ProfileSupport.FORMAT_API_26;
                    break;
                case 27:
                    block = ProfileSupport.FORMAT_API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    block = ProfileSupport.FORMAT_API_28;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    block = ProfileSupport.FORMAT_API_31;
                    break;
                default:
                    break;
            }
        }
        this.signature = block;
    }

    /**
     * Returns null instead of throwing when the asset is missing. Other IOExceptions still
     * propagate.
     */
    public final FileInputStream openFileInputStream(AssetManager assetManager, String s) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = assetManager.openFd(s).createInputStream();
        } catch (FileNotFoundException fileNotFoundException) {
            String message = fileNotFoundException.getMessage();
            // A not-found message mentioning compression is reported through onCompressedAsset.
            // The stream stays null either way.
            if (message != null && message.contains("compressed")) {
                this.callback.onCompressedAsset();
            }
        }
        return fileInputStream;
    }

    public final void dispatchResult(int i, Serializable obj) {
        // Type 0 makes the task call this loader's callback.onResult(i, obj) when the executor
        // runs it.
        var callbackTask = new CameraCallbackTask(i, 0, this, obj);
        this.executor.execute(callbackTask);
    }

}
