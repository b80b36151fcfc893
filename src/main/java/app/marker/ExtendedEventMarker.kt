package app.marker

/**
 * 继承扩展事件标记
 */
interface ExtendedEventMarker : EventMarker
