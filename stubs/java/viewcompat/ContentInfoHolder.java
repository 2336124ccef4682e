// Stand-in for AndroidX ContentInfoCompat.
package viewcompat;

public final class ContentInfoHolder {
    public ContentInfoHolder(ContentCompat compat) {
    }
}
