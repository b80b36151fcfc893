/*
 * A callable with no parameters, covariant in result, called as f().
 */
package app.function

interface ZeroArgFunction<out R> : Function<R> {
    operator fun invoke(): R
}
