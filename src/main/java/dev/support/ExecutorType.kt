/*
 * Debug executor kinds; toString yields "JS" or "Native", not the constant name NATIVE.
 */
package dev.support

enum class ExecutorType {
    JS, NATIVE;

    override fun toString(): String {
        return if (this == JS) "JS" else "Native"
    }
}
