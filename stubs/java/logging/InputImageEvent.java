// Stand-in for the ML Kit telemetry input-image event.
package logging;

import builders.InputImageBuilder;

public class InputImageEvent {
    public final ImageSource source;
    public final ImageFormat format;
    public final int byteCount;
    public final int height;
    public final int width;
    public final long durationMs;
    public final int rotation;

    public InputImageEvent(InputImageBuilder builder) {
        source = builder.source;
        format = builder.format;
        byteCount = builder.byteCount;
        height = builder.height;
        width = builder.width;
        durationMs = builder.durationMs;
        rotation = builder.rotation;
    }

    @Override
    public String toString() {
        return "InputImageEvent{source=" + source + ", format=" + format + ", byteCount=" + byteCount + ", height=" + height
                + ", width=" + width + ", durationMs=" + durationMs + ", rotation=" + rotation + "}";
    }
}
