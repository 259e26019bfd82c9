/*
 * Builds a fixed set of sample notification cards for display when no real data is shown. It makes
 * three hand-written Notification models, runs them through NotificationItemBuilder so they become
 * the same items as real data, and wraps each item in a NotificationCard. The timestamps are fixed
 * when the instance is created, and the card callback must be set before build to reach the cards.
 */
package ru.pelrorex.modules.profile.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.util.ErrorItemsBuilder
import ru.pelrorex.modules.profile.api.model.Avatar
import ru.pelrorex.modules.profile.api.model.CommentNotification
import ru.pelrorex.modules.profile.api.model.DateTime
import ru.pelrorex.modules.profile.api.model.Document
import ru.pelrorex.modules.profile.api.model.Mail
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.api.model.User
import ru.pelrorex.modules.profile.presentation.views.NotificationCard
import ru.pelrorex.modules.profile.presentation.views.NotificationCard.NotificationCardCallback

class NotificationStubBuilder(private val context: Context,
                              private val appConfig: ApplicationConfig) : StubsBuilder {

    private var callback: NotificationCardCallback? = null
    /**
     * Current time in whole seconds; the sample dates below are offsets from it.
     */
    private val timeSecs = System.currentTimeMillis() / 1000
    /**
     * Mail and subscription are 100 to 9,999 seconds in the past and the comment is 100 to 999, so
     * the comment is always the most recent of the three.
     */
    private val timeMail = timeSecs - kotlin.random.Random.nextLong(100, 10000)
    private val timeComment = timeSecs - kotlin.random.Random.nextLong(100, 1000)
    private val timeSubscription = timeSecs - kotlin.random.Random.nextLong(100, 10000)
    /**
     * Stays empty when the app id contains neither keyword, and the comment text then formats with
     * an empty name.
     */
    private var appName: String = ""

    init {
        // The match ignores case and "tribuna" is checked first, so an id containing both words
        // gets "Tribuna.com".
        if (appConfig.appId.contains("tribuna", true)) {
            appName = "Tribuna.com"
        } else if (appConfig.appId.contains("sports", true)) {
            appName = "Sports.ru"
        }
    }

    fun setCallback(callback: NotificationCardCallback) {
        this.callback = callback
    }

    /**
     * Any model the item builder drops gives no card, so the list can have fewer than three views.
     */
    override fun build(): MutableList<View> {
        val rawNotifications = buildNotificationModel()
        val items = NotificationItemBuilder(context, appConfig,
                ErrorItemsBuilder()).build(rawNotifications)

        val views = mutableListOf<View>()

        items.forEach { i ->
            val card = NotificationCard(context)
            card.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // The callback is read at build time, so calling setCallback afterwards does not reach
            // cards already built.
            card.setCallback(callback)
            // The margins flag is set after the item is assigned, so it sits on top of whatever
            // setNotificationItem configures.
            card.setNotificationItem(i)
            card.setWithMargins(true)
            views.add(card)
        }

        return views
    }

    private fun buildNotificationModel(): MutableList<Notification> {
        // Types are "mail_system", "user_comment" and "user_subscribed", each matching a branch in
        // NotificationItemBuilder, so all three should produce items.
        val zeroModel = createModel("mail_system", true, null, Mail(date = DateTime(timeMail),
                messageType = "Битва самых богатых клубов хоккея"))

        val level1Model = createModel("user_comment", true, DateTime(timeComment),
            null, CommentNotification(user = User(fullName = "Иван Петров", avatar =
                    Avatar("https://media.example/avatars/" +
                            "1.png", false)), text = String.format("Чтобы стать суперзвездой %s " +
                        "нужно завести свой блог на Трибуне, мощно высказаться и... и всё!",
                    appName)), document = Document(title = "status"))

        val level2Model = createModel("user_subscribed", true, DateTime(timeSubscription),
                user = User(fullName = "Сергей Смирнов",
                avatar = (Avatar("https://media.example/avatars/" +
                        "2.png", false))))

        // The list order here is the order of the resulting cards.
        return mutableListOf(zeroModel, level1Model, level2Model)
    }

    /**
     * Every field not passed stays null, so each sample only fills what its type's creator reads.
     */
    private fun createModel(type: String, read: Boolean, date: DateTime? = null,
                            mail: Mail? = null, notification: CommentNotification? = null,
                            user: User? = null, document: Document? = null)
            = Notification(type = type, date = date, isRead = read, mail = mail,
        comment = notification, user = user, document = document)
}
