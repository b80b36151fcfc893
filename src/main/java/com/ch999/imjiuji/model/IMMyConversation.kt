/*
 * One conversation summary; every field has a default value.
 */
package com.ch999.imjiuji.model

data class IMMyConversation(
    val conversationId: String? = null,
    val username: String? = null,
    val lastMessage: String? = null,
    val timestamp: Long = 0,
    val unreadCount: Int = 0,
)
