/*
 * Maps private-message stub models to display items, keeping input order and skipping anything it
 * cannot build.
 */
package ru.pelrorex.modules.profile.utils

import android.content.Context

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.api.model.PrivateMessageStubModel
import ru.pelrorex.modules.profile.utils.creators.PrivateMessageCreator

class PrivateMessagesItemsFactory(private val context: Context) {

    fun build(raw: MutableList<PrivateMessageStubModel>): List<Item> {
        val items = mutableListOf<Item>()

        for (rw in raw) {
            // A null type becomes an empty string and is skipped, as is a null result from the
            // creator.
            val item = createObjects(rw.type ?: "", rw) ?: continue
            items.add(item)
        }

        return items
    }

    /**
     * "private_message" is the only type handled, and it gets a new PrivateMessageCreator on each
     * call.
     */
    private fun createObjects(type: String, notification: PrivateMessageStubModel): Item? {
        return when (type) {
            "private_message" -> PrivateMessageCreator(context).create(notification)
            else -> null
        }
    }
}
