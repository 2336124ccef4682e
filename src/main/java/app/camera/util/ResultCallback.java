/*
 * Receives numbered results and a notice about compressed assets.
 */
package app.camera.util;

import java.io.Serializable;

public interface ResultCallback
{
    /**
     * The id is the code passed to AssetFileLoader.dispatchResult.
     */
    void onResult(int id, Serializable serializable);

    void onCompressedAsset();

}
