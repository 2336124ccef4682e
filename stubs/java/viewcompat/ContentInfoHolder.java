// Stand-in for AndroidX ContentInfoCompat.
package viewcompat;

public final class ContentInfoHolder {
    public final ContentCompat compat;

    public ContentInfoHolder(ContentCompat compat) {
        this.compat = compat;
    }
}
