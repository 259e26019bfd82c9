/*
 * Shows a set of comments under a small preview of the document they belong to, with an optional
 * parent comment pinned above them. onCreate reads the CommentTree parcel that start put into the
 * intent. It closes at once when there is no preview or no comments, and otherwise fills the
 * toolbar title, the preview and the parent block. The comment list itself is handed to
 * CommentsFragment, built from FeedCommentsParams derived from the preview. imageLoader is
 * injected through CommentsComponent and is used for both the preview image and the parent avatar.
 */
package ru.pelrorex.modules.comments.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.databinding.ActivityCommentsCoordinatorBinding
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.model.CommentTree
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.model.MiniDoc
import ru.pelrorex.modules.comments.model.ParentComment
import ru.pelrorex.modules.comments.ui.fragments.CommentsFragment
import ru.pelrorex.modules.comments.ui.views.RatingCloudBackground
import ru.pelrorex.modules.comments.ui.views.RatingCloudView
import ru.pelrorex.modules.comments.ui.views.RatingPopupWindow
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.utils.ui.ViewUtils

class CommentsTreeActivity : ToolbarActivity(R.layout.activity_comments_coordinator) {
    private val binding by viewBinding(ActivityCommentsCoordinatorBinding::bind)

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var commentsParams: FeedCommentsParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The `!!` throws when the activity is launched without this extra, so it should be opened
        // through start.
        val tree: CommentTree = intent.getParcelableExtra(EXTRA_COMMENT_TREE_MODEL)!!

        // finish() does not stop onCreate, so the method returns right after it and no setup
        // runs for a tree without a miniDoc or comments.
        if (tree.miniDoc == null || tree.commentList.isEmpty()) {
            finish()
            return
        }
        // miniDoc was already checked for null above, so requireNotNull only turns it into a
        // non-null value here.
        val miniDoc = requireNotNull(tree.miniDoc)
        setTitle(tree.parentComment)
        createMiniDoc(miniDoc)
        createParent(tree.parentComment)
        // The preview's id serves as both feedId and objectId, and the tags list is empty.
        commentsParams = FeedCommentsParams(
            feedId = miniDoc.id,
            objectId = miniDoc.id,
            categoryId = -1,
            docType = miniDoc.docType,
            contentTitle = miniDoc.title,
            url = miniDoc.url,
            tags = emptyList()
        )

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.comment_fragment_container, CommentsFragment.newInstance(
                        commentsParams, CommentsMode.FixedIds(tree.commentList), Int.MAX_VALUE, false
                    )
                )
                .commit()
        }
    }

    private fun setTitle(parent: ParentComment?) {
        // Any parent comment switches the title to the answers string, and no parent gives the
        // plain comments title.
        val title = parent?.let { getString(R.string.comment_answers) }
            ?: getString(R.string.title_comments)
        setTitle(title)
    }

    private fun createMiniDoc(miniDoc: MiniDoc?) {
        val binding = binding.miniPost

        if (miniDoc == null) return

        // Without an image URL the image view is removed from the layout instead of showing the
        // placeholder.
        if (miniDoc.imgUrl != null) {
            imageLoader.load(miniDoc.imgUrl, binding.postImage, R.drawable.img_placeholder)
        } else {
            binding.postImage.visibility = View.GONE
        }

        // A blank app link leaves the preview without a click listener.
        if (miniDoc.appLink.isNotBlank()) {
            binding.docConstraint.setOnClickListener {
                appLinkHandler.handleAppLink(AppLink(miniDoc.appLink))
            }
        }

        binding.timeDoc.text = DateTimeUtils.createRelativeDateTime(baseContext, miniDoc.timestamp)
        binding.titleDoc.text = miniDoc.title
    }

    private fun createParent(parent: ParentComment?) {
        // Without a parent, scrollFlags 0 keeps the collapsing toolbar from scrolling away, and
        // the parent block and the preview divider are hidden.
        if (parent == null) {
            ViewUtils.hide(binding.parentComment.parentItem)
            (binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            binding.toolbar.restrictElevation()
            ViewUtils.hide(binding.miniPost.divider)
        } else {
            val binding = binding.parentComment
            binding.parentComment.text = parent.text
            // A null avatar URL leaves the avatar view as the layout defines it.
            if (parent.avatarUrl != null) {
                imageLoader.loadCircleImage(
                    parent.avatarUrl,
                    binding.avatar,
                    R.drawable.ic_avatar_default
                )
            }

            setRate(parent.rate)
        }
    }

    private fun setRate(rate: Rate?) {
        val binding = binding.parentComment

        // A null rate leaves the rate view untouched and attaches no click listener.
        rate ?: return

        // These popup strings come from the totals, for example ratePlus 5 and rateMinus 2 give
        // "+5" and "-2".
        val maxPlus = "+${rate.ratePlus}"
        val maxMinus = "-${rate.rateMinus}"
        // A positive value shows as "+3" in the plus colour. A negative one shows as "-4", because
        // the number already carries its sign. Zero keeps the text and colour from the layout.
        when {
            rate.rateAfter > 0 -> {
                binding.rate.setTextColor(ContextCompat.getColor(baseContext, R.color.rating_plus))
                binding.rate.text = "+${rate.rateAfter}"
                binding.rate.isClickable = true
            }
            rate.rateAfter < 0 -> {
                binding.rate.setTextColor(ContextCompat.getColor(baseContext, R.color.rating_minus))
                binding.rate.text = "${rate.rateAfter}"
                binding.rate.isClickable = true
            }
        }

        binding.rate.setOnClickListener { view ->
            if (rate.rateAfter == 0) return@setOnClickListener
            val ratingCloudView = RatingCloudView(baseContext).apply {
                setRating(maxPlus, maxMinus)
                background = RatingCloudBackground(this, resources)
            }
            val popupWindow = RatingPopupWindow(baseContext).apply {
                contentView = ratingCloudView
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The popup wraps its content and opens anchored below the tapped rate view.
            popupWindow.showAsDropDown(view)
        }
    }

    override fun inject(injector: Injector) {
        // Fills the @Inject fields, including imageLoader, which the preview and parent setup rely
        // on.
        injector.component<CommentsComponent>().inject(this)
    }

    companion object {
        private const val EXTRA_COMMENT_TREE_MODEL = "comment_tree_model"

        /**
         * A null activity starts nothing, and the model travels as a Parcelable extra that
         * onCreate reads back.
         */
        fun start(model: CommentTree, activity: Activity?) {
            activity?.startActivity(
                Intent(activity, CommentsTreeActivity::class.java)
                    .putExtra(EXTRA_COMMENT_TREE_MODEL, model)
            )
        }
    }
}
