/*
 * Renders one comment row in a RecyclerView through the adapter-delegates library, and each
 * delegate instance serves one tier: isFirstTier decides which comments it claims and the avatar
 * size and start margin of its holders. A full bind (no payloads) chooses between the
 * blacklist/report placeholder and the real content, then fills text, avatar, rating, parent
 * preview and donation. Partial binds carrying PAYLOAD_THREAD_LINE or PAYLOAD_RATE refresh only
 * the thread line or the rating. Every listener reads the holder's current item, so bind must run
 * before any click, and the placeholder and donation stubs are inflated on demand and reused
 * afterwards.
 */
package ru.pelrorex.modules.comments.ui.adapters

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import androidx.transition.TransitionSet
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.comments.databinding.CommentBlacklistPlaceholder2Binding
import ru.pelrorex.modules.comments.databinding.ItemCommentBinding
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.items.CommentPagingItem
import ru.pelrorex.modules.comments.ui.util.CommentsViewUtils
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.donations.ui.AttachedDonationView
import ru.pelrorex.modules.utils.extensions.doWhenResumed
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

/**
 * Отображение комментария
 */
class CommentAdapterDelegate(
	val click: (CommentItem) -> Unit,
	val reply: (CommentItem) -> Unit,
	val parentClick: ((CommentItem) -> Boolean)?,
	val blacklistedClick: (CommentItem) -> Unit,
	val rateClick: (CommentItem, RateDirection) -> Unit,
	val infoClick: (String) -> Unit,
	val imageLoader: ImageLoader,
	val isFirstTier: Boolean
) : AdapterDelegate<List<Item>>() {

	/**
	 * A delegate with isFirstTier true takes only tier ONE comments, and one with false takes
	 * every other tier, so two delegates with opposite flags split all comments between them.
	 */
	override fun isForViewType(items: List<Item>, position: Int): Boolean {
		val item = items[position]
		return item is CommentItem && (item.tier == CommentTier.ONE) == isFirstTier
	}

	override fun onCreateViewHolder(parent: ViewGroup) = CommentViewHolder(
		ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
	)

	/**
	 * Payloads are forwarded unchanged so bind can tell a full rebind, with an empty list, from a
	 * partial update.
	 */
	override fun onBindViewHolder(
		items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
	) {
		(holder as CommentViewHolder).bind(items, position, payloads)
	}

	/**
	 * Ends any running highlight so a recycled holder does not keep animating its highlight alpha.
	 */
	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		(holder as CommentViewHolder).onViewDetachedFromWindow()
	}

	inner class CommentViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {

		private val normalTextColor = ContextCompat.getColor(itemView.context, R.color.text_black)
		private val fadedTextColor = ContextCompat.getColor(itemView.context, R.color.comment_fade_text)
		private val bottomMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.comment_bottom_margin)
		/**
		 * Assigned in init from the tier and reused when the placeholder stub is inflated, so both
		 * avatars match.
		 */
		private val avatarSize: Int

		/**
		 * Set by bind and read by every listener, so a click arriving before the first bind would
		 * throw.
		 */
		lateinit var item: CommentItem

		/**
		 * String resource id passed to infoClick; 0 means there is no message and
		 * updateContentState hides the button.
		 */
		private var infoButtonMessage = 0
		private var placeholderInfoButtonMessage = 0
		/**
		 * Stays null until the first blacklisted or reported item, then is kept and only toggled.
		 */
		private var blacklistPlaceholderBinding: CommentBlacklistPlaceholder2Binding? = null
		private var donationView: AttachedDonationView? = null
		/**
		 * Identity of the latest highlight, used by highlight to drop stale deferred starts.
		 */
		private var highlightAnimator: Animator? = null
		/**
		 * Built without synchronisation on first use and reused for every later bind of this
		 * holder.
		 */
		private val expandHiddenText: Spannable by lazy(LazyThreadSafetyMode.NONE) { ExpandHiddenText().invoke() }

		/** "Hidden for a low rating. Show" with "Show" in the link colour. */
		inner class ExpandHiddenText : () -> Spannable {
			override fun invoke(): Spannable {
				val context = itemView.context
				return TextUtils.getSpannableWithColoredSubstring(
					context,
					context.getString(R.string.comments_hidden_comment),
					context.getString(R.string.comments_show_comment),
					R.color.ut_url_1
				)
			}
		}

		/**
		 * Tier picks both the avatar size and the guideline start offset, so second-tier rows sit
		 * further in with their own avatar size.
		 */
		init {
			val startMargin = if (isFirstTier) {
				avatarSize = itemView.context.resources.getDimensionPixelSize(R.dimen.comment_avatar_size_first_tier)
				itemView.context.resources.getDimensionPixelSize(R.dimen.comment_start_margin_first_tier)
			} else {
				avatarSize = itemView.context.resources.getDimensionPixelSize(R.dimen.comment_avatar_size_second_tier)
				itemView.context.resources.getDimensionPixelSize(R.dimen.comment_start_margin_second_tier)
			}
			binding.start.setGuidelineBegin(startMargin)
			binding.avatar.updateLayoutParams {
				width = avatarSize
				height = avatarSize
			}

			// While the placeholder is showing, the first tap reveals the content and reports
			// blacklistedClick instead of click; the transition starts before the visibility
			// changes so the change animates.
			binding.root.setOnClickListener {
				val placeholderVisible = blacklistPlaceholderBinding?.root?.isVisible == true
				if (placeholderVisible) {
					beginDelayedTransition()
					setBlackListPlaceholderVisibility(false)
					binding.content.isVisible = true
					blacklistedClick.invoke(item)
				} else {
					click.invoke(item)
				}
			}
			binding.replyButton.setOnClickListener { reply.invoke(item) }
			binding.expandHidden.setOnClickListener {
				beginDelayedTransition()
				updateContentState(expanded = true)
			}
			if (parentClick != null) {
				// Raw touches on parentTouchView are fed to parentLayout, so tapping that area
				// triggers parentLayout's click listener.
				binding.parentTouchView.setOnTouchListener { _, event -> binding.parentLayout.onTouchEvent(event) }
				binding.parentLayout.setOnClickListener {
					if (!parentClick(item)) {
						// Если клик не обработан, разворачиваем или сворачиваем
						// текст родительского комментария
						beginDelayedTransition()
						// Toggles between one line (collapsed) and unlimited lines (expanded).
						binding.parentBody.maxLines = if (binding.parentBody.maxLines == 1) Integer.MAX_VALUE else 1
					}
				}
			}
			binding.rate.setRateCallback { _, _, direction -> rateClick.invoke(item, direction) }
			// The button is visible only when infoButtonMessage is nonzero.
			binding.infoButton.setOnClickListener { infoClick.invoke(itemView.context.getString(infoButtonMessage)) }
		}

		fun bind(items: List<Item>, position: Int, payloads: List<Any>) {
			// The cast relies on isForViewType having matched this position.
			item = items[position] as CommentItem

			if (payloads.isEmpty()) {
				// Comparing with true treats a null isReported as not reported; for example
				// isInBlacklist false and isReported null shows the content.
				val blacklist = item.isInBlacklist || item.isReported == true
				setBlackListPlaceholderVisibility(blacklist)
				binding.content.isVisible = !blacklist
				refreshTextSize()
				bindContent(items, position)
			} else {
				// Each known payload is handled on its own and both may arrive together; a payload
				// list holding neither key changes nothing.
				if (payloads.contains(PAYLOAD_THREAD_LINE)) {
					updateThreadLine(items, position, true)
				}
				if (payloads.contains(PAYLOAD_RATE)) {
					updateRate()
				}
			}
		}

		/**
		 * Fades the highlight in to alpha 0.1 over 200 ms, holds 1500 ms, then fades out over 500
		 * ms, about 2.2 s in total. The start waits for the resumed state, and the identity check
		 * skips it if a newer highlight or a detach replaced highlightAnimator meanwhile.
		 */
		fun highlight(lifecycle: Lifecycle) {
			highlightAnimator?.end()
			val showAnimator = createHighlightAnimator(0f, 0.1f, 200)
			val hideAnimator = createHighlightAnimator(0.1f, 0f, 500).apply { startDelay = 1500 }
			val animatorSet = AnimatorSet()
			animatorSet.play(hideAnimator).after(showAnimator)
			highlightAnimator = animatorSet
			lifecycle.doWhenResumed {
				if (highlightAnimator == animatorSet) {
					animatorSet.start()
				}
			}
		}

		private fun createHighlightAnimator(start: Float, end: Float, time: Long): ValueAnimator = ValueAnimator
			.ofFloat(start, end)
			.apply {
				duration = time
				interpolator = AccelerateDecelerateInterpolator()
				addUpdateListener { binding.highlight.alpha = it.animatedValue as Float }
			}

		/**
		 * Clearing the field also cancels a start still waiting in highlight, because its identity
		 * check then fails.
		 */
		fun onViewDetachedFromWindow() {
			highlightAnimator?.end()
			highlightAnimator = null
		}

		/**
		 * The placeholder texts are refreshed only once that stub has been inflated.
		 */
		private fun refreshTextSize() {
			binding.nickname.refreshTextSize()
			binding.date.refreshTextSize()
			binding.expandHidden.refreshTextSize()
			binding.parentTitle.refreshTextSize()
			binding.parentBody.refreshTextSize()
			binding.body.refreshTextSize()

			blacklistPlaceholderBinding?.apply {
				blacklistPlaceholderName.refreshTextSize()
				blacklistPlaceholderCommentBody.refreshTextSize()
			}
		}

		private fun bindContent(items: List<Item>, position: Int) {
			// No fade on full binds, so recycled rows do not animate their thread line.
			updateThreadLine(items, position, false)
			updateContentState(expanded = false)

			binding.date.text = item.date

			binding.body.text = item.body
			// Only an explicit true swaps in the blocked-user nickname; null shows userName.
			binding.nickname.text = if (item.isBlocked == true) {
				itemView.context.getString(R.string.comment_blocked_user_nickname)
			} else item.userName

			// Setting a movement method makes a TextView clickable and long-clickable, so both are
			// switched back off so taps outside links can reach the row's listener.
			if (item.linksEnabled) {
				binding.body.movementMethod = LinkTouchMovementMethod.getInstance()
				binding.body.isClickable = false
				binding.body.isLongClickable = false
			} else {
				binding.body.movementMethod = null
			}

			// Blocked users' avatars are blurred; null means no extra transformations.
			val transformations = if (item.isBlocked == true) {
				arrayOf<Transformation<Bitmap>>(CommentsViewUtils.getBlurTransformation(itemView.context))
			} else {
				null
			}
			imageLoader.load(
				item.userAvatar,
				binding.avatar,
				R.drawable.ic_avatar_default,
				transformations = transformations
			)

			updateRate()
			// updateContentState ran earlier in this method, so the label is set only for a row it
			// left collapsed.
			if (binding.expandHidden.isVisible) {
				binding.expandHidden.text = expandHiddenText
			}
			// Every full bind resets the parent preview to its collapsed single line.
			binding.parentBody.maxLines = 1

			if (item.hasParent()) {
				// Blocked takes precedence over blacklisted for the title, while the body checks
				// only blacklisting.
				binding.parentTitle.text = if (item.parentIsBlocked == true) {
					itemView.context.getString(R.string.comment_parent_answer_blocked_user)
				} else if (item.parentIsInBlacklist == true) {
					itemView.context.getString(R.string.comment_parent_answer_blacklisted_user)
				} else {
					item.parentTitle
				}
				binding.parentBody.text = if (item.parentIsInBlacklist == true) {
					itemView.context.getString(R.string.comment_blacklisted_text)
				} else {
					item.parentBody
				}

				val faded = item.parentIsDeleted == true || item.parentIsInBlacklist == true
				binding.parentBody.setTextColor(if (faded) fadedTextColor else normalTextColor)
			}

			bindDonation()
		}

		/**
		 * The thread line exists only for tier TWO, and it fades in only when it was hidden before
		 * and the caller asks for animation.
		 */
		private fun updateThreadLine(items: List<Item>, position: Int, showAnimation: Boolean) {
			val isTwoTier = item.tier == CommentTier.TWO
			val wasVisible = binding.threadLine.isVisible
			binding.threadLine.isVisible = isTwoTier

			if (!wasVisible && isTwoTier && showAnimation) {
				binding.threadLine.alpha = 0f
				binding.threadLine.animate().alpha(1f)
			}

			if (isTwoTier) {
				// Если за текущим комментарием следует пейджинг или другой
				// комментарий второго уровня - то убираем margin снизу
				val hideMargin = items.getOrNull(position + 1).let {
					val commentWithSecondTier = it is CommentItem && it.tier == CommentTier.TWO
					it is CommentPagingItem || commentWithSecondTier
				}
				binding.threadLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
					// The qualifier is needed because bottomMargin alone would mean the
					// LayoutParams field being set.
					bottomMargin = if (hideMargin) 0 else this@CommentViewHolder.bottomMargin
				}
			}
		}

		/**
		 * The stub is inflated at the first donation; later items without one just hide the view.
		 */
		private fun bindDonation() {
			if (item.donation != null && donationView == null) {
				donationView = binding.donation.inflate() as AttachedDonationView
			}
			donationView?.apply {
				isVisible = item.donation != null
				setValue(item.donation)
			}
		}

		private fun setBlackListPlaceholderVisibility(visible: Boolean) {
			// First inflation also sizes the placeholder avatar and wires its info button once.
			if (visible && blacklistPlaceholderBinding == null) {
				blacklistPlaceholderBinding = CommentBlacklistPlaceholder2Binding.bind(
					binding.blacklistPlaceholder.inflate()
				).apply {
					blacklistPlaceholderAvatar.updateLayoutParams {
						height = avatarSize
						width = avatarSize
					}
					blacklistPlaceholderInfoButton.setOnClickListener {
						infoClick.invoke(itemView.context.getString(placeholderInfoButtonMessage))
					}
				}
			}

			blacklistPlaceholderBinding?.apply {
				root.isVisible = visible
				if (visible) {
					val textResource: Int
					// Reported wins over blacklisted: it shows the reported text with no info
					// button, while blacklisted shows its text and an info button with
					// comment_info_blacklist.
					if (item.isReported == true) {
						placeholderInfoButtonMessage = 0
						textResource = R.string.comment_reported_text
					} else {
						placeholderInfoButtonMessage = R.string.comment_info_blacklist
						textResource = R.string.comment_blacklisted_text
					}
					blacklistPlaceholderCommentBody.setText(textResource)
					blacklistPlaceholderInfoButton.isVisible = placeholderInfoButtonMessage != 0
				}
			}
		}

		/**
		 * A row is expanded when the expand tap forces it or the rate is not bad. Branches run in
		 * order: deleted, then poor rate or poor user rating, then normal rate or blacklisted,
		 * then the rest. In the last case a collapsed row gets comment_info_bad_rate, and after
		 * the expand tap it gets 0, hiding the info button.
		 */
		private fun updateContentState(expanded: Boolean) = with(binding) {
			// Плохие комментарии изначально скрыты и показывают кнопку раскрытия
			val isExpanded = expanded || !item.rate.isBad()
			body.isVisible = isExpanded
			// Deleted comments never show actions, even when expanded.
			actionsGroup.isVisible = isExpanded && item.isDeleted != true
			parentGroup.isVisible = isExpanded && item.hasParent()
			expandHidden.isVisible = !isExpanded

			if (item.isDeleted == true) {
				infoButtonMessage = 0
				body.setTextColor(fadedTextColor)
			} else if (item.rate.isPoor() || item.userHasPoorRating()) {
				infoButtonMessage = R.string.comment_info_poor_rate
				body.setTextColor(fadedTextColor)
			} else if (item.rate.isNormal() || item.isInBlacklist) {
				infoButtonMessage = 0
				body.setTextColor(normalTextColor)
			} else {
				infoButtonMessage = if (!isExpanded) R.string.comment_info_bad_rate else 0
				body.setTextColor(normalTextColor)
			}
			infoButton.isVisible = infoButtonMessage != 0
		}

		/**
		 * Also the whole handling of PAYLOAD_RATE; itemToRate keeps the rate view pointed at the
		 * current item.
		 */
		private fun updateRate() = with(binding) {
			rate.setRate(item.rate)
			rate.setLoading(item.rateInProgress)
			rate.itemToRate = item
		}

		/**
		 * The transition runs on the enclosing RecyclerView so neighbouring rows also move
		 * smoothly, and ORDERING_TOGETHER runs the fades and bounds changes at once. If no
		 * RecyclerView ancestor exists, nothing is animated.
		 */
		private fun beginDelayedTransition() {
			val duration = AutoTransition().apply { ordering = TransitionSet.ORDERING_TOGETHER }
			var view: View? = binding.root
			while (view != null) {
				view = view.parent as? View
				if (view is RecyclerView) {
					TransitionManager.beginDelayedTransition(view, duration)
					break
				}
			}
		}
	}

	/**
	 * Payload keys recognised by bind; any other payload is ignored.
	 */
	companion object {
		const val PAYLOAD_RATE = "rate"
		const val PAYLOAD_THREAD_LINE = "thread_line"
	}
}
