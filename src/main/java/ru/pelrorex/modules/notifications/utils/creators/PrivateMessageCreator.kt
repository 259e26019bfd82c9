/*
 * Copies a PrivateMessageStubModel field by field into a new PrivateMessageItem, with
 * messegiesAmount becoming the badge. No value is checked or formatted on the way.
 */
package ru.pelrorex.modules.notifications.utils.creators

import android.content.Context
import ru.pelrorex.modules.notifications.api.model.PrivateMessageStubModel
import ru.pelrorex.modules.notifications.presentation.items.PrivateMessageItem

class PrivateMessageCreator(private val context: Context) {

    fun create(raw: PrivateMessageStubModel): PrivateMessageItem {
        val item = PrivateMessageItem()

        item.avatar = raw.avatar
        item.title = raw.title
        item.body = raw.text
        item.time = raw.time
        item.type = raw.type
        item.badge = raw.messegiesAmount

        return item
    }
}
