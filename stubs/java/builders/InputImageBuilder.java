// Stand-in for the ML Kit telemetry input-image event builder.
package builders;

import logging.ImageFormat;
import logging.ImageSource;

public class InputImageBuilder {
    public ImageSource source;
    public ImageFormat format;
    public int byteCount;
    public int height;
    public int width;
    public long durationMs;
    public int rotation;
}
