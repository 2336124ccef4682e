/*
 * Runs one background job picked by action. Action 0 refreshes SignatureCache at most once a
 * minute. With no username it stores one built-in entry. Otherwise it sends a GET to
 * Settings.apiUrl with the stored credentials and replaces the cache with one PendingSignature per
 * item of the "SignatureResponse" array. Action 1 does nothing, and any other action only writes a
 * debug log line.
 */
package app.signature;

import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

import net.vellanix.signatureapp.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.HttpRequest;

public final class SignatureFetchTask
implements Runnable {
    public final int action;

    public SignatureFetchTask(int action) {
        this.action = action;
    }

    private final void idle() {}

    @Override
    public void run() {
        try {
            switch (this.action) {
                case 0: {
                    long l = System.currentTimeMillis();
                    // A run within 60 000 ms of the last stamped fetch returns at once; with
                    // lastFetchTime still 0 the first run always passes.
                    if (l - SignatureCache.lastFetchTime > 60_000) {
                        Object object = Settings.apiUrl + "signature?includeCompleted=False";
                        // This branch leaves lastFetchTime unchanged, so every action-0 run with
                        // no username rebuilds the built-in entry.
                        if (Settings.username.equals("")) {
                            // No username configured: use a single built-in entry.
                            ReentrantLock reentrantLock = SignatureCache.lock;
                            reentrantLock.lock();
                            SignatureCache.signatures.clear();
                            PendingSignature pendingSignature = new PendingSignature();
                            pendingSignature.imageBase64 = "";
                            pendingSignature.reference = "ABC123";
                            pendingSignature.type = "DELIVERY";
                            SignatureCache.signatures.put("ABC123", pendingSignature);
                            reentrantLock.unlock();
                        } else {
                            object = HttpRequest.send((String)object, "GET", null, Settings.username, Settings.password);
                            // A null response skips parsing but still stamps lastFetchTime, so the
                            // next attempt waits a full minute.
                            if (object != null) {
                                // A missing "SignatureResponse" array or entry field throws
                                // JSONException, which ends the run; the finally below frees the lock.
                                object = new JSONObject((String)object).getJSONArray("SignatureResponse");
                                SignatureCache.lock.lock();
                                try {
                                    // Clearing and refilling under the lock means lock holders see
                                    // either the old set or the complete new one; if an item lacks
                                    // a field, the cache keeps only the items before it.
                                    SignatureCache.signatures.clear();
                                    int n = ((JSONArray)object).length();
                                    for (int i = 0; i < n; ++i) {
                                        Object object2 = ((JSONArray)object).getJSONObject(i);
                                        String string = ((JSONObject)object2).getString("Id");
                                        String string2 = ((JSONObject)object2).getString("Type");
                                        object2 = ((JSONObject)object2).getString("ImageBase64");
                                        PendingSignature pendingSignature = new PendingSignature();
                                        pendingSignature.imageBase64 = (String)object2;
                                        // Id is both the map key and the reference shown in the
                                        // list, so a repeated Id keeps the last item.
                                        pendingSignature.reference = string;
                                        pendingSignature.type = string2;
                                        SignatureCache.signatures.put(string, pendingSignature);
                                    }
                                } finally {
                                    SignatureCache.lock.unlock();
                                }
                            }
                            SignatureCache.lastFetchTime = System.currentTimeMillis();
                        }
                    }
                    return;
                }
                case 1:
                    break;
                default: {
                    Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                    break;
                }
            }
        } catch (JSONException jsonException) {
            // An answer that isn't the expected JSON leaves lastFetchTime as it was.
        } catch (Throwable throwable) {
            // Any other failure, checked or not, ends the task on its thread and is not logged here.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable leaves run
        // unchanged; the return type lets callers write throw.
        throw (T) thrown;
    }
}
