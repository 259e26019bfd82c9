/*
 * Turns the Apollo new-notification subscription into an RxJava2 Flowable that emits one Response
 * per pushed event. The subscription work runs on the io scheduler and delivery happens on the
 * Android main thread.
 */
package ru.pelrorex.modules.profile.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.pelrorex.apollo.NewNotificationsSubscription
import javax.inject.Inject

class NotificationGraphqlSubscriptionRepository @Inject
constructor(private val apolloClient: ApolloClient) : NotificationSubscriptionRepository {

    override fun notificationsSubscribe(): Flowable<Response<NewNotificationsSubscription.Data>> =
            Rx2Apollo.from(apolloClient.subscribe(NewNotificationsSubscription())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
