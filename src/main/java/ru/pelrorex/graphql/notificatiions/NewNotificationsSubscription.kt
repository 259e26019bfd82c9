/*
 * Describes a GraphQL subscription that streams each new notification to an Apollo client. It
 * declares no variables, so serializeVariables writes nothing and every instance is
 * interchangeable, which equals and hashCode reflect. Each pushed event is parsed by adapter()
 * into Data. Its NewNotifications pairs the returned __typename with the shared newNotifications
 * fragment model. The document text inlines that fragment and every fragment it reaches, so the
 * query is self-contained.
 */
package ru.pelrorex.graphql.notificatiions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.notificatiions.adapter.NewNotificationsSubscription_ResponseAdapter

class NewNotificationsSubscription : Subscription<NewNotificationsSubscription.Data> {
    companion object {
        /**
         * The fragments follow the operation, and __typename is requested at every object and
         * before each spread, so the parser can tell which concrete type arrived. The value field
         * may be notificationMail, notificationSubscriber or notificationComment, and a comment's
         * document may be any of the five document kinds that getDocument spreads. Image fields
         * fix their size and format in the query itself, for example 64 by 64 PNG user pictures
         * and WIDTH_730 JPEG top pictures at scale 2.
         */
        val OPERATION_DOCUMENT: String
            get() =
                ("subscription NewNotifications { newNotifications { __typename ...newNotifications } }  fragment getReceivedTime on dateTime { epoch date time }  fragment getUser on user { id nick url picture(input: { resize: SIZE_64_64 ext: PNG } ) { url } registered { __typename ...getReceivedTime } following }  fragment NotificationCommentData on serviceComment { id author { __typename ...getUser } published { __typename ...getReceivedTime } text rating { plus minus } }  fragment getPageInfo on pageInfo { appLinks { property content } mobileURL }  fragment getSection on section { id name webname }  fragment getContentOption on contentOption { colorCode name rusName }  fragment getDocumentNews on documentNews { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount hot section { __typename ...getSection } contentOption { __typename ...getContentOption } }  fragment getDocumentUserNews on documentUserNews { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount section { __typename ...getSection } }  fragment getRating on rating { plus minus total }  fragment getBlog on blog { id name webname subtitle }  fragment getDocumentPost on documentPost { id type title published { __typename ...getReceivedTime } text media topPicture(input: { resize: WIDTH_730 ext: JPEG scale: 2 } ) { url } pageInfo { __typename ...getPageInfo } section { __typename ...getSection } commentsCount hot rating { __typename ...getRating } contentOption { __typename ...getContentOption } blog { __typename ...getBlog } }  fragment getDocumentArticle on documentArticle { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount rating { __typename ...getRating } section { __typename ...getSection } }  fragment getDocumentStatus on documentStatus { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount rating { __typename ...getRating } }  fragment getDocument on document { __typename ...getDocumentNews ...getDocumentUserNews ...getDocumentPost ...getDocumentArticle ...getDocumentStatus }  fragment getComment on serviceComment { __typename ...NotificationCommentData document { __typename ...getDocument } parentComment { __typename ...NotificationCommentData } }  fragment getNotificationRead on notificationsReadUnread { ids serviceCommentIds }  fragment newNotifications on notification { id kind received { __typename ...getReceivedTime } unread value { __typename ... on notificationMail { mail { id received { __typename ...getReceivedTime } sender { __typename ...getUser } readed answered system subject body } } ... on notificationSubscriber { subscriber { __typename ...getUser } } ... on notificationComment { comment { __typename ...getComment } } } chunk { lastThreeUsers { __typename ...getUser } uniqueUsersCount read { __typename ...getNotificationRead } unread { __typename ...getNotificationRead } } }")
    }

    /**
     * With no fields, all instances compare equal. The check uses the exact runtime class, so null
     * or an instance of a subclass gives false.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == NewNotificationsSubscription::class.java

    /**
     * Agrees with equals by giving every instance the same hash, taken from the class object.
     */
    override fun hashCode(): Int = NewNotificationsSubscription::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * No normalized cache reads this operation, so the root field carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Subscription").build()
    ).build()

    override fun id(): String = "57bba28ba1bf552933e98d22b1e20238bcfb5d34604df9ff2b25acd7db5b20df"

    override fun name(): String = "NewNotifications"

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = NewNotificationsSubscription_ResponseAdapter.Data.obj()

    /**
     * There is one root field, matching the single newNotifications selection in the document.
     */
    data class Data(
        val newNotifications: NewNotifications
    ) : Subscription.Data

    /**
     * The fragment type is written with its full package name. This nested class has the same
     * simple name, so inside it the short name would resolve to itself rather than to the
     * fragment.
     */
    data class NewNotifications(
        val __typename: String,
        val newNotifications: ru.pelrorex.graphql.notificatiions.fragment.NewNotifications
    )
}
