/*
 * Describes the configuration's first locale in JSON: its language and country codes, a readable
 * name and a BCP 47 tag.
 */
package device.info

import android.content.Context
import org.json.JSONObject

class LocalLanguageCollector {
    companion object {
        /** The first locale of the configuration. */
        fun collect(context: Context): JSONObject {
            // locales[0] is the user's top preference, and displayName is written in the default
            // locale's language.
            val locale = context.resources.configuration.locales[0]
            return JSONObject()
                .put("language", locale.language)
                .put("country", locale.country)
                .put("displayName", locale.displayName)
                .put("tag", locale.toLanguageTag())
        }
    }
}
