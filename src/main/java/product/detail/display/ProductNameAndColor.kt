package product.detail.display

import com.ch999.product.detail.staffmode.model.data.ProductNameAndColor

/**
 * Empty when both are null or empty; "Phone" and "Black" give "Phone Black", and "Phone " and
 * "Black" also give "Phone Black".
 */
fun ProductNameAndColor.nameAndColorText(): CharSequence {
    val output = StringBuilder()
    val name = productName
    val color = productColor

    if (!name.isNullOrEmpty()) {
        output.append(name)
        // Separate name and color with a single space unless one is already there
        if (!color.isNullOrEmpty() && !name.endsWith(' ') && !color.startsWith(' ')) {
            output.append(' ')
        }
    }

    if (!color.isNullOrEmpty()) {
        output.append(color)
    }
    return output
}

fun ProductNameAndColor.nameAndColorLabel(): CharSequence = nameAndColorText()
