package app.marker

/**
 * 基础标记
 */
interface BasicMarker : Marker
