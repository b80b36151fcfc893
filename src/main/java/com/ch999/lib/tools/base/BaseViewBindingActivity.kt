/*
 * Base activity that inflates a ViewBinding in onCreate and sets it as content, then applies the
 * title, status bar styling, setupViews and onViewsReady in that order. Subclasses supply
 * inflateBinding and may override fakeStatusBar, setupViews and onViewsReady.
 */
package com.ch999.lib.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.utils.ThemeHelper
import com.gyf.immersionbar.ImmersionBar

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseUtilActivity() {

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    protected open val fakeStatusBar: Int = R.id.fakeStatusBar

    open var activityTitle: CharSequence? = null
        set(value) {
            field = value
            // A null title is stored but leaves the current text of tvTitle unchanged.
            value ?: return
            findViewById<TextView?>(R.id.tvTitle)?.text = value
        }

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        activityTitle = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        // Re-applies the title now that tvTitle exists, because a title set before setContentView
        // finds no view.
        title?.also {
            activityTitle = it
        }
        // Status bar styling is skipped when the layout has no view with this id.
        findViewById<View?>(fakeStatusBar)?.let {
            ImmersionBar.with(this)
                .statusBarView(it.id)
                .statusBarColor(com.ch999.oa.base.resource.R.color.color_transparent)
                .statusBarDarkFont(!isDarkMode())
                .init()
        }
        setupViews()
        onViewsReady()
    }

    protected open fun onViewsReady() {}

    /**
     * Wires ivBack to back navigation and sets viewTitleBg to 0.1 alpha in dark mode, otherwise 1,
     * so overrides must call super.
     */
    @CallSuper
    protected open fun setupViews() {

        findViewById<View?>(R.id.ivBack)?.setOnClickListener { onBackPressed() }

        findViewById<View?>(R.id.viewTitleBg)?.also {
            it.alpha = if (isDarkMode()) 0.1f else 1f
        }
    }

    fun isDarkMode(): Boolean = ThemeHelper.isNightMode(this)
}
