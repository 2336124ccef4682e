// Stand-in for CameraX ImageCapture.OutputFileResults.
package outputs;

public final class SavedOutput {
}
