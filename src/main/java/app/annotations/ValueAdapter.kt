package app.annotations

/**
 * Adapts values of type T.
 */
interface ValueAdapter<T>
