/*
 * Reads the network and SIM operator names, their country codes and the phone type from
 * TelephonyManager into JSON.
 */
package device.info

import android.content.Context
import android.telephony.TelephonyManager
import org.json.JSONObject

class CarrierInfoCollector {
    companion object {
        fun collect(context: Context): JSONObject {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // phoneType is stored as the raw TelephonyManager constant, not as a name.
            return JSONObject()
                .put("networkOperatorName", telephony.networkOperatorName)
                .put("networkCountryIso", telephony.networkCountryIso)
                .put("simOperatorName", telephony.simOperatorName)
                .put("simCountryIso", telephony.simCountryIso)
                .put("phoneType", telephony.phoneType)
        }
    }
}
