// Stand-in for the minified name of Kotlin's Unit in the lowered billing files: the real Unit,
// whose instance the files read as F_2.a.
package O9

typealias F_2 = Unit

val Unit.a: Unit get() = this
