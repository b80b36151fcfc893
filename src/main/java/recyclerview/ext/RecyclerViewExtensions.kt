/*
 * Removes every item decoration by taking index 0 until the count reaches zero.
 */
package recyclerview.ext

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.clearAllItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.clearItemDecorations() {
    clearAllItemDecorations()
}
