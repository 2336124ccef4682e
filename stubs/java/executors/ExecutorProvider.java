// Stand-in for CameraX CameraXExecutors.
package executors;

public final class ExecutorProvider {
    private static final DirectExecutor DIRECT = new DirectExecutor();

    public static DirectExecutor direct() {
        return DIRECT;
    }
}
