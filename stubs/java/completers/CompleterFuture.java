// Stand-in for AndroidX CallbackToFutureAdapter's future: a settable, thread-safe ListenableFuture.
package completers;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;

public class CompleterFuture implements ListenableFuture {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable error;

    public static CompleterFuture done(Object value) {
        CompleterFuture future = new CompleterFuture();
        future.complete(value, null);
        return future;
    }

    public boolean complete(Object value, Throwable error) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.error = error;
            notifyAll();
        }
        // An exception thrown by one listener's executor stops the rest here, where Guava-style
        // futures log it and go on.
        for (Runnable listener : listeners) {
            listener.run();
        }
        return true;
    }

    public void completeFrom(Future future) {
        try {
            complete(future.get(), null);
        } catch (Throwable t) {
            fail(t);
        }
    }

    public boolean fail(Throwable error) {
        return complete(null, error instanceof ExecutionException ? error.getCause() : error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, new CancellationException());
    }

    @Override
    public synchronized boolean isCancelled() {
        return error instanceof CancellationException;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (error instanceof CancellationException) {
            throw (CancellationException) error;
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
