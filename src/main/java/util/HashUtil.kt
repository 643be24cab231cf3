package util

import java.security.MessageDigest

object HashUtil {
    /** SHA-256 of the UTF-8 bytes, as lowercase hex. */
    fun hash(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
