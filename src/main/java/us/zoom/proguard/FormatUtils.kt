package us.zoom.proguard

/** String.format over the first count arguments. */
object FormatUtils {
    fun format(args: Array<Any?>, count: Int, format: String, label: String): String =
        String.format(format, *args.copyOf(count))
}
