/*
 * Loads pages of notifications, marks notifications read and resets the unseen count over GraphQL
 * through the injected ApolloClient. Each call throws through dataAssertNoErrors when the response
 * carries errors, so callers get data or an exception, never a partial result. A successful reset
 * also sets the shared unseen-amount model to zero, so readers of that model see the cleared
 * count.
 */
package ru.pelrorex.modules.notifications.data

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

import javax.inject.Inject

import ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation
import ru.pelrorex.graphql.notificatiions.NotificationsQuery
import ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation
import ru.pelrorex.modules.notifications.api.NotificationParams
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.data.model.UnseenNotificationAmountModel

class NotificationGraphqlRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val unseenModel: UnseenNotificationAmountModel
) : NotificationRepository {

    override suspend fun getNotifications(params: NotificationParams): List<Notification> {
        // The cursor is sent as a string, and each page asks for PAGE_SIZE, which is 30 items.
        val query = NotificationsQuery(
            lastId = Optional.present(params.lastId.toString()),
            pageSize = Optional.present(PAGE_SIZE),
        )
        val data = apolloClient.query(query).execute().dataAssertNoErrors
        val notificationList = data.notificationQueries.lastList
        // The returned cursor, parsed to Long, and hasMore are passed to saveParams together with
        // params before the list is mapped.
        saveParams(params, notificationList.lastId.toLong(), notificationList.hasMore)
        return notificationList.notifications.map { NotificationMapper.map(it.newNotifications) }
    }

    override suspend fun markReadNotification(ids: Array<String>): Boolean {
        val data = apolloClient.mutation(
            MarkNotificationsMutation(
                ids = ids.toMutableList(),
                read = true,//сейчас маркируем только как прочитанные
            )
        ).execute().dataAssertNoErrors

        return data.markNotifications.status
    }

    override suspend fun resetUnseenNotification(): Boolean {
        val data = apolloClient.mutation(
            ResetUnseenNotificationsAmountMutation()
        ).execute().dataAssertNoErrors

        val status = data.resetUnseenNotificationsAmount.status
        // The local count is cleared only when the server reports success; on false it is left as
        // it was.
        if (status) {
            unseenModel.changeUnseenAmount(0)
        }

        return status
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
