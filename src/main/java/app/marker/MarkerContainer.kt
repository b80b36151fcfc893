/*
 * A marker type holding a nested marker interface; neither declares members.
 */
package app.marker

/**
 * 含有嵌套标记的标记
 */
interface MarkerContainer : Marker{
    interface NestedMarker : Marker
}
