package app.marker

/**
 * 标记
 */
interface Marker
