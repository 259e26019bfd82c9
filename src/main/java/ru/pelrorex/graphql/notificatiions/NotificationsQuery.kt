/*
 * Defines a paged notifications query for Apollo: the operation text, its variables and the shape
 * of the parsed response. The client sends document() together with variables that
 * serializeVariables writes from this instance's lastId and pageSize. It then parses the reply
 * through the Data adapter into Data, then NotificationQueries, then LastList, then a list of
 * Notification. Both constructor values default to Optional.Absent, which Apollo keeps distinct
 * from Optional.Present(null). Because this is a data class, two queries with equal lastId and
 * pageSize are equal.
 */
package ru.pelrorex.graphql.notificatiions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.notificatiions.adapter.NotificationsQuery_ResponseAdapter
import ru.pelrorex.graphql.notificatiions.adapter.NotificationsQuery_VariablesAdapter

/**
 * One page of the user's notifications, newest first: lastId continues after the previous page,
 * pageSize is the page length. The page's lastId and hasMore give the next cursor.
 */
data class NotificationsQuery(
    val lastId: Optional<String?> = Optional.Absent,
    val pageSize: Optional<Int?> = Optional.Absent
) : Query<NotificationsQuery.Data> {
    /**
     * In the literal, ${'$'} produces a plain dollar sign, since a bare $ would start a Kotlin
     * string template. $lastId and $pageSize feed the lastID and amount arguments of lastList.
     * Both are declared without !, so GraphQL accepts null for them.
     */
    companion object {
        /**
         * Holds every fragment that newNotifications spreads, as the subscription's document does.
         */
        val OPERATION_DOCUMENT: String
            get() =
                ("query NotificationsQuery(${'$'}lastId: ID, ${'$'}pageSize: Int) { notificationQueries { lastList(lastID: ${'$'}lastId, amount: ${'$'}pageSize) { lastId hasMore notifications { __typename ...newNotifications } } } }  fragment getReceivedTime on dateTime { epoch date time }  fragment getUser on user { id nick url picture(input: { resize: SIZE_64_64 ext: PNG } ) { url } registered { __typename ...getReceivedTime } following }  fragment NotificationCommentData on serviceComment { id author { __typename ...getUser } published { __typename ...getReceivedTime } text rating { plus minus } }  fragment getPageInfo on pageInfo { appLinks { property content } mobileURL }  fragment getSection on section { id name webname }  fragment getContentOption on contentOption { colorCode name rusName }  fragment getDocumentNews on documentNews { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount hot section { __typename ...getSection } contentOption { __typename ...getContentOption } }  fragment getDocumentUserNews on documentUserNews { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount section { __typename ...getSection } }  fragment getRating on rating { plus minus total }  fragment getBlog on blog { id name webname subtitle }  fragment getDocumentPost on documentPost { id type title published { __typename ...getReceivedTime } text media topPicture(input: { resize: WIDTH_730 ext: JPEG scale: 2 } ) { url } pageInfo { __typename ...getPageInfo } section { __typename ...getSection } commentsCount hot rating { __typename ...getRating } contentOption { __typename ...getContentOption } blog { __typename ...getBlog } }  fragment getDocumentArticle on documentArticle { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount rating { __typename ...getRating } section { __typename ...getSection } }  fragment getDocumentStatus on documentStatus { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount rating { __typename ...getRating } }  fragment getDocument on document { __typename ...getDocumentNews ...getDocumentUserNews ...getDocumentPost ...getDocumentArticle ...getDocumentStatus }  fragment getComment on serviceComment { __typename ...NotificationCommentData document { __typename ...getDocument } parentComment { __typename ...NotificationCommentData } }  fragment getNotificationRead on notificationsReadUnread { ids serviceCommentIds }  fragment newNotifications on notification { id kind received { __typename ...getReceivedTime } unread value { __typename ... on notificationMail { mail { id received { __typename ...getReceivedTime } sender { __typename ...getUser } readed answered system subject body } } ... on notificationSubscriber { subscriber { __typename ...getUser } } ... on notificationComment { comment { __typename ...getComment } } } chunk { lastThreeUsers { __typename ...getUser } uniqueUsersCount read { __typename ...getNotificationRead } unread { __typename ...getNotificationRead } } }")
    }

    /**
     * The fragment definitions after the query body must stay in this text: the body spreads
     * newNotifications, which spreads the others in turn.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * No normalized cache reads this operation, so the root field carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    /**
     * Returns a fixed string that Apollo uses as this operation's identifier; it stays the same
     * whatever lastId and pageSize hold.
     */
    override fun id(): String = "4e9880507084d72579ac4ba1367458c9d2c4762fedc8cff4590c016769d55115"

    /**
     * Matches the operation name declared in the document text.
     */
    override fun name(): String = "NotificationsQuery"

    /**
     * Delegates to the variables adapter with this instance, so the written variables come from
     * lastId and pageSize.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NotificationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it opens and closes the response's data object around
     * the field reads.
     */
    override fun adapter(): Adapter<Data> = NotificationsQuery_ResponseAdapter.Data.obj()

    /**
     * notificationQueries has a non-null type, so Data cannot be built without it.
     */
    data class Data(
        val notificationQueries: NotificationQueries
    ) : Query.Data

    data class NotificationQueries(
        val lastList: LastList
    )

    /**
     * All three properties have non-null types, so a LastList never holds null for any of them.
     */
    data class LastList(
        val lastId: String,
        val hasMore: Boolean,
        val notifications: List<Notification>
    )

    /**
     * __typename is kept because the document selects it next to ...newNotifications; it carries
     * the concrete GraphQL type name of each entry.
     */
    data class Notification(
        val __typename: String,
        val newNotifications: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications
    )
}
