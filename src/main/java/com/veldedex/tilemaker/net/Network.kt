/*
 * Uploads a bitmap tile to a host over HTTP POST on a background thread. The image becomes a PNG
 * data URL sent as a form field, and the response text or an error comes back through a callback.
 */
package com.veldedex.tilemaker.net

import android.graphics.Bitmap
import android.util.Base64

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import org.jetbrains.anko.doAsync

object Network {

    /**
     * The whole body runs inside doAsync, so result is called on the background thread, not the
     * caller's thread.
     */
    fun uploadTile(host: String, image: Bitmap, result: (String?, Exception?) -> Unit) = doAsync {
        try {
            val url = URL("$host/TilesAPI/saveTile/?ajax")

            val outputStream = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            // NO_WRAP keeps the Base64 on one line, which is then prefixed so the field is a
            // complete data URL.
            val base64 = "data:image/png;base64,${Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)}"

            // Both values are URL-encoded because Base64 contains '+', '/' and '=', which form
            // encoding would otherwise misread.
            val postData = "TileData=" + "{}".urlEncoded + "&TileImage=" + base64.urlEncoded

            val postDataBytes = postData.toByteArray(Charsets.UTF_8)

            val connection = url.openConnection() as HttpURLConnection
            connection.apply {
                doInput = true
                doOutput = true
                useCaches = false
                requestMethod = "POST"
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                setRequestProperty("Connection", "keep-alive")
                setRequestProperty("Accept", "*/*")
                // The length is the UTF-8 byte count of the body, not its character count.
                setRequestProperty("Content-Length", postDataBytes.size.toString())
                setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )")
            }

            val postStream = DataOutputStream(connection.outputStream)
            postStream.write(postDataBytes)
            connection.outputStream.flush()
            postStream.close()

            val inStream = connection.inputStream
            // Lines are rejoined with CRLF, so the body's original line endings are not kept and
            // any trailing newline is dropped.
            val inString = BufferedReader(InputStreamReader(inStream, Charsets.UTF_8))
                .use { it.lineSequence().joinToString(separator = "\r\n") }

            // A null error stream counts as success, and the body already read is passed on;
            // otherwise the callback gets (null, null).
            if (connection.errorStream == null) {
                result(inString, null)
            } else {
                result(null, null)
            }
            connection.disconnect()

        } catch (e: Exception) {
            // Any exception here, such as a bad URL or an I/O failure, reaches the callback as
            // (null, e).
            result(null, e)
        }
    }
}

private val String.urlEncoded: String get() = URLEncoder.encode(this, "UTF-8")
