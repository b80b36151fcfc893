/*
 * Inflates the device message confirm layout, detached from any parent. Its message, OK, cancel
 * and check row views are exposed as fields, so callers reach them without lookups.
 */
package com.ch999.lib.tools.fastsend.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ch999.lib.tools.fastsend.R

/**
 * View binding of layout/dialog_device_msg_confirm.xml.
 */
class DialogDeviceMsgConfirmBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val tvMsg: TextView,
    @JvmField val tvOk: TextView,
    @JvmField val tvCancel: TextView,
    @JvmField val layoutCheck: LinearLayout,
    @JvmField val ivCheck: ImageView,
    @JvmField val tvCheckTips: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogDeviceMsgConfirmBinding {
            // The cast needs the layout's root to be a LinearLayout; each view below is looked up
            // by id once, at inflate time.
            val root = inflater.inflate(R.layout.dialog_device_msg_confirm, null, false) as LinearLayout
            return DialogDeviceMsgConfirmBinding(
                root,
                root.findViewById(R.id.tvMsg),
                root.findViewById(R.id.tvOk),
                root.findViewById(R.id.tvCancel),
                root.findViewById(R.id.layoutCheck),
                root.findViewById(R.id.ivCheck),
                root.findViewById(R.id.tvCheckTips),
            )
        }
    }
}
