// Stand-in for AndroidX ArraySet's iterator.
package collections;

import java.util.Iterator;

public final class ReferenceSetIterator implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public ReferenceSetIterator(ReferenceSet set) {
        iterator = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
