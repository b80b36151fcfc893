// Stand-in for the face-verification SDK (com.alipay.mobile.android.verify.sdk), which no registry
// here serves. It verifies no face: see interfaces/IService.kt.
package com.alipay.mobile.android.verify.sdk

import android.content.Context

object MPVerifyService {
    internal var isSetUp = false
    internal var isPrivacyAgreed = false

    @JvmStatic
    fun setup(context: Context) {
        isSetUp = true
    }

    @JvmStatic
    fun markUserAgreedPrivacyPolicy(context: Context) {
        isPrivacyAgreed = true
    }
}
