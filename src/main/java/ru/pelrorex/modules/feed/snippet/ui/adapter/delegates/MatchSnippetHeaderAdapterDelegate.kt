/*
 * Builds the list adapter delegate that draws a match snippet header: title, stadium, score, team
 * names and logos, recent-result balls, cards and match status. The setup block runs once per view
 * holder. It rounds the score box through an outline, wires click listeners that read the
 * currently bound item when clicked, and picks the ball orientation from the screen width. Each
 * bind checks the row's real width again, at once or after the next layout, then fills the views
 * from the item through the two private helpers below.
 */
package ru.pelrorex.modules.feed.snippet.ui.adapter.delegates

import android.app.Activity
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.navigator.MatchNavigator
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.core.util.extensions.pxToDp
import ru.pelrorex.modules.core.util.extensions.setAutoSizeText
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemMatchSnippetHeaderBinding
import ru.pelrorex.modules.feed.snippet.api.model.MatchSnippetResultType
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetHeaderItem
import ru.pelrorex.modules.feed.ui.view.matchsnippet.ColorBallsView
import ru.pelrorex.modules.storage.model.match.TagType

fun matchSnippetHeaderAdapterDelegate(
    imageLoader: ImageLoader,
    matchNavigator: MatchNavigator,
    openAppLink: (String) -> Unit,
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<MatchSnippetHeaderItem, Item, ItemMatchSnippetHeaderBinding>(
    { layoutInflater, parent -> ItemMatchSnippetHeaderBinding.inflate(layoutInflater, parent, false) }
) {
    // The radius is read once per holder, and the provider reads the view's width and height each
    // time the outline is built, so the rounding follows size changes.
    val cornerRadius = itemView.context.resources.getDimension(R.dimen.match_snippet_score_corner_radius)
    binding.scoreLayout.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
    binding.scoreLayout.clipToOutline = true

    // Holds the orientation last applied, so the ball views are only changed when the width
    // crosses the threshold; starting false means a first width of 340dp or more changes nothing.
    var compactLayout = false
    // The navigator calls below need an Activity, so the inflation context is cast to one here.
    val activity = itemView.context as Activity

    // Narrow widths switch the result balls to the compact orientation
    fun setupLayoutForWidth(width: Int, postLayout: Boolean) {
        // For example, 320dp gives compact true, while exactly 340dp gives false.
        val compact = width.pxToDp(itemView.context) < 340f
        if (compactLayout != compact) {
            compactLayout = compact
            binding.team1Balls.changeOrientation(compact)
            binding.team2Balls.changeOrientation(compact)
            // The relayout is posted rather than requested directly because this can run from the
            // doOnLayout callback, during a layout pass.
            if (postLayout) binding.root.post { binding.root.requestLayout() }
        }
    }

    // The listeners read item only when clicked, so after rebinding they use the newly bound item
    // rather than the one present at creation.
    val team1OpenApp = View.OnClickListener { openAppLink.invoke(item.team1ApplinkStr) }
    val team2OpenApp = View.OnClickListener { openAppLink.invoke(item.team2ApplinkStr) }

    binding.team1Logo.setOnClickListener(team1OpenApp)
    binding.team1Name.setOnClickListener(team1OpenApp)

    binding.team2Logo.setOnClickListener(team2OpenApp)
    binding.team2Name.setOnClickListener(team2OpenApp)

    binding.stadium.setOnClickListener { matchNavigator.openTagDetails(activity, item.stadiumTagId, TagType.STADIUM) }
    binding.matchButton.setOnClickListener { matchNavigator.openMatch(activity, item.matchId) }
    binding.tournamentButton.setOnClickListener { matchNavigator.openTournament(activity, item.matchId) }
    binding.statsButton.setOnClickListener { matchNavigator.openStatistics(activity, item.matchId) }

    // init layout
    setupLayoutForWidth(itemView.resources.displayMetrics.widthPixels, false)

    bind {
        Item.copyExtrasToView(item, itemView)

        // When the row is laid out with no pending layout, measuredWidth is current; otherwise the
        // check waits for the next layout.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            setupLayoutForWidth(binding.root.measuredWidth, true)
        } else {
            binding.root.doOnLayout {
                setupLayoutForWidth(binding.root.measuredWidth, true)
            }
        }

        binding.title.text = item.buildTitle()

        with(binding.stadium) {
            text = item.stadiumName
            // A tag id above zero gets the link color; the click listener is set whatever the id.
            setTextColor(ContextCompat.getColor(itemView.context, if (item.stadiumTagId > 0L) R.color.txt_action_link else R.color.text_black))
        }

        binding.score.setAutoSizeText(
            item.score,
            context.resources.getDimensionPixelSize(R.dimen.match_snippet_score_default_text_size),
            1
        )
        with(binding.penaltyScore) {
            text = item.penaltyScore
            // An empty penalty score hides the view.
            isVisible = item.penaltyScore.isNotEmpty()
        }

        binding.team1Name.text = item.team1Name
        binding.team2Name.text = item.team2Name

        imageLoader.loadCircleImage(item.team1Logo, binding.team1Logo, R.drawable.default_team)
        imageLoader.loadCircleImage(item.team2Logo, binding.team2Logo, R.drawable.default_team)

        binding.setBalls(binding.team1Balls, item.team1Results)
        binding.setBalls(binding.team2Balls, item.team2Results)

        binding.team1Cards.setCards(item.team1Cards)
        binding.team2Cards.setCards(item.team2Cards)

        binding.matchStatus.text = item.matchStatus
    }
}

/**
 * Avoids a doubled period: "Cup" gives "Cup. " then the date, while "Cup." gives "Cup. " then the
 * date.
 */
private fun MatchSnippetHeaderItem.buildTitle(): String {
    return buildString {
        append(tournamentName)
        if (!tournamentName.endsWith('.')) append(". ") else append(" ")
        append(date)
    }
}

/**
 * Each result sets the ball at its own index; WIN, LOSE and DRAW map to their colors, and any
 * other value gets the none color.
 */
private fun ItemMatchSnippetHeaderBinding.setBalls(view: ColorBallsView, results: List<MatchSnippetResultType>) {
    results.forEachIndexed { index, result ->
        val colorRes = when (result) {
            MatchSnippetResultType.WIN -> R.color.match_snippet_ball_win
            MatchSnippetResultType.LOSE -> R.color.match_snippet_ball_lose
            MatchSnippetResultType.DRAW -> R.color.match_snippet_ball_draw
            else -> R.color.match_snippet_ball_none
        }
        view.setBall(index, ContextCompat.getColor(root.context, colorRes))
    }
}
