package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

/**
 * Локальная бизнес модель пользователя
 */
data class User(
    /**
     * Идентификатор пользователя
     */
    @SerializedName("id")
    val id: Long = 0,
    /**
     * Ник
     */
    @SerializedName("nick")
    val nick: String = "",
    /**
     * Не используется
     */
    @SerializedName("url")
    private val url: String = "",
    /**
     * Название аватара
     */
    @SerializedName("avatar")
    val avatar: String? = null,
    /**
     * Не используется
     */
    @SerializedName("registered")
    private val registeredTime: DateTime? = null,
    /**
     * Признак того, звездочкой отмечен
     * данный пользователь, или же нет.
     */
    @SerializedName("following")
    var following: Boolean = false
)
