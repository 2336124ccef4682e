// Stand-in for CameraX's camera2 compat base wrappers (device or session with its executor).
package wrappers;

public class CompatWrapper {
    public CompatWrapper(Object wrapped, Object executor) {
    }

    // Stand-in for AndroidX EmojiEditTextHelper's helper; no emoji processing is available here.
    public CompatWrapper(android.widget.EditText editText) {
        this(editText, null);
    }
}
