/*
 * Sends a single HTTP request through HttpURLConnection, optionally with Basic credentials, and
 * returns the response body decoded as UTF-8. The one method works in two phases: the first
 * configures and connects, and the second writes a POST body and reads the reply. Each phase has
 * its own catch that returns null.
 */
package network

import android.os.Build
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

object HttpRequest
{  @JvmStatic @Throws(IOException::class)
   // Returns the body only for HTTP 200. Setup, connect, write or read failures and non-200
   // statuses give null, and the connection is released.
   fun send(host: String, httpMethod: String?, body: JSONObject?, username: String, password: String): String?
   {  var response = ""

      // Declared outside the first try so the second block can use connection; the first catch
      // returns, so connection is always assigned past that point.
      val url: URL
      val connection: HttpURLConnection

      try
      {  url = URL(host)
         connection = url.openConnection() as HttpURLConnection
         // Milliseconds: up to 10 s to connect and 30 s for each blocking read.
         connection.connectTimeout = 10000
         connection.readTimeout = 30000
         connection.requestMethod = httpMethod
         connection.useCaches = false

         // HTTP Auth

         if (username != "")
         {  val userCredentials = "$username:$password"

            // Credentials a and b give the text a:b, which encodes to YTpi, so the header reads
            // Basic YTpi.
            val basic = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                           Base64.getEncoder().encode(userCredentials.toByteArray(Charsets.UTF_8)).
                           toString(Charsets.UTF_8) else TODO("VERSION.SDK_INT < O")

            connection.setRequestProperty("Authorization", "Basic $basic")
            connection.setRequestProperty("DDAPI-Origin", "Test client")
         }

         // Accept MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM

         if (httpMethod == "POST") connection.setRequestProperty("Content-Type", "application/json")
         connection.setRequestProperty("Accept", "application/json")
         // doOutput has to be set before connect(), because the body is written only after
         // connecting.
         if (httpMethod == "POST") connection.doOutput = true

         // Connect MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM

         connection.connect()
      }
      catch (ex: Exception) { return null }

      try
      {  if (httpMethod == "POST")
         {  val outputStream = connection.outputStream
            // A null body becomes the text null through toString(), and that text is sent.
            val bytes = body.toString().toByteArray(Charsets.UTF_8)
            outputStream.write(bytes)
            outputStream.close()
         }

         // Inbound MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM

         val statusCode = connection.responseCode

         connection.responseMessage

         val length = connection.contentLength

         if (statusCode == HttpURLConnection.HTTP_OK)
         {  val inStream = connection.inputStream
            val input = BufferedInputStream(inStream)
            var data: ByteArray

            // With an unknown length (-1), reading goes on until read() returns 0 or -1; otherwise
            // exactly length bytes are read.
            if (length == -1)
            {  val outStream = ByteArrayOutputStream()
               val buf = ByteArray(10000)
               var c = 1

               while (c > 0)
               {  c = input.read(buf, 0, buf.size)

                  if (c > 0) outStream.write(buf, 0, c)
               }

               data = outStream.toByteArray() // Data saknar null på slutet
            }
            else
            {  val outStream = ByteArrayOutputStream(minOf(length, 10000))
               val buf = ByteArray(10000)
               var n = 0

               // Each read asks for at most the bytes still missing, so a length of 25000 takes
               // reads of 10000, 10000 and 5000; an early end of stream throws, and the method
               // gives null.
               while (n < length)
               {  val p = input.read(buf, 0, minOf(buf.size, length - n))
                  if (p < 0) throw IOException("Unexpected end of stream")
                  outStream.write(buf, 0, p)
                  n += p
               }

               data = outStream.toByteArray()
            }

            input.close()

            response = String(data, Charsets.UTF_8)

            return response
         }
         else return null
      }
      catch (ex: IOException) { return null }
      finally { connection.disconnect() }
   }
}
