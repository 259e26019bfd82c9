/*
 * Builds a fixed list of sample notification card views. It holds three hard-coded Notification
 * models: a system mail, a user comment and a new subscriber. Their times are set a random number
 * of seconds before this builder was constructed. The models go through NotificationItemBuilder,
 * and each resulting item is wrapped in a full-width NotificationCard with margins. setCallback
 * must be called before build, because the callback is copied into each card only when the card is
 * created.
 */
package ru.pelrorex.modules.notifications.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import kotlin.random.Random
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.util.ErrorItemsBuilder
import ru.pelrorex.modules.notifications.api.model.CommentNotification
import ru.pelrorex.modules.notifications.api.model.DateTime
import ru.pelrorex.modules.notifications.api.model.Mail
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.api.model.NotificationKind
import ru.pelrorex.modules.notifications.api.model.User
import ru.pelrorex.modules.notifications.presentation.views.NotificationCard

class NotificationStubBuilder(
    private val context: Context,
    private val appConfig: ApplicationConfig
) : StubsBuilder {

    companion object

    /**
     * Stays null until setCallback is called. Cards built before then get a null callback.
     */
    private var cardCallback: NotificationCard.NotificationCardCallback? = null
    /**
     * Current epoch seconds, captured once at construction, so every build call on the same
     * instance shows the same times.
     */
    private val timeSecs = System.currentTimeMillis() / 1000
    /**
     * nextLong excludes its upper bound, so the mail is 100 to 9999 seconds old. For example, with
     * timeSecs 1000000 and a draw of 500, timeMail is 999500.
     */
    private val timeMail = timeSecs - Random.nextLong(100L, 10000L)
    /**
     * Uses a narrower range, 100 to 999 seconds, so the comment is always less than about 17
     * minutes old.
     */
    private val timeComment = timeSecs - Random.nextLong(100L, 1000L)
    private val timeSubscription = timeSecs - Random.nextLong(100L, 10000L)
    /**
     * Stays an empty string unless the appId matches one of the checks below. The value is
     * substituted into the sample comment text through %s.
     */
    private var appName = ""

    init {
        // The appId checks ignore case, and the first matching branch wins. An appId that matches
        // neither check leaves appName empty.
        when {
            appConfig.appId.contains("tribuna", true) -> appName = "portal-one.example"
            appConfig.appId.contains("sports", true) -> appName = "portal-two.example"
        }
    }

    fun setCallback(callback: NotificationCard.NotificationCardCallback) {
        this.cardCallback = callback
    }

    override fun build(): List<View> {
        val models = buildNotificationModel()
        // Uses a newly created ErrorItemsBuilder rather than an injected one. Models whose kind
        // has no creator produce no card.
        val items = NotificationItemBuilder(context, appConfig, ErrorItemsBuilder()).build(models)
        val views = mutableListOf<View>()
        items.forEach {
            // Each card gets layout params, the current callback and its item, and then has
            // margins turned on.
            views.add(NotificationCard(context).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                this.callback = this@NotificationStubBuilder.cardCallback
                setNotificationItem(it)
                withMargins = true
            })
        }

        return views
    }

    /**
     * The order of this list sets the order of the returned views. The mail model carries its time
     * inside Mail rather than in date.
     */
    private fun buildNotificationModel() = arrayListOf(
        createModel(
            NotificationKind.MAIL_SYSTEM,
            read = true,
            mail = Mail(
                time = DateTime(timeMail),
                subject = "Битва самых богатых клубов хоккея"
            )
        ),

        createModel(
            NotificationKind.USER_COMMENT,
                read = true,
                date = DateTime(timeComment),
                comment = CommentNotification("", text = String.format("Чтобы стать суперзвездой %s нужно завести свой блог на Трибуне, мощно высказаться и... и всё!", appName),
                    user = User(nick = "Иван Петров", avatar = "https://static.example/storage/dumpster/5/31/a8048e661efbf533c0ce433bb10d4.png")
            ),
                document = Document(type = "status")
        ),

        createModel(
                NotificationKind.USER_SUBSCRIBED,
                read = true,
                date = DateTime(timeSubscription),
                user = User(nick = "Сергей Смирнов", avatar = "https://static.example/storage/dumpster/6/47/53bf156dd0785f752610bac231c16.png")
        )

    )

    /**
     * Inverts read into unread, and maps date to the notification time and user to its subscriber.
     */
    private fun createModel(kind: NotificationKind, read: Boolean, date: DateTime? = null, mail: Mail? = null,
                            comment: CommentNotification? = null, user: User? = null, document: Document? = null)
        = Notification(kind = kind, time = date, userMail = mail, unread = !read, comment = comment, subscriber = user, document = document)
}
