/*
 * Uploads queued signatures to the Signature/add endpoint when the device reports a network
 * connection. A signature leaves the shared pending map once the server answers with Success
 * "true", or at once if it has no username. syncLock is held for the whole pass. pendingLock is
 * held only while the map is read or changed, so the network calls run without it.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import app.signature.PendingSignature
import net.vellanix.signatureapp.Settings
import org.json.JSONException
import org.json.JSONObject

object SignatureUploader
{  @JvmStatic fun uploadPending(context: Context)
   {  PendingSignature.syncLock.lock()

      try
      {  val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
         val netInfo = cm.activeNetworkInfo
         // A null activeNetworkInfo counts as offline, and nothing is sent.
         val isOnline = netInfo?.isConnectedOrConnecting ?: false

         if (isOnline)
         {  PendingSignature.pendingLock.lock()

            // pendingLock is released on both branches: after the copy here, or by the else below
            // when the map is empty.
            if (PendingSignature.pending.size > 0)
            {  val toUpload = ArrayList<PendingSignature>()

               // Values are copied so that each HTTP call runs while pendingLock is free.
               try { for (e in PendingSignature.pending) toUpload.add(e.value)  }
               finally { PendingSignature.pendingLock.unlock() }

               // Skicka signaturer till servern

               for (sig in toUpload)
               {  val url = Settings.apiUrl + "Signature" + "/" + "add"
                  val json = JSONObject()
                  json.put("Id", sig.reference)
                  json.put("Name", sig.name)
                  json.put("ImageBase64", sig.imageBase64)
                  json.put("Type", sig.type)

                  // Entries with an empty username are dropped without being sent.
                  if (sig.username == "")
                  {  PendingSignature.pendingLock.lock()
                     PendingSignature.pending.remove(sig.uuid)
                     PendingSignature.pendingLock.unlock()
                  }
                  else
                  {  val response = HttpRequest.send(url, "POST", json,
                                      sig.username, sig.password)

                     if (response != null)
                     {  val commit = try { JSONObject(response) } catch (ex: JSONException) { JSONObject() }

                        if (commit.optString("Success") == "true")
                        {  PendingSignature.pendingLock.lock()
                           PendingSignature.pending.remove(sig.uuid)
                           PendingSignature.pendingLock.unlock()
                        }
                     }
                  }
               }
            }
            else PendingSignature.pendingLock.unlock()
         }
      }
      finally { PendingSignature.syncLock.unlock() }
   }
}
