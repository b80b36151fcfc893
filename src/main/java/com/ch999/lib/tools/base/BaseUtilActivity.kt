/*
 * Shared helpers for activities that control a loading dialog and give one error path, where
 * handleResult, handleError, showError and showMessage all end in a toast through showToast.
 */
package com.ch999.lib.tools.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ch999.lib.view.dialog.loading.PririlixLoadingDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseUtilActivity : AppCompatActivity() {
    private val loadingDialogHelper by lazy { PririlixLoadingDialogHelper(this) }

    fun toast(msg: String?) = showToast(msg)

    fun dismissLoading() = loadingDialogHelper.dismissLoadingDialog()

    protected val activity
        get() = this

    protected val context: Context
        get() = this

    /**
     * Runs load in lifecycleScope between showLoading and dismissLoading; keepLoading leaves the
     * dialog up for the caller to dismiss, and a throw from load also skips the dismiss.
     */
    fun loadWithLoading(
        keepLoading: Boolean = false,
        load: suspend CoroutineScope.() -> Unit,
    ): Job = lifecycleScope.launch {
        showLoading()
        load()
        if (!keepLoading) {
            dismissLoading()
        }
    }

    /**
     * Toasts the failure message, if there is one, and returns the same Result for chaining, e.g.
     * Result.failure(IOException("timeout")) shows "timeout".
     */
    fun <T> Result<T>.handleResult(): Result<T> {
        exceptionOrNull()?.also { throwable ->
            handleError(throwable)
        }
        return this
    }

    fun showMessage(msg: String?) = showToast(msg)

    fun showError(msg: String?) = showMessage(msg)

    fun handleError(e: Throwable) = showError(e.localizedMessage)

    fun showToast(msg: String?) = ToastUtil.show(this, msg)

    fun showLoading() = loadingDialogHelper.showLoadingDialog()

}
