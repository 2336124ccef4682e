// Stand-in for the ML Kit telemetry log event.
package events;

import common.RequestBuilder;
import logging.InputImageEvent;

public class ImageRequest {
    public final int kind;
    public final InputImageEvent inputImageEvent;

    public ImageRequest(RequestBuilder builder) {
        kind = builder.kind;
        inputImageEvent = builder.inputImageEvent;
    }

    @Override
    public String toString() {
        return "ImageRequest{kind=" + kind + ", " + inputImageEvent + "}";
    }
}
