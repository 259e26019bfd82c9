package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

/**
 * Это данные, необходимые для макета отображения
 */
data class PrivateMessageStubModel(
    /**
     * идентификатор сообщения
     */
    @SerializedName("id")
    private val pmId: String = "",
    /**
     * тип сообщения
     */
    @SerializedName("type")
    val type: String = "",
    /**
     * время отправки
     */
    @SerializedName("received")
    val time: String = "",
    /**
     * признак непрочитанности
     * или же нет
     */
    @SerializedName("unread")
    private val unread: Boolean = true,
    /**
     * аватар
     */
    @SerializedName("avatar")
    val avatar: Int = 0,
    /**
     * количество сообщений в теме
     */
    @SerializedName("amount")
    val messegiesAmount: Int = 1,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("text")
    val text: String = ""
)
