// Stand-ins for the minified names of Kotlin's function types in the lowered billing files:
// each is the real function type.
package ca

typealias a_2<R> = () -> R
typealias l_2<P1, R> = (P1) -> R
typealias p_2<P1, P2, R> = (P1, P2) -> R
typealias q_2<P1, P2, P3, R> = (P1, P2, P3) -> R
