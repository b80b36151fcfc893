package app.marker

/**
 * 特殊强标记
 */
interface SpecialStrongMarker : StrongMarker
