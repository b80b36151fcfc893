package app.marker

/**
 * 事件标记
 */
interface EventMarker : Marker
