package detection

import android.os.Environment
import java.io.File

object FactoryResetDetection {
    /**
     * When the data partition was last set up (its system folder is made on the first boot after
     * a factory reset), in milliseconds since the epoch; 0 when it can't be read.
     */
    fun get(): Long = File(Environment.getDataDirectory(), "system").lastModified()
}
