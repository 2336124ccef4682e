// Stand-in for the ML Kit telemetry image formats.
package logging;

public enum ImageFormat {
    BITMAP
}
