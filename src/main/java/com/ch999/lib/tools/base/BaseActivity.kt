/*
 * Base activity that keeps text at the default font scale, redirects users without a session to
 * login, and styles the status bar whenever a view is set as content.
 */
package com.ch999.lib.tools.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.agreement.AgreementDialog
import com.ch999.lib.tools.R
import com.ch999.lib.tools.utils.ThemeHelper
import com.ch999.lib.tools.utils.UserSession
import com.gyf.immersionbar.ImmersionBar

open class BaseActivity : AppCompatActivity() {
    private val agreementDialog by lazy { AgreementDialog(this) }
    override fun getResources(): Resources? {
        val res = super.getResources()
        // Any font scale other than 1.0 triggers a reset, and setToDefaults replaces the whole
        // configuration, not only fontScale.
        if (res.configuration.fontScale != 1.0f) { //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserSession.isLoggedIn()) {
            agreementDialog.showIfNeeded()
        } else {
            // With no session, open login and finish, so going back does not return here.
            startActivity(UserSession.loginIntent())
            finish()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Only the View overload applies this styling, and dark status bar icons are used outside
        // night mode.
        ImmersionBar.with(this)
            .statusBarView(R.id.fake_status_bar)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(!ThemeHelper.isNightMode(this))
            .init()
    }
}
