package app.marker

/**
 * 强标记
 */
interface StrongMarker : BasicMarker
