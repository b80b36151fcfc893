/*
 * Derives whether a collapsible item's title and content are shown by negating its collapse flags;
 * the shouldShow helpers only delegate to the expanded checks.
 */
package product.detail.display

import com.ch999.product.detail.staffmode.model.data.HomeSearchProductCollapsibleData

/**
 * Expanded is the inverse of the collapse flag.
 */
fun HomeSearchProductCollapsibleData.isTitleExpanded(): Boolean = !isTitleCollapse

fun HomeSearchProductCollapsibleData.isContentExpanded(): Boolean = !isContentCollapse

fun HomeSearchProductCollapsibleData.shouldShowTitle(): Boolean = isTitleExpanded()

fun HomeSearchProductCollapsibleData.shouldShowContent(): Boolean = isContentExpanded()
