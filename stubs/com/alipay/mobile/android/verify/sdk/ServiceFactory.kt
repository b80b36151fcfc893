// Stand-in for the face-verification SDK's ServiceFactory; builds the stand-in service.
package com.alipay.mobile.android.verify.sdk

import android.app.Activity
import com.alipay.mobile.android.verify.sdk.interfaces.IService

class ServiceFactory private constructor() {

    fun build(): IService = VerifyServiceStub()

    companion object {
        @JvmStatic
        fun create(activity: Activity): ServiceFactory = ServiceFactory()
    }
}

private class VerifyServiceStub : IService {
    /**
     * Unlike the real SDK, this stub checks no face: the callback answers at once with
     * NOT_VERIFIED, or ERROR before setup and the privacy agreement.
     */
    override fun startService(params: Map<String, String>, callback: IService.ICallback) {
        val result = HashMap<String, String>()
        params["certifyId"]?.let { result["certifyId"] = it }
        params["bizCode"]?.let { result["bizCode"] = it }
        if (MPVerifyService.isSetUp && MPVerifyService.isPrivacyAgreed) {
            result["resultStatus"] = "NOT_VERIFIED"
            result["message"] = "this stand-in verifies no face"
        } else {
            result["resultStatus"] = "ERROR"
            result["message"] = "setup and the privacy agreement must come first"
        }
        callback.onResponse(result)
    }
}
