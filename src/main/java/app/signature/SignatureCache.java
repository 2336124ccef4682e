/*
 * Holds the fetched signature entries keyed by reference, the lock guarding them and the time of
 * the last fetch.
 */
package app.signature;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public abstract class SignatureCache
{
    public static long lastFetchTime = 0L;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final HashMap signatures = new HashMap();

    static {
        new ReentrantLock();
    }
}
