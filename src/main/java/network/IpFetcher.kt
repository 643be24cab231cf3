/*
 * Fetches the public IP from a plain-text lookup service with one HTTP GET, giving 5 s each to
 * connect and to read, and always disconnects afterwards.
 */
package network

import java.net.HttpURLConnection
import java.net.URL

/** Asks an IP lookup service, which answers the caller's address as plain text. */
class IpFetcher(private val serviceUrl: String) {
    fun fetchIp(): IpResult {
        val connection = URL(serviceUrl).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        return try {
            // A non-200 answer or a blank body yields a null ip. Connection errors and timeouts
            // propagate as exceptions.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                IpResult(connection.inputStream.bufferedReader().readText().trim().ifEmpty { null })
            } else {
                IpResult(null)
            }
        } finally {
            connection.disconnect()
        }
    }
}
