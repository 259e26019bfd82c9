package ru.pelrorex.modules.profile.data

import com.apollographql.apollo.api.Response
import io.reactivex.Flowable
import ru.pelrorex.apollo.NewNotificationsSubscription

/**
 * Source of live new-notification events.
 */
interface NotificationSubscriptionRepository {

    /**
     * Emits one response per server push.
     */
    fun notificationsSubscribe(): Flowable<Response<NewNotificationsSubscription.Data>>

}
