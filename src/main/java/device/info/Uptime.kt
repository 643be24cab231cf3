package device.info

class Uptime {
    companion object {
        /** Время, прошедшее с последней перезагрузки, в миллисекундах */
        fun getUptimeMillis(): Long {
            // Does not count time spent in deep sleep.
            return android.os.SystemClock.uptimeMillis()
        }

        /** Время, прошедшее с последней перезагрузки, в секундах */
        fun getUptimeSeconds(): Long {
            // Each step truncates: 7199999 ms gives 7199 s, then 119 min, then 1 h.
            return getUptimeMillis() / 1000
        }

        /** Время, прошедшее с последней перезагрузки, в минутах */
        fun getUptimeMinutes(): Long {
            return getUptimeSeconds() / 60
        }

        /** Время, прошедшее с последней перезагрузки, в часах */
        fun getUptimeHours(): Long {
            return getUptimeMinutes() / 60
        }
    }
}
