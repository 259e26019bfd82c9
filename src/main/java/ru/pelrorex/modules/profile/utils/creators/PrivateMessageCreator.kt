/*
 * Copies a private-message stub model field by field into a PrivateMessageItem, with no filtering,
 * so every input yields an item.
 */
package ru.pelrorex.modules.profile.utils.creators

import android.content.Context

import ru.pelrorex.modules.profile.api.model.PrivateMessageStubModel
import ru.pelrorex.modules.profile.presentation.items.PrivateMessageItem

class PrivateMessageCreator(context: Context) {

    fun create(raw: PrivateMessageStubModel): PrivateMessageItem {
        // The item id is always 0 here, whatever the stub holds.
        return PrivateMessageItem(0L).apply {
            avatar = raw.avatar
            title = raw.title
            body = raw.text
            time = raw.time
            type = raw.type
            badge = raw.messegiesAmount
        }
    }
}
