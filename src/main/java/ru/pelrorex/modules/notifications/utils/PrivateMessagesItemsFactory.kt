/*
 * Maps private-message stub models to list items by their type string, keeping input order. Only
 * "private_message" has a creator; models of any other type are dropped.
 */
package ru.pelrorex.modules.notifications.utils

import android.content.Context
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.notifications.api.model.PrivateMessageStubModel
import ru.pelrorex.modules.notifications.utils.creators.PrivateMessageCreator

class PrivateMessagesItemsFactory(private val context: Context) {

    fun build(raw: List<PrivateMessageStubModel>): List<Item> = raw
            .mapNotNull { createObjects(it.type, it) }

    private fun createObjects(type: String, message: PrivateMessageStubModel): Item? = when (type) {
        "private_message" -> PrivateMessageCreator(context).create(message)
        else -> null
    }
}
