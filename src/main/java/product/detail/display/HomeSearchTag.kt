package product.detail.display

import com.ch999.product.detail.staffmode.model.data.HomeSearchTagData

/**
 * Visible when the tag has text to show.
 */
fun HomeSearchTagData.isTagVisible(): Boolean = !tagText.isNullOrBlank()

fun HomeSearchTagData.shouldShowTag(): Boolean = isTagVisible()
