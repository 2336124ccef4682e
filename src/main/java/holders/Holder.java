package holders;

/**
 * Two values and the kind that tells what they are: the camera screen's root and toolbar (kind 8),
 * or a saved image's file and its activity (kind 6).
 */
public final class Holder {
    public final Object primary;
    public final int kind;
    public final Object secondary;

    public Holder(Object primary, int kind, Object secondary) {
        this.primary = primary;
        this.kind = kind;
        this.secondary = secondary;
    }
}
