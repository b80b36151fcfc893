/*
 * Builds a demo screen entirely in code: a status bar spacer, a red title bar, a markdown text and
 * a confirm button. inflateBinding creates the views and wraps them in ExampleBinding.
 * onViewsReady runs afterwards and reaches those views through binding. Clicks on markdown links
 * and image links, and the dialog's result, all end in a short toast that shows the link or the
 * result.
 */
package example

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.markdown.image.ImageLinkResolver
import app.markdown.image.MarkdownImageLinkPlugin
import app.markdown.link.LinkPlugin
import app.markdown.table.MarkwonTablePlugin
import com.ch999.lib.tools.base.BaseViewBindingActivity
import com.ch999.lib.tools.function.R
import com.ch999.lib.view.markdown.image.ImageLinkSpan
import evdavik.ConfirmDialog
import io.noties.markwon.Markwon

/**
 * Hand-made ViewBinding whose root is the vertical layout; the two views are kept here so
 * onViewsReady reaches them without lookups.
 */
class ExampleBinding(private val root: LinearLayout, val tvMarkdown: TextView, val btnConfirm: Button) : ViewBinding {
    override fun getRoot(): View = root
}

class ExampleActivity : BaseViewBindingActivity<ExampleBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ExampleBinding {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        // -1 is MATCH_PARENT, so the spacer spans the full width at a fixed height of 24 pixels.
        root.addView(View(this).apply { id = R.id.fakeStatusBar }, LinearLayout.LayoutParams(-1, 24))
        val titleBar = LinearLayout(this).apply { id = R.id.viewTitleBg; setBackgroundColor(Color.rgb(224, 32, 32)) }
        titleBar.addView(ImageView(this).apply { id = R.id.ivBack; setImageResource(android.R.drawable.ic_media_previous) })
        titleBar.addView(TextView(this).apply { id = R.id.tvTitle; textSize = 20f; setTextColor(Color.WHITE) })
        root.addView(titleBar)
        val markdown = TextView(this).apply { setTextColor(Color.BLACK); setPadding(16, 16, 16, 16) }
        val button = Button(this).apply { text = "Confirm" }
        root.addView(markdown)
        root.addView(button)
        return ExampleBinding(root, markdown, button)
    }

    override fun onViewsReady() {
        title = "Example"
        // One lambda, so both link handlers and the dialog callback report in the same way.
        val toast = { text: String -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
        val markwon = Markwon.builder(this)
            .usePlugin(MarkdownImageLinkPlugin.create(object : ImageLinkResolver {
                override fun onImageLinkClick(view: View, link: String, span: ImageLinkSpan) = toast(link)
            }))
            .usePlugin(LinkPlugin.create { _, link -> toast(link) })
            .usePlugin(MarkwonTablePlugin.create())
            .build()
        // Without LinkMovementMethod the TextView does not pass touches to clickable spans, and
        // the links would not react.
        binding.tvMarkdown.movementMethod = LinkMovementMethod.getInstance()
        markwon.setMarkdown(
            binding.tvMarkdown,
            "**Markdown** with a [link](https://example.test/docs), an image ![logo](https://example.test/logo.png)\n\n" +
                "| item | price |\n|---|--:|\n| phone | 999 |\n| case | 19 |",
        )
        binding.btnConfirm.setOnClickListener {
            ConfirmDialog.create(this, "Delete device?", "OK", "Cancel") { toast("confirmed: $it") }
        }
    }
}
