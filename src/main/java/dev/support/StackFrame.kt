/*
 * One stack-trace frame: file, line, column, method, source name, and whether it is internal.
 */
package dev.support

interface StackFrame {
    fun getFileName(): String
    fun getLineNumber(): Int
    fun getColumn(): Int
    fun getMethod(): String
    fun isInternal(): Boolean
    fun getSourceName(): String
}
