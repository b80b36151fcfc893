package nullability

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class NotNull

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class Nullable
