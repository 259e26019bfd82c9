/*
 * Builds three sample private-message card views with bundled drawable avatars. The hard-coded
 * stub models are converted into items by PrivateMessagesItemsFactory. Each item is then wrapped
 * in a full-width PrivateMessageCard with margins and the item's avatar. Only models whose type is
 * "private_message" produce a card, and an optional callback set before build is attached to each
 * card.
 */
package ru.pelrorex.modules.notifications.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.api.model.PrivateMessageStubModel
import ru.pelrorex.modules.notifications.presentation.items.PrivateMessageItem
import ru.pelrorex.modules.notifications.presentation.views.PrivateMessageCard

class PrivateMassageStubsBuilder(private val context: Context) : StubsBuilder {

    /**
     * Optional. If it is still null when build runs, no callback is passed to the cards.
     */
    private var callback: PrivateMessageCard.PrivateMessagesCardCallback? = null

    /**
     * Drawable resource ids for the three sample avatars, shared across all instances.
     */
    companion object {
        private var AVA1 = R.drawable.dud
        private var AVA2 = R.drawable.dorsky
        private var AVA3 = R.drawable.golovin
    }

    fun setCallback(callback: PrivateMessageCard.PrivateMessagesCardCallback) {
        this.callback = callback
    }

    /**
     * Turns every model that the factory keeps into one card, in list order.
     */
    override fun build(): List<View> {
        val models = buildPrivateMessageModel()
        val items = PrivateMessagesItemsFactory(context).build(models)
        val views = mutableListOf<View>()
        items.forEach {
            views.add(PrivateMessageCard(context).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                callback?.let { setCallback(it) }
                // The cast requires the factory to return PrivateMessageItem instances. Any other
                // Item type would throw a ClassCastException here.
                setNotificationItem(it as PrivateMessageItem)
                withMargins = true
                // Uses the avatar from the item after the cast, so the drawable id comes from the
                // model through the creator.
                setAvatar(it.avatar)
            })
        }

        return views
    }

    /**
     * Every entry uses the type "private_message", so the factory keeps all three. The time values
     * are display strings, not timestamps.
     */
    private fun buildPrivateMessageModel() = arrayListOf(
            createModel(type = "private_message", time = "Сегодня, 16:12", read = true, avatar = AVA1, authorName = "Иван Петров", message = "Зарегистрируйся, если хочешь плюсануть"),

            createModel(type = "private_message", time = "Сегодня, 18:10", read = true, avatar = AVA2, authorName = "Павел Орлов", message = "Привет, как тебе новое интервью?"),

            createModel(type = "private_message", time = "Сегодня, 17:32", read = true, avatar = AVA3, authorName = "Олег Соколов", message = "Посчитал xG по матчу Армавир - Чертаново")



    )

    /**
     * The read argument is stored as unread, so read = true marks the stub as unread.
     */
    private fun createModel(@NonNull type: String, @NonNull time: String, read: Boolean, @DrawableRes avatar: Int, @NonNull authorName: String, message: String)
            = PrivateMessageStubModel(type = type, time = time, unread = read, avatar = avatar, title = authorName, text = message)
}
