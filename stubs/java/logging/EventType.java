// Stand-in for the ML Kit telemetry event types.
package logging;

public enum EventType {
    INPUT_IMAGE_CONSTRUCTION
}
