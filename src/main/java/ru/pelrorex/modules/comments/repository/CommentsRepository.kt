/*
 * Wraps an Apollo GraphQL client for comment work: queries for comment ids, threads, parents,
 * replies and a user's comment history, and mutations that create, edit, delete and restore
 * comments and start a donation. Most responses pass through getDataOrThrowErrors, so transport or
 * GraphQL errors reach the caller as exceptions. Comment payloads become UI items through the
 * injected CommentItemBuilder, some of them on Dispatchers.Default. Private converters map
 * CommentsOrder and DocType to the generated GraphQL enums, and an unsupported DocType throws
 * before any request is sent. Create and edit report a false server status as an Outcome.Error
 * instead of throwing.
 */
package ru.pelrorex.modules.comments.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.graphql.comments.CommentByIdQuery
import ru.pelrorex.graphql.comments.CommentParentQuery
import ru.pelrorex.graphql.comments.CommentRepliesIdsQuery
import ru.pelrorex.graphql.comments.CommentWithThreadQuery
import ru.pelrorex.graphql.comments.CommentsIdsQuery
import ru.pelrorex.graphql.comments.CreateCommentMutation
import ru.pelrorex.graphql.comments.DeleteCommentMutation
import ru.pelrorex.graphql.comments.EditCommentMutation
import ru.pelrorex.graphql.comments.RestoreCommentWithDonationMutation
import ru.pelrorex.graphql.comments.UserCommentsQuery
import ru.pelrorex.graphql.comments.fragment.CommentData
import ru.pelrorex.graphql.comments.fragment.CommentsErrorData
import ru.pelrorex.graphql.donations.InitDonationMutation
import ru.pelrorex.graphql.type.CommentCreateInput
import ru.pelrorex.graphql.type.CommentEditInput
import ru.pelrorex.graphql.type.commentsOrder
import ru.pelrorex.graphql.type.objectClass
import ru.pelrorex.graphql.type.platformType
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.comments.model.CommentWithThread
import ru.pelrorex.modules.comments.model.DonationOrder
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.api.model.Outcome
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.comments.api.services.CommentsApi
import ru.pelrorex.modules.core.api.util.DocumentMapper
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.graphql.getDataOrThrowErrors

/**
 * Holds no mutable state of its own, so each public method sends its own independent request.
 */
