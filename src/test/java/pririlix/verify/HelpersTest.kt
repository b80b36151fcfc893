/*
 * Covers helpers from several modules: the face-verification manager, product display extensions,
 * and RecyclerView and Parcelable helpers. Declarations at the top use the annotation and
 * interface types, so their targets, repeatability and type arguments are exercised when compiled;
 * of these, only Declared is also run. The verification test depends on order: a start before
 * setup and privacy agreement reports ERROR, and a start after them gets a real status.
 */
package pririlix.verify

import android.app.Activity
import android.graphics.Canvas
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.annotations.ClassMarker
import app.annotations.RepeatableMarker
import app.annotations.SourceMarker
import app.annotations.TypeParamMarker
import app.annotations.TypeUseMarker
import app.annotations.ValueAdapter
import app.function.OneArgFunction
import app.marker.ExtendedStrongMarker
import app.marker.MarkerContainer
import app.product.detail.ProductDetailView
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.detail.staffmode.model.data.HomeSearchProductCollapsibleData
import com.ch999.product.detail.staffmode.model.data.HomeSearchTagData
import com.ch999.product.detail.staffmode.model.data.ProductNameAndColor
import dsl.DslMarker
import dsl.TrueExpression
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parcelize.runtime.ParcelAdapter
import parcelize.runtime.ParcelClass
import parcelize.runtime.ParcelRepeatable
import parcelize.runtime.ParcelTypeUse
import parcelize.runtime.creatorOf
import pririlix.marker.ExperimentalApi
import product.detail.display.nameAndColorText
import product.detail.display.shouldShowContent
import product.detail.display.shouldShowTag
import product.detail.display.shouldShowTitle
import recyclerview.ext.clearItemDecorations
import recyclerview.item.MultiItemEntity
import java.lang.reflect.Proxy

/**
 * One object implements both adapter interfaces, so it can serve as the type argument of both
 * annotation families.
 */
object TextAdapter : ValueAdapter<CharSequence>, ParcelAdapter<CharSequence>

@ExperimentalApi
annotation class Preview

@ClassMarker
@ParcelClass
@RepeatableMarker<String, TextAdapter>
/**
 * Repeated so that the annotation's repeatability is exercised.
 */
@RepeatableMarker<String, TextAdapter>
@ParcelRepeatable<String, TextAdapter>
class Declared(@SourceMarker val item: @TypeUseMarker @ParcelTypeUse @TypeParamMarker<TextAdapter> Int = 1) :
    MultiItemEntity, ExtendedStrongMarker, MarkerContainer.NestedMarker, OneArgFunction<Int, String> {
    // itemType is the constructor's item, so Declared(2).itemType is 2 and invoke turns it into
    // "2".
    override val itemType: Int get() = item
    override fun invoke(p1: Int) = "$p1"
}

@OptIn(DslMarker::class)
object Always : TrueExpression {
    override fun of(booleanExpression: Boolean) = throw UnsupportedOperationException()
}

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun faceVerification() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<Map<String, String>>()
        val manager = VerifyManager.getInstance()
        // This start comes before setup and privacy agreement, so it must report ERROR.
        manager.startVerify(activity, "cert-0") { results += it }
        manager.setup(activity)
        manager.markPrivacyAgreed(activity)
        manager.startVerify(activity, "cert-1") { results += it }
        assertEquals("ERROR", results[0]["resultStatus"])
        // The message is removed before comparing, so only the fixed keys are checked; certifyId
        // and bizCode must be passed through.
        assertEquals(mapOf("certifyId" to "cert-1", "bizCode" to "FACE_SDK", "resultStatus" to "NOT_VERIFIED"), results[1] - "message")
    }

    @Test
    fun productDisplay() {
        fun text(name: String?, color: String?) = ProductNameAndColor(name, color).nameAndColorText().toString()
        // A trailing space in the name is trimmed before joining. A missing name leaves only the
        // color, and both missing give an empty string.
        assertEquals(listOf("Phone Black", "Phone Black", "Black", ""), listOf(text("Phone", "Black"), text("Phone ", "Black"), text(null, "Black"), text(null, null)))
        // A collapsed title must be hidden while the content stays visible.
        val collapsed = HomeSearchProductCollapsibleData(isTitleCollapse = true, isContentCollapse = false)
        assertFalse(collapsed.shouldShowTitle())
        assertTrue(collapsed.shouldShowContent())
        assertTrue(HomeSearchTagData("new").shouldShowTag())
        // An empty tag text must not be shown.
        assertFalse(HomeSearchTagData("").shouldShowTag())
    }

    @Test
    fun recyclerViewParcelableAndDeclarations() {
        val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())
        repeat(3) { recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = Unit
        }) }
        // All three decorations must be removed, not just the first.
        recyclerView.clearItemDecorations()
        assertEquals(0, recyclerView.itemDecorationCount)
        // creatorOf must find the class's CREATOR, which here is the same object as
        // Bundle.CREATOR.
        assertSame(Bundle.CREATOR, creatorOf<Bundle>())
        assertEquals("2", Declared(2).invoke(Declared(2).itemType))
        val calls = ArrayList<String>()
        // The proxy records the name of every method invoked on it and returns null, so the list
        // shows that showSpecs was the only call made.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductDetailView::class.java)) { _, method, _ -> calls += method.name; null } as ProductDetailView
        view.showSpecs(ProductSpecEntity())
        assertEquals(listOf("showSpecs"), calls)
    }
}
