/*
 * Drives the base activity classes through Robolectric. It checks that signed-out users are
 * redirected to login and that the agreement dialog appears only once. It also covers the pinned
 * font scale, status-bar sizing, toast reporting of failed results, loading dialogs and a
 * view-binding title bar. The small subclasses above the test class give Robolectric concrete
 * activities to build. TitleActivity builds its layout in code so that it holds the ids the base
 * class looks up. JiujiCache is initialised before each test because the agreement flag is read
 * from it.
 */
package com.ch999.lib.tools.base

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.agreement.AgreementDialog
import com.ch999.lib.jiujicache.JiujiCache
import com.ch999.lib.jiujicache.getBoolean
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.utils.UserSession
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class HostActivity : BaseActivity()

class UtilActivity : BaseUtilActivity()

/**
 * Minimal binding that wraps a given root, since the layout is built in code rather than inflated.
 */
class TitleBinding(private val root: LinearLayout) : ViewBinding {
    override fun getRoot(): View = root
}

open class TitleActivity : BaseViewBindingActivity<TitleBinding>() {
    override fun inflateBinding(inflater: LayoutInflater) = TitleBinding(LinearLayout(this).apply {
        // Three placeholder views, each 10 px wide and 1 px high; the tests detect status-bar
        // sizing by the height no longer being 1.
        for (viewId in intArrayOf(R.id.fakeStatusBar, R.id.viewTitleBg, ownStatusBar)) addView(View(context).apply { id = viewId }, 10, 1)
        addView(ImageView(context).apply { id = R.id.ivBack })
        addView(TextView(context).apply { id = R.id.tvTitle })
    })

    companion object {
        // Generated id for an extra status-bar view, so a subclass can point the base class at a
        // view other than R.id.fakeStatusBar.
        val ownStatusBar = View.generateViewId()
    }
}

class OwnStatusBarActivity : TitleActivity() {
    /**
     * Changes which view id the base class treats as the status bar.
     */
    override val fakeStatusBar = ownStatusBar
}

@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    @Before
    fun setUp() {
        JiujiCache.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun signedOutUserIsSentToLogin() {
        // With no token kept, creating the activity must launch the login action and finish.
        UserSession.keep(null)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals(UserSession.loginAction, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreementShownUntilAgreed() {
        UserSession.keep("token")
        // The agreement dialog must appear during setup while the flag is not yet stored.
        Robolectric.buildActivity(HostActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as AgreementDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(com.ch999.lib.tools.R.id.btnAgree).performClick()
        assertFalse(dialog.isShowing)
        // Agreeing must persist true under key_tools_agreement.
        assertTrue("key_tools_agreement".getBoolean(false))
        // Counts the dialogs shown so far; an unchanged count after the second launch means no new
        // agreement dialog appeared.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(HostActivity::class.java).setup()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun fontScaleKeptAtDefaultAndStatusBarSetUp() {
        UserSession.keep("token")
        // A system font scale of 1.3 must be forced back to 1.0 in the activity's resources.
        RuntimeEnvironment.setFontScale(1.3f)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals(1.0f, activity.resources!!.configuration.fontScale)
        val statusBar = View(activity).apply { id = com.ch999.lib.tools.R.id.fake_status_bar }
        // Content holding a view with the library's fake_status_bar id must have that view resized
        // away from the 1 px given here.
        activity.setContentView(LinearLayout(activity).apply { addView(statusBar, 10, 1) })
        assertNotEquals(1, statusBar.layoutParams.height)
    }

    @Test
    fun failureShownAsToast() {
        val activity = Robolectric.buildActivity(UtilActivity::class.java).setup().get()
        // A failed Result must show its exception message as a toast.
        with(activity) { Result.failure<Unit>(Exception("boom")).handleResult() }
        assertEquals("boom", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadingDialogShownWhileLoading() {
        val activity = Robolectric.buildActivity(UtilActivity::class.java).setup().get()
        // With keepLoading false the dialog must close when the block finishes; with true it must
        // stay showing.
        for (keepLoading in listOf(false, true)) {
            val gate = CompletableDeferred<Unit>()
            // The block suspends on gate, so the dialog can be checked while loading is still in
            // progress.
            activity.loadWithLoading(keepLoading) { gate.await() }
            // Idling the main looper lets the launched work start and show the dialog before the
            // check.
            ShadowLooper.idleMainLooper()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            gate.complete(Unit)
            ShadowLooper.idleMainLooper()
            assertEquals(keepLoading, dialog.isShowing)
        }
    }

    @Test
    fun titleBackAndStatusBar() {
        val controller = Robolectric.buildActivity(TitleActivity::class.java)
        // A title set before setup must appear in tvTitle once the views exist, and later title
        // changes must update it too.
        controller.get().title = "Before"
        val activity = controller.setup().get()
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        assertEquals("Before", title.text.toString())
        activity.title = "Orders"
        assertEquals("Orders", title.text.toString())
        // The title background is expected to be fully opaque in the default mode and 0.1 under
        // the night qualifier below.
        assertEquals(1f, activity.findViewById<View>(R.id.viewTitleBg).alpha)
        assertNotEquals(1, activity.findViewById<View>(R.id.fakeStatusBar).layoutParams.height)
        // Clicking the back image must finish the activity.
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)

        // Qualifiers affect activities built afterwards, which is why a fresh activity is built.
        RuntimeEnvironment.setQualifiers("+night")
        val own = Robolectric.buildActivity(OwnStatusBarActivity::class.java).setup().get()
        assertEquals(0.1f, own.findViewById<View>(R.id.viewTitleBg).alpha)
        // Status-bar sizing must follow the overridden fakeStatusBar id to the generated view.
        assertNotEquals(1, own.findViewById<View>(TitleActivity.ownStatusBar).layoutParams.height)
    }
}
