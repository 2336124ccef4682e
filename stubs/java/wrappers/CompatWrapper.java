// Stand-in for CameraX's camera2 compat base wrappers (device or session with its executor).
package wrappers;

public class CompatWrapper {
    public final Object wrapped;
    public final Object executor;

    public CompatWrapper(Object wrapped, Object executor) {
        this.wrapped = wrapped;
        this.executor = executor;
    }

    // Stand-in for AndroidX EmojiEditTextHelper's helper; no emoji processing is available here.
    public CompatWrapper(android.widget.EditText editText) {
        this(editText, null);
    }
}
