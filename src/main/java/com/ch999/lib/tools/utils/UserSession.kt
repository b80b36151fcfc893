/*
 * Keeps the sign-in token in JiujiCache. A null or empty token removes the stored one, so
 * isLoggedIn, which only checks for a non-empty stored value, turns false.
 */
package com.ch999.lib.tools.utils

import android.content.Intent
import com.ch999.lib.jiujicache.JiujiCache

/**
 * The signed-in user's session. Signing in is the host app's: its sign-in hands the token to keep,
 * and sets the action of its login screen.
 */
object UserSession {
    private const val tokenKey = "key_user_token"

    var loginAction: String = "com.ch999.action.LOGIN"

    fun keep(token: String?) {
        if (token.isNullOrEmpty()) JiujiCache.remove(tokenKey) else JiujiCache.putString(tokenKey, token)
    }

    fun isLoggedIn(): Boolean = JiujiCache.getString(tokenKey, "").isNotEmpty()

    /**
     * NEW_TASK lets the intent start an activity from a non-activity context.
     */
    fun loginIntent(): Intent = Intent(loginAction).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
