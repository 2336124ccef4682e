// Stand-in for AndroidX ArraySet of delegate references.
package collections;

import java.util.LinkedHashSet;

public final class ReferenceSet extends LinkedHashSet<Object> {
}
