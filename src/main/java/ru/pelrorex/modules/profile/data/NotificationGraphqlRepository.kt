/*
 * Implements notification paging, mark-as-read and the unseen-counter reset on top of Apollo's
 * RxJava2 adapter. Each call builds an Apollo operation, runs it on the io scheduler and delivers
 * the result on the Android main thread. Paging state lives in the caller's NotificationParams:
 * getNotifications reads it as the cursor and then overwrites it with the next one. Successive
 * pages must therefore be requested in order with the same params object.
 */
package ru.pelrorex.modules.profile.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.pelrorex.apollo.MarkNotificationsMutation
import ru.pelrorex.apollo.NotificationsQuery
import ru.pelrorex.apollo.ResetUnseenNotificationsAmountMutation
import ru.pelrorex.modules.profile.api.NotificationParams
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.data.model.UnseenNotificationAmountModel
import javax.inject.Inject

class NotificationGraphqlRepository @Inject
constructor(private val apolloClient: ApolloClient, private val unseenModel: UnseenNotificationAmountModel) : NotificationRepository {

    override fun getNotifications(params: NotificationParams): Single<List<Notification>> =
            Rx2Apollo.from(apolloClient.query(NotificationsQuery(Input.optional(params.lastId.toString()), Input.optional(COUNT))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { response: Response<NotificationsQuery.Data>? ->
                        response?.data?.let {
                            // This runs before any notification is mapped, so params already hold
                            // the next cursor when the list arrives. For example, a page ending at
                            // id 500 makes the next query send "500".
                            this@NotificationGraphqlRepository
                                    .saveParams(params, it.lastNotificationsList.lastId.toLong(), it.lastNotificationsList.hasMore)
                            it
                        }
                    }
                    .flatMapIterable { it?.lastNotificationsList?.notifications }
                    .map { NotificationMapper.map(it.fragments.newNotifications) }
                    .toList()

    // All ids go in one mutation with the flag set to true. single(false) yields the returned
    // status, or false if the stream completes without a response.
    override fun markReadNotification(vararg ids: String): Single<Boolean> =
            Rx2Apollo.from(apolloClient.mutate(MarkNotificationsMutation(ids.toMutableList(), true)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.data?.markNotifications?.status!! }
                    .single(false)

    override fun resetUnseenNotification(): Single<Boolean> =
            Rx2Apollo.from(apolloClient.mutate(ResetUnseenNotificationsAmountMutation()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it?.data?.resetUnseenNotificationsAmount?.status }
                    .map {
                        // A missing status counts as failure. Only a confirmed reset sets the
                        // local unseen count to zero, which keeps it in step with the server.
                        val status = it ?: false
                        if (status) {
                            unseenModel.changeUnseenAmount(0)
                        }
                        status
                    }.single(false)

    companion object {
        private const val COUNT = 30
    }
}
