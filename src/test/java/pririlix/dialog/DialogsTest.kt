/*
 * Checks the confirm and common dialog helpers on an activity built by Robolectric. It checks the
 * message text, which rows and buttons are visible, what each button reports and whether the
 * dialog closes. ConfirmDialog.create shows its dialog at once and reports true for OK and false
 * for Cancel. The checked variant adds a check row and stays open after OK.
 */
package pririlix.dialog

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ch999.lib.tools.fastsend.R
import evdavik.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Looks up a TextView inside the dialog by id.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun confirmDialogButtons() {
        val answers = ArrayList<Boolean>()
        val dialog = ConfirmDialog.create(activity, "Delete device?", "OK", "Cancel") { answers += it }
        assertTrue(dialog.isShowing)
        assertEquals("Delete device?", dialog.text(R.id.tvMsg).text.toString())
        // The plain variant hides the check row.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layoutCheck).visibility)
        dialog.text(R.id.tvOk).performClick()
        assertFalse(dialog.isShowing)
        ConfirmDialog.create(activity, "Delete device?", "OK", "Cancel") { answers += it }.text(R.id.tvCancel).performClick()
        assertEquals(listOf(true, false), answers)
        // With no cancel text the cancel button is hidden.
        assertEquals(View.GONE, ConfirmDialog.create(activity, "Delete device?", "OK").text(R.id.tvCancel).visibility)
    }

    @Test
    fun checkedConfirmDialogStaysOpen() {
        val answers = ArrayList<Boolean>()
        val checks = ArrayList<Boolean>()
        val dialog = ConfirmDialog.createChecked(activity, "Delete device?", "OK", "Cancel", false, { answers += it }, "Don't ask again") { checks += it }
        val row = dialog.findViewById<View>(R.id.layoutCheck)
        assertEquals(View.VISIBLE, row.visibility)
        // Clicking the whole row must toggle the check, swap the icon to ic_check_red and report
        // the new state.
        row.performClick()
        assertTrue(dialog.isChecked())
        assertEquals(R.mipmap.ic_check_red, shadowOf(dialog.findViewById<ImageView>(R.id.ivCheck).drawable).createdFromResId)
        assertEquals(listOf(true), checks)
        dialog.text(R.id.tvOk).performClick()
        assertEquals(listOf(true), answers)
        // Unlike create, the checked variant stays open after OK.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun commonDialogs() {
        var closedBeforeCallback = false
        lateinit var dialog: Dialog
        // lateinit lets the callback read the dialog returned by this same call; the flag records
        // that the dialog was already dismissed when okListener ran.
        dialog = CommonDialogImpl.showDialogWithTwoButtons(activity, "Title", "Message", okListener = { closedBeforeCallback = !dialog.isShowing })
        assertTrue(dialog.isShowing)
        assertEquals("Title", dialog.text(R.id.tvDialogTitle).text.toString())
        assertEquals("Message", dialog.text(R.id.tvDialogMessage).text.toString())
        dialog.text(R.id.tvDialogOk).performClick()
        assertTrue(closedBeforeCallback)

        val oneButton = CommonDialogImpl.showDialogWithOneButton(activity, "Only a message")
        // Without a title or cancel text, those views are hidden.
        assertEquals(View.GONE, oneButton.text(R.id.tvDialogCancel).visibility)
        assertEquals(View.GONE, oneButton.text(R.id.tvDialogTitle).visibility)
        assertEquals("Only a message", oneButton.text(R.id.tvDialogMessage).text.toString())

        activity.finish()
        // Once the activity is finishing, the returned dialog must not be showing.
        assertFalse(CommonDialogImpl.showDialogWithOneButton(activity, "Late").isShowing)
    }
}
