// Stand-in for the ML Kit Barcode (a wrapper around its barcode source).
package items;

import app.compat.CompatHolder;

public class SignatureItem {
    public final CompatHolder holder;

    public SignatureItem(CompatHolder holder) {
        this.holder = holder;
    }
}
