package ru.pelrorex.modules.matchcenter.ui.adapters.delegates

import android.content.Context
import android.graphics.Bitmap
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.Transformation

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.graphql.type.statWinner
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.core.util.extensions.setDrawableColor
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.ItemMatchCenterMatchBinding
import ru.pelrorex.modules.match_center.databinding.LayoutMatchCenterCoefsBinding
import ru.pelrorex.modules.match_center.databinding.LayoutMatchCenterXgBinding
import ru.pelrorex.modules.matchcenter.model.McMatchStatus
import ru.pelrorex.modules.matchcenter.model.McPeriod
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterTransientState
import ru.pelrorex.modules.matchcenter.utils.MatchCenterBookmakerUtils
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.utils.Interpolators
import ru.pelrorex.modules.utils.lerp
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class MatchCenterMatchAdapterDelegate(
    private val transientState: MatchCenterTransientState,
    private val imageLoader: ImageLoader,
    private val ticker: Flow<Unit>,
    private val onMatchClick: (MatchCenterMatchItem) -> Unit,
    private val onFavoriteClick: (MatchCenterMatchItem) -> Unit,
    private val onCoefsClick: (MatchCenterMatchItem) -> Unit,
    private val useRebrandingColors: Boolean,
) : AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int) = items[position] is MatchCenterMatchItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemMatchCenterMatchBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, ticker, useRebrandingColors)
    }

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(
            item = items[position],
            payloads = payloads,
            transientState = transientState,
            imageLoader = imageLoader,
            onMatchClick = onMatchClick,
            onFavoriteClick = onFavoriteClick,
            onCoefsClick = onCoefsClick
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).onViewDetachedFromWindow()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).onViewRecycled()
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
    }

    class ViewHolder(
        val binding: ItemMatchCenterMatchBinding,
        val ticker: Flow<Unit>,
        val useRebrandingColors: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        /**
         * This scope is process-wide, not tied to the view. The ticker job launched in it runs
         * until it is cancelled in clearLiveIndicatorAnimation, which detach calls.
         */
        val coroutineScope: LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
        lateinit var item: MatchCenterMatchItem
        var xgBinding: LayoutMatchCenterXgBinding? = null
        var coefsBinding: LayoutMatchCenterCoefsBinding? = null
        var onMatchClick: ((MatchCenterMatchItem) -> Unit)? = null
        var onFavoriteClick: ((MatchCenterMatchItem) -> Unit)? = null
        var onCoefsClick: ((MatchCenterMatchItem) -> Unit)? = null
        private var liveIndicatorJob: Job? = null
        val textColor = ContextCompat.getColor(context, R.color.text_black)
        val timeActiveTextColor = ContextCompat.getColor(context, R.color.match_center_green)
        val disabledTextColor = ContextCompat.getColor(context, R.color.text_gray2)

        init {
            binding.root.setOnClickListener {
                onMatchClick?.invoke(item)
            }
            binding.favoriteArea.setOnClickListener { onFavoriteClick?.invoke(item) }
            // The empty listener makes the star clickable, so the forwarded touch events give it a
            // pressed state. Real handling stays on favoriteArea.
            binding.favorite.setOnClickListener {}
            // Forwards touches to the star so it shows its pressed state. Returning false lets
            // favoriteArea still handle the event and fire its own click listener.
            binding.favoriteArea.setOnTouchListener { _, event ->
                binding.favorite.onTouchEvent(event)
                false
            }

            // Reads the view's current size on each outline request, so the rounded clip follows
            // layout changes.
            binding.scoreContainer.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, context.resources.getDimension(R.dimen.match_center_corner_radius_small))
                }
            }
            binding.scoreContainer.clipToOutline = true
        }


        fun bind(
            item: Item,
            payloads: MutableList<Any>,
            transientState: MatchCenterTransientState,
            imageLoader: ImageLoader,
            onMatchClick: (MatchCenterMatchItem) -> Unit,
            onFavoriteClick: (MatchCenterMatchItem) -> Unit,
            onCoefsClick: (MatchCenterMatchItem) -> Unit
        ) {
            val matchItem = item as MatchCenterMatchItem
            this.item = matchItem

            // ORs all Int payloads into one flag set and ignores non-Int payloads. A result of 0
            // (empty payloads or only zero flags) means a full bind. Click handlers are reassigned
            // only on a full bind; after recycling they stay null until one happens.
            var changePayload = payloads.fold(0) { acc, value ->  acc or (value as? Int ?: 0)}
            if (changePayload == 0) {
                this.onMatchClick = onMatchClick
                this.onFavoriteClick = onFavoriteClick
                this.onCoefsClick = onCoefsClick
                bindFull(matchItem, transientState, imageLoader)
            } else {
                bindChanges(matchItem, changePayload, transientState)
            }
        }

        fun bindFull(item: MatchCenterMatchItem, transientState: MatchCenterTransientState, imageLoader: ImageLoader) {
            itemView.setTag(R.id.match_center_match_id_tag, item.matchId)
            itemView.setTag(R.id.match_center_tournament_id_tag, item.tournamentId)

            val binding = binding
            bindMediaIcons()
            bindFavoriteIcon()

            bindStatus()
            bindTime()
            bindTeam(item.homeTeam, binding.homeTeamName, binding.homeTeamLogo, true, imageLoader)
            bindTeam(item.guestTeam, binding.guestTeamName, binding.guestTeamLogo, false, imageLoader)
            binding.score.setState(
                status = item.status,
                scoreHome = item.homeTeam?.score ?: 0,
                scoreGuest = item.guestTeam?.score ?: 0,
                time = item.scheduledAtTime,
                withPenalties = item.withPenalties,
                penaltyScoreHome = item.homeTeam?.penaltyScore ?: 0,
                penaltyScoreGuest = item.guestTeam?.penaltyScore ?: 0,
                matchProgress = calculateMatchProgress(),
                rebranding = useRebrandingColors
            )
            bindRedCards()
            bindXg()
            bindCoefs()

            bindScoreHighlight(transientState)
            bindPreviousMatch(item)
        }

        fun bindChanges(item: MatchCenterMatchItem, changePayloadFlags: Int, transientState: MatchCenterTransientState) {
            val binding = binding

            // Flags are single bits below the sign bit, so any set bit gives a positive result.
            fun isFlag(flag: Int) = (changePayloadFlags and flag) > 0

            // period changed
            val periodChanged = isFlag(0x100)
            // The fade action rebinds the time anyway, so the plain time update (0x2) is skipped
            // when the period flag is set.
            if (periodChanged) {
                AnimUtils.fadeOutFadeIn(binding.timeLayout, action = { bindTime() })
            } else if (isFlag(0x2)) { // time changed
                bindTime()
            }

            // status changed
            if (isFlag(0x1)) {
                AnimUtils.fadeOutFadeIn(binding.status, action = { bindStatus() })
            }

            // favorite changed
            if (isFlag(0x8)) {
                bindFavoriteIcon()
            }

            // match progress changed
            if (periodChanged || isFlag(0x4)) {
                binding.score.setMatchProgress(matchProgress = calculateMatchProgress(), animate = true)
            }

            // score changed
            if (isFlag(0x10)) {
                // Consumed here so a later full bind of this match does not replay the highlight
                // in bindScoreHighlight.
                transientState.consumeMatchScoreChange(item.matchId)
                binding.score.setScore(item.homeTeam?.score ?: 0, item.guestTeam?.score ?: 0, animate = true)
            }

            // penalty score or penalties flag changed
            if (isFlag(0x40) || isFlag(0x20)) {
                binding.score.setPenaltyScore(
                    withPenalties = item.withPenalties,
                    penaltyScoreHome = item.homeTeam?.penaltyScore ?: 0,
                    penaltyScoreGuest = item.guestTeam?.penaltyScore ?: 0,
                    animate = true
                )
            }

            // red cards changed
            if (isFlag(0x80)) {
                bindRedCards(animate = true)
            }

            // expected goals changed
            if (isFlag(0x200)) {
                bindXg(animate = true)
            }

            // coefficients changed
            if (isFlag(0x400)) {
                bindCoefs()
            }
        }

        private fun bindMediaIcons() {
            val binding = binding

            // Shown only before the start or while live. The animated drawable runs only while
            // live, and a delayed match is tinted grey.
            binding.liveBroadcast.isVisible = item.meta.hasLiveLink && (item.status.isBeforeStart() || item.status.isLive)
            if (binding.liveBroadcast.isVisible) {
                binding.liveBroadcast.setImageResource(
                    if (item.status.isBeforeStart()) R.drawable.ic_match_center_live_broadcast_not_started
                    else R.drawable.ic_match_center_live_broadcast_started
                )
                binding.liveBroadcast.imageTintList =
                    if (item.status == McMatchStatus.DELAYED) ColorStateList.valueOf(ContextCompat.getColor(context, R.color.match_center_grey_aa))
                    else null

                val drawable = binding.liveBroadcast.drawable as? AnimatedVectorDrawable
                if (item.status.isLive) drawable?.start() else drawable?.stop()
            }

            // Video review appears only after the end; the TV icon appears only before or during
            // the match.
            binding.videoReview.isVisible = item.meta.hasVideoReview && item.status.isEnded()
            binding.tvBroadcast.isVisible = item.meta.hasTvBroadcast && (item.status.isLive || item.status.isBeforeStart())
            binding.textBroadcast.isVisible = item.meta.hasTextBroadcast
        }

        /**
         * Animated show starts 10 dp lower and rises with overshoot. Animated hide slides down by
         * 10 dp and leaves the view visible. Without animation, or when visibility already
         * matches, only visibility is set.
         */
        private fun bindRedCard(card: View, show: Boolean, animate: Boolean) {
            if (animate && card.isVisible != show) {
                val offset = 10.dpToPxF(context)
                if (!card.isVisible) {
                    card.isVisible = true
                    card.translationY = if (show) offset else 0f
                }

                val endValue = if (show) 0f else offset
                card.animate()
                    .translationY(endValue)
                    .also {
                        if (show) it.interpolator = Interpolators.overshoot
                    }
                return
            }

            card.isVisible = show
        }

        private fun updateXg(view: TextView, xg: String?, animate: Boolean) {
            // Blinks only when the xG panel is already showing and the text differs. On first
            // appearance or without animation the text is set directly.
            if (animate && xgBinding?.root?.isVisible == true) {
                if (view.text != xg) {
                    AnimUtils.blinkTextView(textView = view, newText = xg.orEmpty(), duration = 750, blinkCount = 2)
                }
            } else {
                view.text = xg
            }
        }

        private fun bindCoefs() {
            val coefs = item.coefs
            val isVisible = coefs != null
            // The stub is inflated only the first time coefficients exist, and the binding is kept
            // afterwards. Later nulls just hide the root.
            if (isVisible && coefsBinding == null) {
                coefsBinding = LayoutMatchCenterCoefsBinding.bind(binding.coefs.inflate())
                // Reads onCoefsClick at click time, so the handler set on the latest full bind is
                // used and nothing fires after recycling.
                coefsBinding?.root?.setOnClickListener {
                    onCoefsClick?.invoke(item)
                }
            }
            coefsBinding?.apply {
                if (isVisible && coefs != null) {
                    val bgColor = MatchCenterBookmakerUtils.getCoefBgColor(context, item.promo)
                    val textColor = MatchCenterBookmakerUtils.getCoefTextColor(context, item.promo)

                    updateCoef(layoutHome, coefHome, coefs.home, bgColor, textColor)
                    updateCoef(layoutDraw, coefDraw, coefs.draw, bgColor, textColor)
                    updateCoef(layoutGuest, coefGuest, coefs.guest, bgColor, textColor)
                }
                root.isVisible = isVisible
            }
        }

        private fun bindFavoriteIcon() {
            val binding = binding
            binding.favoriteArea.isVisible = item.favoriteIsVisible
            binding.favorite.isVisible = item.favoriteIsVisible
            if (item.favoriteIsVisible) {
                val favIconRes = if (item.isFavorite) R.drawable.ic_star_big_selected else R.drawable.ic_star_big_default
                binding.favorite.setImageResource(favIconRes)
            }
        }

        private fun bindPreviousMatch(item: MatchCenterMatchItem) {
            val binding = binding
            // previousMatchInfo is hidden when null.
            binding.previousMatchInfo.isVisible = item.previousMatchInfo != null
            binding.previousMatchInfo.text = item.previousMatchInfo
        }

        private fun bindRedCards(animate: Boolean = false) {
            val redCards = binding.redCards
            redCards.root.isVisible = item.hasRedCards

            val home = item.homeTeam?.redCards ?: 0
            val guest = item.guestTeam?.redCards ?: 0
            // Shows at most three indicators per side; counts above 3 still show three.
            bindRedCard(redCards.home1, home >= 1, animate)
            bindRedCard(redCards.home2, home >= 2, animate)
            bindRedCard(redCards.home3, home >= 3, animate)

            bindRedCard(redCards.guest1, guest >= 1, animate)
            bindRedCard(redCards.guest2, guest >= 2, animate)
            bindRedCard(redCards.guest3, guest >= 3, animate)
        }

        private fun bindScoreHighlight(transientState: MatchCenterTransientState) {
            val item = item
            val binding = binding
            // The highlight shows once per recorded score change. It fades in, holds for 5 s, then
            // fades out and hides itself.
            if (transientState.isMatchScoreChanged(item.matchId)) {
                transientState.consumeMatchScoreChange(item.matchId)

                binding.scoreChangeHighlight.isVisible = true
                binding.scoreChangeHighlight.alpha = 0f
                binding.scoreChangeHighlight.animate()
                    .alpha(1f)
                    .withEndAction {
                        binding.scoreChangeHighlight.animate()
                            .setStartDelay(5000)
                            .alpha(0f)
                            .withEndAction {
                                binding.scoreChangeHighlight.isVisible = false
                            }
                    }
            } else {
                binding.scoreChangeHighlight.isVisible = false
            }
        }

        private fun bindTime() {
            // Not live gives grey. Live with a known period is green only while that period is
            // active. Live with no period is green.
            fun getTextColor(): Int {
                return when {
                    !item.status.isLive -> disabledTextColor
                    item.period != null -> if (item.period!!.hasStoppageTime) timeActiveTextColor else disabledTextColor
                    else -> timeActiveTextColor
                }
            }

            val binding = binding
            val textColor = getTextColor()
            binding.time.setTextColor(textColor)
            binding.liveIndicator.setTextColor(textColor)

            binding.time.text = item.currentTime
            // Hidden when there is no time text, so an empty time takes no space.
            binding.timeLayout.isVisible = !item.currentTime.isNullOrEmpty()
        }

        private fun bindXg(animate: Boolean = false) {
            val item = item
            val xg = item.xg

            // Same lazy stub inflation as coefficients: xgBinding stays null until xg is first
            // non-null.
            if (xg != null && xgBinding == null) {
                xgBinding = LayoutMatchCenterXgBinding.bind(binding.xg.inflate())
            }

            xgBinding?.apply {
                xg?.let {
                    updateXg(xgHome, it.home, animate)
                    updateXg(xgGuest, it.guest, animate)
                }

                root.isVisible = xg != null
            }
        }

        /**
         * Maps the match to 0..1 for the score progress bar. Ended is always 1 and not-live is
         * always 0. Live matches stay within 0..0.95: a minute count caps at 45 in the first half
         * and 90 otherwise, and is divided by 90. Anything past 0.5 is squeezed into 0.5..0.95.
         * For example, minute 70 gives 0.778, then 0.5 + 0.45 * 0.556 = 0.75. Minute 100 caps to
         * 90, which gives 1.0 and then 0.95.
         */
        private fun calculateMatchProgress(): Float {
            val status = item.status
            if (status.isEnded()) return 1f
            if (!status.isLive) return 0f

            val period = item.period
            var matchProgress = when {
                item.currentMinute != null -> {
                    val maxMinutes = if (item.period == McPeriod.FIRST_HALF) 45 else 90
                    (item.currentMinute!!.coerceAtMost(maxMinutes) / 90f)
                }
                period == McPeriod.PRE_MATCH -> 0f
                period == McPeriod.FIRST_HALF -> 0.25f
                period == McPeriod.HALF_TIME || period == McPeriod.UNDEFINED -> 0.5f
                period == McPeriod.SECOND_HALF -> 0.75f
                period == null -> 0.5f
                else -> 1f
            }
            matchProgress = if (matchProgress <= 0.5f) {
                matchProgress
            } else {
                val progress = (matchProgress - 0.5f) / 0.5f
                0.5f + lerp(0f, 0.45f, progress)
            }
            return matchProgress
        }

        private fun updateCoef(background: ViewGroup, text: TextView, value: String?, backgroundColor: Int, textColor: Int) {
            text.text = value

            background.background?.let {
                it.setDrawableColor(backgroundColor)
            }
            text.setTextColor(textColor)
        }

        private fun bindStatus() {
            val binding = binding

            val textColor = if (item.status == McMatchStatus.NOT_STARTED) disabledTextColor else textColor
            binding.status.setTextColor(textColor)

            binding.status.text = item.statusString
        }

        /**
         * Runs only on attach. A missing period counts as active. If the job state already matches
         * the wanted state it returns early, so reattaching never starts a second ticker
         * collector.
         */
        private fun bindLiveIndicator() {
            val binding = binding
            val isAnimating = liveIndicatorJob != null
            val shouldAnimate = item.period?.hasStoppageTime ?: true

            if (isAnimating == shouldAnimate) return
            if (shouldAnimate) {
                liveIndicatorJob?.cancel()
                liveIndicatorJob = ticker
                    .onEach {
                        AnimUtils.blinkTextView(
                            textView = binding.liveIndicator,
                            duration = 1500,
                            blinkCount = 1,
                            accelerate = Interpolators.decelerate,
                            decelerate = Interpolators.accelerate
                        )
                    }
                    .launchIn(coroutineScope)
            } else {
                clearLiveIndicatorAnimation()
            }

        }

        private fun bindTeam(team: MatchCenterMatchItem.Team?, name: TextView, logo: ImageView, isHome: Boolean, imageLoader: ImageLoader) {
            fun getTeamNameColor(): Int {
                // A team name turns grey only when the other side won. Both null winner and DRAW
                // keep both names in the normal colour.
                if (item.winner != null && item.winner != statWinner.DRAW && isHome != (item.winner == statWinner.HOME)) {
                    return disabledTextColor
                }
                return textColor
            }
            name.setTextColor(getTeamNameColor())

            if (team != null) {
                name.text = team.name
            } else {
                name.setText(R.string.match_center_team_name_missing)
            }
            imageLoader.load(team?.logo, logo, R.drawable.ic_match_center_team_logo_placeholder, transformations = arrayOf<Transformation<Bitmap>>(*ImageLoader.getTagLogoTransformations(context, TagType.TEAM)))
        }

        fun onViewAttachedToWindow() {
            bindLiveIndicator()
        }

        fun onViewDetachedFromWindow() {
            // Stops score and highlight animations so they do not finish on an off-screen or
            // reused view. The ticker job is cancelled too, because its scope outlives the view.
            with(binding) {
                score.clearAnimations()
                scoreChangeHighlight.animate().cancel()
            }
            clearLiveIndicatorAnimation()
        }

        /**
         * Dropping the handlers means clicks on a recycled, not yet fully bound holder do nothing.
         */
        fun onViewRecycled() {
            onMatchClick = null
            onFavoriteClick = null
            onCoefsClick = null
        }

        private fun clearLiveIndicatorAnimation() {
            binding.liveIndicator.animate().cancel()
            // Restores full alpha because a cancelled blink can leave the indicator faded.
            binding.liveIndicator.alpha = 1f
            liveIndicatorJob?.cancel()
            liveIndicatorJob = null
        }
    }

    companion object
}
