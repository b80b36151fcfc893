package app.marker

/**
 * 继承扩展强标记
 */
interface ExtendedStrongMarker : StrongMarker
