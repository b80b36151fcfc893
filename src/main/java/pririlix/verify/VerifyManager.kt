/*
 * Wraps the face verification SDK behind one shared instance. setup and markPrivacyAgreed pass a
 * context to the SDK, and startVerify builds a service for the activity and starts it with a fixed
 * business code and the given certify id.
 */
package pririlix.verify

import android.app.Activity
import android.content.Context
import com.alipay.mobile.android.verify.sdk.MPVerifyService
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.alipay.mobile.android.verify.sdk.interfaces.IService
import java.util.HashMap

class VerifyManager {
    private var service: IService? = null

    companion object {
        private var instance: VerifyManager? = null

        /**
         * Creates the instance lazily, checking again inside the class lock so that callers racing
         * here build only one.
         */
        fun getInstance(): VerifyManager {
            if (instance == null) {
                synchronized(VerifyManager::class.java) {
                    if (instance == null) {
                        instance = VerifyManager()
                    }
                }
            }
            return instance!!
        }
    }

    fun clearService() {
        service = null
    }

    fun setup(context: Context) {
        MPVerifyService.setup(context)
    }

    fun markPrivacyAgreed(context: Context) {
        MPVerifyService.markUserAgreedPrivacyPolicy(context.applicationContext)
    }

    fun startVerify(
        activity: Activity,
        certifyId: String,
        callback: (Map<String, String>) -> Unit
    ) {
        // Each call replaces any earlier service; clearService drops the stored one.
        service = ServiceFactory.create(activity).build()
        val map = HashMap<String, String>()
        map["bizCode"] = "FACE_SDK"
        map["certifyId"] = certifyId
        service?.startService(map) { callback(it) }
    }
}
