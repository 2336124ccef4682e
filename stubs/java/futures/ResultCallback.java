// Stand-in for CameraX FutureCallback.
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void abort(Throwable throwable);
}
