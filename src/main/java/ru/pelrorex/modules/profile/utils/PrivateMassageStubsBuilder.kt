/*
 * Builds three fixed sample private-message cards with bundled avatar drawables. Hard-coded
 * PrivateMessageStubModel entries pass through PrivateMessagesItemsFactory, and each resulting
 * item is cast to PrivateMessageItem and wrapped in a PrivateMessageCard. The callback stored by
 * setCallback is handed to each card during build, so it must be set first.
 */
package ru.pelrorex.modules.profile.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.api.model.PrivateMessageStubModel
import ru.pelrorex.modules.profile.presentation.items.PrivateMessageItem
import ru.pelrorex.modules.profile.presentation.views.PrivateMessageCard
import ru.pelrorex.modules.profile.presentation.views.PrivateMessageCard.PrivateMessagesCardCallback

class PrivateMassageStubsBuilder(private val context: Context) : StubsBuilder {

    private var callback: PrivateMessagesCardCallback? = null

    companion object {
        /**
         * Drawable resource ids shared by all instances, one per sample sender.
         */
        private var AVA1 = R.drawable.dud
        private var AVA2 = R.drawable.dorsky
        private var AVA3 = R.drawable.golovin
    }

    fun setCallback(callback: PrivateMessagesCardCallback) {
        this.callback = callback
    }

    override fun build(): MutableList<View> {
        val rawNotifications = buildPrivateMessageModel()
        // Only models typed "private_message" become items; the factory drops any other type.
        val items = PrivateMessagesItemsFactory(context).build(rawNotifications)

        val views = mutableListOf<View>()

        items.forEach { i ->
            val card = PrivateMessageCard(context)
            card.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            card.setCallback(callback)
            // The cast assumes every item from the factory is a PrivateMessageItem; any other item
            // type would throw ClassCastException here.
            card.setNotificationItem(i as PrivateMessageItem)
            card.setWithMargins(true)
            // The avatar is applied after the item is set, taking the drawable id carried on the
            // item.
            card.setAvatar(i.avatar)

            views.add(card)
        }

        return views
    }

    /**
     * All three are marked new and use display-ready date strings rather than timestamps; their
     * order in this list is the order of the cards.
     */
    private fun buildPrivateMessageModel() = mutableListOf(
            createModel("private_message", "Сегодня, 16:12",
                true, AVA1, "Иван Петров", "Зарегистрируйся," +
                    " если хочешь плюсануть"),
            createModel("private_message", "Сегодня, 18:10",
                true, AVA2, "Алексей Козлов",
                    "Привет, как тебе новое интервью?"),
            createModel("private_message", "Сегодня, 17:32",
                true, AVA3, "Дмитрий Орлов",
                    "Посчитал xG по матчу Армавир - Чертаново"))

    /**
     * The parameter new maps to isNew on the model.
     */
    private fun createModel(type: String, date: String, new: Boolean, avatar: Int,
                            senderName: String, messageType: String)
            = PrivateMessageStubModel(type = type, date = date, isNew = new,
            senderName = senderName, messageType = messageType, avatar = avatar)
}
