package pool;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectPoolTest {
    // The last instance put in is the first handed out; an empty pool gives null.
    @Test
    public void lastInFirstOut() {
        ObjectPool pool = new ObjectPool(3);
        pool.push("a");
        pool.release("b");
        assertEquals("b", pool.pop());
        assertEquals("a", pool.pop());
        assertNull(pool.pop());
    }

    // A full pool refuses release and silently drops push.
    @Test
    public void fullPoolKeepsWhatItHas() {
        ObjectPool pool = new ObjectPool(1);
        assertTrue(pool.release("a"));
        assertFalse(pool.release("b"));
        pool.push("c");
        assertEquals("a", pool.pop());
        assertNull(pool.pop());
    }

    // release refuses an instance already pooled (by identity); push does not check.
    @Test
    public void releaseRefusesTheSameInstanceTwice() {
        ObjectPool pool = new ObjectPool();
        String a = "a";
        pool.push(a);
        pool.push(a);
        assertTrue(pool.release(new String(a)));
        try {
            pool.release(a);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Already in the pool!", e.getMessage());
        }
        assertEquals(3, pool.getCount());
    }
}
