/*
 * A callable with one parameter, contravariant in input and covariant in result.
 */
package app.function

interface OneArgFunction<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
