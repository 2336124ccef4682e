// Stand-in for the ML Kit telemetry log-event builder.
package common;

import logging.InputImageEvent;

public class RequestBuilder {
    public final int kind;
    public InputImageEvent inputImageEvent;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
