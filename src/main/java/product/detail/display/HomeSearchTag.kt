package product.detail.display

import com.ch999.product.detail.staffmode.model.data.HomeSearchTagData

/**
 * Always false whatever the tag data holds, so shouldShowTag never shows it.
 */
fun HomeSearchTagData.isTagVisible(): Boolean = false

fun HomeSearchTagData.shouldShowTag(): Boolean = isTagVisible()
