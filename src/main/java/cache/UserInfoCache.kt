/*
 * Process-wide map of IM user info, shared through getInstance. Entries with a null username are
 * skipped, and a later put for the same username replaces the earlier entry.
 */
package cache

import com.ch999.imjiuji.realm.`object`.IMUserInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Loaded IM user info, by username.
 */
class UserInfoCache private constructor() {
    private val users = ConcurrentHashMap<String, IMUserInfo>()

    fun put(userInfo: IMUserInfo) {
        userInfo.username?.let { users[it] = userInfo }
    }

    fun get(username: String): IMUserInfo? = users[username]

    companion object {
        private val instance = UserInfoCache()

        @JvmStatic
        fun getInstance(): UserInfoCache = instance
    }
}
