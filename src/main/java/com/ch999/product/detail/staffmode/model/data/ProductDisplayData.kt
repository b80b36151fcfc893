/*
 * Small immutable holders for collapse flags, a tag text, and a product's name and color; every
 * field defaults to false or null.
 */
package com.ch999.product.detail.staffmode.model.data

data class HomeSearchProductCollapsibleData(
    val isTitleCollapse: Boolean = false,
    val isContentCollapse: Boolean = false,
)

data class HomeSearchTagData(val tagText: String? = null)

data class ProductNameAndColor(val productName: String? = null, val productColor: String? = null)