@Suppress("TooManyFunctions")
class CommentsRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    internal val commentItemBuilder: CommentItemBuilder,
    private val documentMapper: DocumentMapper,
    private val resourceManager: ResourceManager,
    private val commentsApi: CommentsApi
) {

    /**
     * @param type Список поддерживаемых ресурсов можно посмотреть в [toGqlModelOrNull]
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getCommentIdsWithThreads(
        docId: Long,
        type: DocType,
        order: CommentsOrder
    ): List<CommentWithThread> {
        // Both enum conversions run while the query object is built, so an unsupported DocType
        // throws IllegalStateException before the network call.
        val commentsResponse = apolloClient.query(
            CommentWithThreadQuery(
                docId = docId.toString(),
                order = order.toGqlModelOrThrow(),
                type = toGqlModelOrThrow(type),
            )
        ).execute().getDataOrThrowErrors()
        // Keeps the server's thread order and copies id, deleted flag and children unchanged.
        return commentsResponse.commentQueries.listWithThread.thread.map {
            CommentWithThread(
                id = it.id,
                isDeleted = it.isDeleted,
                children = it.children
            )
        }
    }

    suspend fun getCommentIds(
        docId: Long,
        type: DocType,
        order: CommentsOrder,
        limit: Int
    ): List<String> {
        // limit is sent as `first`, and only the ids are kept, in server order.
        return apolloClient.query(
            CommentsIdsQuery(
                objectId = docId.toString(),
                order = order.toGqlModelOrThrow(),
                objectClass = toGqlModelOrThrow(type),
                first = limit
            )
        ).execute().getDataOrThrowErrors()
            .commentQueries
            .list
            .comments
            .map { it.id }
    }

    /**
     * The tier lambda ignores the index, so the single result gets the given tier. The result is
     * null when the server returns no comment for the id.
     */
    suspend fun getCommentById(commentId: String, tier: CommentTier = CommentTier.ONE): CommentItem? {
        return getCommentsByIds(listOf(commentId)) { tier }.firstOrNull()
    }

    /**
     * The comment with the document it belongs to, for a reply opened from a push.
     */
    suspend fun getCommentWithDocument(commentId: String): CommentWithDocument {
        // A missing comment throws here, before the second lookup via commentsApi that supplies
        // the document fields. A null title becomes an empty string.
        val comment = getCommentById(commentId) ?: throw IllegalStateException("No comment $commentId")
        val info = commentsApi.getCommentInfo(commentId)
        val document = Document(
            id = info.objectId,
            title = info.objectTitle.orEmpty(),
            publishedTimeStamp = info.objectTimestamp,
            imageUrl = info.objectImage
        )
        return CommentWithDocument(comment, document)
    }

    /**
     * tierOf receives the position in the server's response list. For example, two returned
     * comments lead to calls tierOf(0) and tierOf(1).
     */
    suspend fun getCommentsByIds(ids: List<String>, tierOf: (Int) -> CommentTier): List<CommentItem> {
        val comments = apolloClient.query(CommentByIdQuery(ids)).execute()
            .getDataOrThrowErrors().commentQueries.byIds.comment

        val commentData = comments.map {
            it.commentData
        }

        // Item building moves off the caller's dispatcher onto Default.
        return withContext(Dispatchers.Default) {
            commentData.mapIndexed { idx: Int, data: CommentData ->
                commentItemBuilder.buildCommentItem(
                    commentData = data,
                    tier = tierOf(idx)
                )
            }
        }
    }

    /**
     * Gives one entry per returned comment: the parent's id, or null when parentComment is null.
     */
    suspend fun getCommentParent(ids: List<String>): List<String?> {
        return getCommentParentMeta(ids)
            .map { it.parentComment?.id }
    }

    /**
     * Each returned comment with the id of its parent.
     */
    suspend fun getCommentParentMeta(ids: List<String>): List<CommentParentQuery.Comment> {
        // Returns the generated query type as is, so callers depend on the schema's shape.
        return apolloClient.query(CommentParentQuery(ids)).execute()
            .getDataOrThrowErrors()
            .commentQueries
            .byIds
            .comment
    }

    suspend fun getCommentRepliesIds(
        commentId: String
    ): List<String> {
        // Returns only the ids of the direct replies to one comment.
        return apolloClient.query(
            CommentRepliesIdsQuery(commentId)
        ).execute().getDataOrThrowErrors()
            .commentQueries
            .replies
            .comments
            .map { it.id }
    }

    /**
     * Получение комментариев, оставленных пользователем
     */
    suspend fun getUserComments(
        userId: Long,
        pageSize: Int,
        lastCommentId: String? = null
    ): PagingResult<String, CommentWithDocument> {
        // lastCommentId is the paging cursor. It is left absent on the first page because
        // presentIfNotNull is given null.
        val userCommentQueries = apolloClient.query(
            UserCommentsQuery(
                userID = userId.toString(),
                lastID = Optional.presentIfNotNull(lastCommentId),
                amount = pageSize
            )
        ).execute().getDataOrThrowErrors().commentQueries.byUser

        // Items are built on the caller's dispatcher with tier ONE, and each one is paired with
        // its mapped document.
        val list = userCommentQueries.comments.map { userCommentGql ->
            val doc = documentMapper.mapDocument(userCommentGql.document.getDocument)
            val item = commentItemBuilder.buildCommentItem(userCommentGql.commentData, CommentTier.ONE)
            CommentWithDocument(
                comment = item,
                document = doc
            )
        }
        // First page relies on the total count, later pages on whether a full page came back
        val nextPage = userCommentQueries.comments.lastOrNull()?.commentData
            ?.id
            ?.takeIf {
                // Example with pageSize 20: on a later page, 20 returned comments yield the last
                // id as the key and 15 yield null. On the first page, a totalCount of 35 yields a
                // key and 20 yields null. An empty page always gives null, because lastOrNull is
                // null.
                if (lastCommentId != null) {
                    userCommentQueries.comments.size >= pageSize
                } else {
                    (userCommentQueries.pagination.totalCount ?: 0) > pageSize
                }
            }

        // A null totalCount is reported as 0.
        return PagingResult(
            data = list,
            totalCount = userCommentQueries.pagination.totalCount ?: 0,
            nextKey = nextPage
        )
    }

    /**
     * Создание комментария
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun createComment(
        docId: Long,
        type: DocType,
        text: String,
        tier: CommentTier = CommentTier.ONE,
        parentId: String? = null,
        flagged: Boolean = false,
        amount: Double? = null,
    ): Outcome<CommentItem, String> {
        // When flagged is false, the field is sent absent rather than false. The platform is
        // always the companion's ANDROID value.
        val commentCreateInput = CommentCreateInput(
            objectId = docId.toString(),
            objectClass = toGqlModelOrThrow(type),
            text = text,
            parentId = Optional.presentIfNotNull(parentId),
            platform = Optional.present(PLATFORM_TYPE),
            amount = Optional.presentIfNotNull(amount),
            flagged = if (flagged) Optional.present(true) else Optional.absent()
        )
        // Only request-level errors throw here. A business failure comes back in the status and
        // error fields and is turned into an Outcome below.
        val result = apolloClient.mutation(
            CreateCommentMutation(commentCreateInput)
        ).execute().getDataOrThrowErrors()
        val create = result.commentMutations.create
        return buildCreateCommentOutcome(create.status, create.comment?.commentData, create.error?.commentsErrorData, tier)
    }

    /**
     * Редактирование комментария
     */
    suspend fun editComment(
        id: String,
        text: String,
        amount: Double? = null,
        tier: CommentTier = CommentTier.ONE
    ): Outcome<CommentItem, String> {
        val commentUpdateInput = CommentEditInput(
            id = id,
            text = text,
            amount = Optional.presentIfNotNull(amount)
        )
        val result = apolloClient.mutation(
            EditCommentMutation(commentUpdateInput)
        ).execute().getDataOrThrowErrors()
        // The edit payload has the same status, comment and error shape as create, so it shares
        // the same outcome builder.
        val create = result.commentMutations.edit
        return buildCreateCommentOutcome(create.status, create.comment?.commentData, create.error?.commentsErrorData, tier)
    }

    suspend fun deleteComment(
        item: CommentItem
    ): Boolean {
        val result = apolloClient.mutation(
            DeleteCommentMutation(
                id = item.strId
            )
        ).execute().getDataOrThrowErrors()
        // Returns the server's success flag, and only strId is read from the item.
        return result.commentMutations.delete.success
    }

    /**
     * Восстановление комментария
     */
    suspend fun restoreCommentWithDonation(
        strId: String,
        tier: CommentTier,
        commentText: String? = null,
        orderId: String? = null
    ): CommentItem {
        // dataAssertNoErrors throws when the response has errors or no data.
        val response = apolloClient.mutation(
            RestoreCommentWithDonationMutation(
                commentId = strId,
                orderId = Optional.presentIfNotNull(orderId),
                text = Optional.presentIfNotNull(commentText)
            )
        ).execute().dataAssertNoErrors

        return response.commentMutations.restoreDonated.comment.let { comment ->
            checkNotNull(comment)
            withContext(Dispatchers.Default) {
                commentItemBuilder.buildCommentItem(
                    commentData = comment.commentData,
                    tier = tier
                )
            }
        }
    }

    suspend fun initDonation(
        strId: String,
        amountRubles: Float
    ): DonationOrder {
        // The rouble amount is widened from Float to Double for the mutation input.
        val result = apolloClient.mutation(
            InitDonationMutation(commentId = strId, amount = amountRubles.toDouble())
        ).execute().dataAssertNoErrors
        val initResult = result.donationMutations.init
        // A null init result throws IllegalStateException through error().
        if (initResult != null) {
            return DonationOrder(orderId = initResult.orderID, paymentUrl = initResult.url)
        } else {
            error("Init donation error")
        }
    }

    private fun buildCreateCommentOutcome(
        status: Boolean,
        comment: CommentData?,
        errorData: CommentsErrorData?,
        tier: CommentTier
    ): Outcome<CommentItem, String> {
        // Success needs both a true status and a comment. A true status with a null comment falls
        // into the error branch.
        return if (status && comment != null) {
            val item = commentItemBuilder.buildCommentItem(comment, tier)
            Outcome.Success(item)
        } else {
            // Uses the server's error message when it is present, and otherwise the localized
            // generic error text.
            Outcome.Error(errorData?.onErrorInterface?.message ?: getUnknownErrorText())
        }
    }

    private fun CommentsOrder.toGqlModelOrThrow(): commentsOrder {
        return when(this) {
            CommentsOrder.NEW -> commentsOrder.NEW
            CommentsOrder.OLD -> commentsOrder.OLD
            // TOP is sent as BEST, and every other value maps to the GraphQL value of the same
            // name. The exhaustive when makes a new CommentsOrder value fail to compile until it
            // is mapped here.
            CommentsOrder.TOP -> commentsOrder.BEST
            CommentsOrder.ACTUAL -> commentsOrder.ACTUAL
            CommentsOrder.RATING -> commentsOrder.RATING
        }
    }

    @Suppress("ComplexMethod")
    private fun toGqlModelOrNull(docType: DocType): objectClass? {
        // Only seven DocType values have a GraphQL object class, and all others map to null. The
        // exhaustive when forces a decision for each new DocType.
        return when (docType) {
            DocType.BLOG_POST -> objectClass.POST
            DocType.FORUM -> objectClass.FORUM
            DocType.MATERIAL -> objectClass.ARTICLE
            DocType.PHOTO -> objectClass.PHOTO
            DocType.NEWS -> objectClass.NEWS
            DocType.STATUS -> objectClass.STATUS
            DocType.VIDEO -> objectClass.VIDEO
            DocType.PHOTOGALLERY,
            DocType.VIDEOGALLERY,
            DocType.CONFERENCE,
            DocType.RUMOUR,
            DocType.MATCH,
            DocType.TREND,
            DocType.POLL,
            DocType.TAG,
            DocType.USER,
            DocType.BLOG,
            DocType.COMMENT,
            DocType.POLL_VARIANT,
            DocType.SECTION_TITLE,
            DocType.SECTION_BUTTON,
            DocType.PERSONAL_DIGEST -> null
        }
    }

    /**
     * Turns a null mapping into IllegalStateException with a message such as "Unsupported
     * DocType:POLL".
     */
    private fun toGqlModelOrThrow(docType: DocType): objectClass = checkNotNull(
        toGqlModelOrNull(
            docType = docType
        )
    ) { "Unsupported ${DocType::class.simpleName}:$docType" }

    /**
     * Read from resources on each call, so the text follows the current locale.
     */
    private fun getUnknownErrorText(): String {
        return resourceManager.getString(R.string.error_happened)
    }

    companion object {
        /**
         * Sent as the platform on every comment creation.
         */
        private val PLATFORM_TYPE = platformType.ANDROID
    }
}
