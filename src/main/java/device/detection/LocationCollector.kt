package device.detection

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import org.json.JSONObject

object LocationCollector {
    /** The newest last-known location of the GPS, network or passive provider, if permitted. */
    fun lastKnownLocation(context: Context): Location? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    /** Hands the location to [callback] as JSON text, or null without permission or fix. */
    fun requestLocation(context: Context, callback: (String?) -> Unit) {
        val location = lastKnownLocation(context)
        callback(location?.let {
            JSONObject()
                .put("latitude", it.latitude)
                .put("longitude", it.longitude)
                .put("accuracy", it.accuracy.toDouble())
                .put("provider", it.provider)
                .put("time", it.time)
                .toString()
        })
    }
}
