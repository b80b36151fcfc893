// Stand-in for the face-verification SDK's service interface.
package com.alipay.mobile.android.verify.sdk.interfaces

interface IService {
    fun startService(params: Map<String, String>, callback: ICallback)

    fun interface ICallback {
        fun onResponse(response: Map<String, String>)
    }
}
