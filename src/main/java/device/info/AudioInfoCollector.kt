/*
 * Reads the ringer mode, the music and ring stream volumes, the music maximum and two playback
 * flags from AudioManager into JSON.
 */
package device.info

import android.content.Context
import android.media.AudioManager
import org.json.JSONObject

class AudioInfoCollector {
    companion object {
        /**
         * isWiredHeadsetOn is deprecated, hence the suppression. Volumes are raw stream steps
         * rather than percentages, so musicVolume 7 with musicMaxVolume 15 is just under half.
         */
        @Suppress("DEPRECATION")
        fun collect(context: Context): JSONObject {
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return JSONObject()
                .put("ringerMode", audio.ringerMode)
                .put("musicVolume", audio.getStreamVolume(AudioManager.STREAM_MUSIC))
                .put("musicMaxVolume", audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
                .put("ringVolume", audio.getStreamVolume(AudioManager.STREAM_RING))
                .put("isMusicActive", audio.isMusicActive)
                .put("isWiredHeadsetOn", audio.isWiredHeadsetOn)
        }
    }
}
