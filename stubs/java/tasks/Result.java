// Stand-in for the Play services Task (one-shot, thread-safe completion).
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Result {
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Play services wraps the failure in RuntimeExecutionException, not a plain
            // RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object value, Exception failure) {
        ArrayList<Runnable> dispatches;
        synchronized (this) {
            // Play services throws DuplicateTaskCompletionException, a subclass of
            // IllegalStateException, on a second completion.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            dispatches = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable dispatch : dispatches) {
            dispatch.run();
        }
    }

    // Queues the dispatch until completion, or runs it at once when already complete.
    private void addListener(Runnable dispatch) {
        synchronized (this) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public void addOnSuccessListener(Executor executor, SuccessListener listener) {
        addListener(() -> executor.execute(() -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        }));
    }

    public void addOnFailureListener(Executor executor, FailureListener listener) {
        addListener(() -> executor.execute(() -> {
            if (!isSuccessful()) {
                listener.onFailure(exception);
            }
        }));
    }
}
