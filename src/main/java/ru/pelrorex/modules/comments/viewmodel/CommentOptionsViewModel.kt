/*
 * Shows the options menu for one comment: the feed parameters, the comment and the mode are read
 * from the SavedStateHandle when the view model is created, and the option rows and flags are
 * built from them once, at construction. Page data calls are delegated to the assisted
 * PageDataProvider. The app link built from the parameters is reused by shareStory, which hands
 * the comment data and an optional bitmap to the lazily created share helper.
 */
package ru.pelrorex.modules.comments.viewmodel

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import dagger.Lazy
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.model.CommentOption
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.items.CommentOptionItem
import ru.pelrorex.modules.comments.utils.createSharedStoryData
import ru.pelrorex.modules.core.analytics.core.PageDataProvider
import ru.pelrorex.modules.core.applinks.CommentsApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.story.SharedStoryShareHelper

class CommentOptionsViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    @Assisted private val pageDataProvider: PageDataProvider,
    private val resourceManager: ResourceManager,
    private val sharedStoryHelper: Lazy<SharedStoryShareHelper>,
    private val appConfig: ApplicationConfig,
    authManager: AuthManager,
    uiPreferences: UIPreferences,
) : BaseViewModel(), PageDataProvider by pageDataProvider {

    /**
     * Each of the three keys must be present in the handle, because a missing or null value makes
     * the !! throw while the view model is being constructed.
     */
    val commentsParams: FeedCommentsParams = savedStateHandle.get<FeedCommentsParams>(ARG_COMMENTS_PARAMS)!!

    val commentItem: CommentItem = savedStateHandle.get<CommentItem>(ARG_COMMENT_ITEM)!!

    val mode: CommentsMode = savedStateHandle.get<CommentsMode>(ARG_MODE)!!

    val appLink: AppLink = CommentsApplinks.CommentOptions(
        commentsParams.docType,
        commentsParams.feedId,
        uiPreferences.commentsTierMode
    )

    /**
     * An id of zero or below never counts as the owner, even if commentItem.userId holds the same
     * value.
     */
    val isOwnComment: Boolean = authManager.id > 0 && authManager.id == commentItem.userId

    /**
     * Property initializers run in declaration order, and buildItemsList reads commentItem,
     * isOwnComment and the resource manager. If this line moved above them, the build would see a
     * null commentItem and a false isOwnComment.
     */
    val items: List<Item> = buildItemsList()

    val rateIsVisible: Boolean = !commentItem.isDeleted

    /**
     * listOfNotNull drops the hidden rows and keeps this fixed order: profile, report, copy,
     * reply, edit, share, blacklist, delete. For example, an editable own comment in a flagman
     * config gives profile, copy, reply, edit, share, delete. Another user's deleted comment that
     * is not blacklisted gives only profile and add to blacklist.
     */
    private fun buildItemsList(): List<Item> {
        val blueColor = resourceManager.getColor(R.color.comment_option_blue)
        val redColor = resourceManager.getColor(R.color.comment_option_red)
        val blackColor = resourceManager.getColor(R.color.text_black)
        // One check gates both the edit and the delete rows, so an own comment that cannot be
        // edited cannot be deleted from this menu either.
        val editable = commentItem.canBeEdited()
        val profileName =
            if (commentItem.isBlocked) resourceManager.getString(R.string.comment_blocked_user_nickname) else commentItem.userName
        // The profile row always shows. A blocked user gets the replacement nickname in black,
        // with the avatar blurred. Otherwise the row shows the real name in blue, with the avatar
        // as it is.
        return listOfNotNull(
            CommentOptionItem(
                CommentOption.PROFILE,
                commentItem.userAvatar,
                profileName,
                if (commentItem.isBlocked) blackColor else blueColor,
                blurImage = commentItem.isBlocked
            ),
            if (isOwnComment || commentItem.isDeleted)
                null
            else
                CommentOptionItem(
                    CommentOption.REPORT,
                    R.drawable.ic_comment_report,
                    resourceManager.getString(R.string.comment_report),
                    blueColor
                ),
            if (commentItem.isDeleted)
                null
            else
                CommentOptionItem(
                    CommentOption.COPY,
                    R.drawable.ic_comment_copy,
                    resourceManager.getString(R.string.comment_copy),
                    blueColor
                ),
            if (commentItem.isDeleted)
                null
            else
                CommentOptionItem(
                    CommentOption.REPLY,
                    R.drawable.ic_comment_reply,
                    resourceManager.getString(R.string.action_reply),
                    blueColor
                ),
            if (!isOwnComment || !editable || commentItem.isDeleted)
                null
            else
                CommentOptionItem(
                    CommentOption.EDIT,
                    R.drawable.ic_comment_edit,
                    resourceManager.getString(R.string.edit),
                    blueColor
                ),
            if (commentItem.isDeleted || !ApplicationConfig.isFlagman(appConfig))
                null
            else
                CommentOptionItem(
                    CommentOption.SHARE,
                    R.drawable.ic_menu_share,
                    resourceManager.getString(R.string.action_share),
                    blueColor
                ),
            if (isOwnComment)
                null
            else
                if (commentItem.isInBlacklist)
                    CommentOptionItem(
                        CommentOption.BLACKLIST_REMOVE,
                        R.drawable.ic_comment_block,
                        resourceManager.getString(R.string.comment_remove_from_blacklist),
                        blueColor
                    )
                else
                    CommentOptionItem(
                        CommentOption.BLACKLIST_ADD,
                        R.drawable.ic_comment_block,
                        resourceManager.getString(R.string.comment_add_to_blacklist),
                        redColor
                    ),
            if (!isOwnComment || !editable || commentItem.isDeleted)
                null
            else
                CommentOptionItem(
                    CommentOption.DELETE,
                    R.drawable.ic_comment_delete,
                    resourceManager.getString(R.string.delete),
                    redColor
                )
        )
    }

    fun shareStory(bitmap: Bitmap?) {
        // Lazy.get() creates the share helper on the first share, not when the view model is
        // created.
        sharedStoryHelper.get()
            .share(createSharedStoryData(commentItem, commentsParams, resourceManager, bitmap), appLink)
    }

    companion object {

        /**
         * The caller fills these keys in the SavedStateHandle before creating the view model; they
         * are read back by the property initializers above.
         */
        const val ARG_COMMENTS_PARAMS = "ARG_COMMENTS_PARAMS"

        const val ARG_COMMENT_ITEM = "ARG_COMMENT_ITEM"

        const val ARG_MODE = "ARG_MODE"
    }

    @AssistedFactory
    interface Factory {

        fun create(
            savedStateHandle: SavedStateHandle,
            pageDataProvider: PageDataProvider
        ): CommentOptionsViewModel
    }
}
