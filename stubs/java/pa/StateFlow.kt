// Stand-in for the minified MutableStateFlow factory in the billing previews: the real one.
package pa

import kotlinx.coroutines.flow.MutableStateFlow

object M_2 {
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
