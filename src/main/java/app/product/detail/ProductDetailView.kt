/*
 * Declares the callbacks a product detail screen implements: loading and dialogs, tab and scroll
 * position, specs, cart, sharing, and the static and uncached detail data.
 */
package app.product.detail

import android.widget.TextView
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProductSpecEntity

interface ProductDetailView {
    fun dismissDialog()
    fun hideLoading()
    fun scrollToIndex(index:Int)
    /**
     * Both flags default to false, so slideContent(index) alone is a valid call.
     */
    fun slideContent(index: Int,isUserClick:Boolean = false,needExpandParam:Boolean = false)
    fun showMenus(menus:List<Int>)
    fun showDefaultState()
    fun showSpecs(entity: ProductSpecEntity)
    fun hideSpecs()
    fun refreshCart()
    fun showPriceInfo()
    fun setTabPosition(index: Int)
    fun setShowState(isShow: Boolean)
    fun onPageReset()
    fun setScrollFraction(fraction: Float)
    fun showStaticDetail(entity: DetailStaticEntity, isCache:Boolean)
    fun showPanelType(type:Int)
    fun showShareDialog(title: String, content: String, positiveStr: String, positiveUrl: String, negativeStr: String)
    fun loadQpPid(qPpid: String)

    fun showAddText(addText: String)
    /**
     * The entity is nullable, so every implementation must handle a null detail.
     */
    fun showNoCacheDetail(entity: DetailNoCacheEntity?)
    fun setTabType(type: Int)

    fun setBottomButtons(buyNow: TextView, addToCart: TextView)

    fun setSmokeMode(isESmoke: Boolean)
}
