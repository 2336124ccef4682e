// Stand-in for CameraX LiveDataObservable observer.
package observers;

public final class StateObserver {
}
