package app.signature;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One signature: a saved one waiting for upload (kept in pending under its uuid), or a reference
 * fetched from the server (kept in SignatureCache).
 */
public final class PendingSignature {
    /** Guards pending. */
    public static final ReentrantLock pendingLock = new ReentrantLock();
    /** Lets one upload run at a time. */
    public static final ReentrantLock syncLock = new ReentrantLock();
    public static final HashMap<String, PendingSignature> pending = new HashMap<>();

    public String uuid;
    public String reference;
    public String name;
    public String imageBase64;
    public String type;
    public String username;
    public String password;
}
