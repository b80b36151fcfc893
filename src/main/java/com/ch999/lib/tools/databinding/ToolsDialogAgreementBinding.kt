/*
 * Inflates the agreement dialog layout without a parent and keeps its root and agree button for
 * direct access.
 */
package com.ch999.lib.tools.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ch999.lib.tools.R

/**
 * View binding of layout/tools_dialog_agreement.xml.
 */
class ToolsDialogAgreementBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val btnAgree: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ToolsDialogAgreementBinding {
            // The cast needs the layout's root to be a LinearLayout, and the view with the
            // btnAgree id is looked up once, here.
            val root = inflater.inflate(R.layout.tools_dialog_agreement, null, false) as LinearLayout
            return ToolsDialogAgreementBinding(root, root.findViewById(R.id.btnAgree))
        }
    }
}
