// Stand-in for the ML Kit telemetry image sources.
package logging;

public enum ImageSource {
    BITMAP
}
