/*
 * Builds the list adapter delegate for a MatchSnippetLineupItem: a bold team name, a circular team
 * logo and one line of player names. Tapping the logo or the name opens the team's applink through
 * the navigator, and each player with a non-empty applink becomes a touchable span that opens that
 * player's link. Listeners and the movement method are set once per view holder, while bind
 * refills the text and image for each item. The player line is built recursively, so a replacement
 * appears in parentheses after the player it replaced.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.matchsnippet

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemMatchSnippetLineupBinding
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet.MatchSnippetLineupItem
import ru.pelrorex.modules.feed.util.matchsnippet.MatchSnippetNavigator
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.ui.span.TouchableSpan
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

fun matchSnippetLineupAdapterDelegate(
    imageLoader: ImageLoader,
    matchSnippetNavigator: MatchSnippetNavigator
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding(
    viewBinding = ItemMatchSnippetLineupBinding::inflate,
    isForViewType = { item, _, _ -> item is MatchSnippetLineupItem },
    block = {
        val onClickListener = View.OnClickListener {
            // The item is read when the click happens, so a recycled holder opens the link of
            // whatever item it is showing at that moment.
            matchSnippetNavigator.openApplink(
                activity = itemView.context as Activity,
                applinkStr = item.teamApplinkStr
            )
        }

        binding.apply {
            teamName.apply {
                typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            }
            teamLogo.setOnClickListener(onClickListener)
            teamName.setOnClickListener(onClickListener)
            players.apply {
                // Setting this movement method is what lets touches on the player spans reach
                // them.
                movementMethod = LinkTouchMovementMethod.getInstance()
            }
        }

        bind {
            binding.apply {
                teamName.text = item.teamName
                imageLoader.loadCircleImage(
                    imageView = teamLogo,
                    url = item.teamLogo,
                    defaultImage = R.drawable.default_team
                )
                // The player text is rebuilt on every bind, so spans from a previous item are
                // never reused.
                players.text = buildPlayersSpannedString(matchSnippetNavigator)
            }
        }
    },
)

/**
 * Example of built string:
 * Player A, 57 (Player B), Player C, 38 (Player D), 83 (Player E), Player F, 19 (Player G, 53).
 */
private fun AdapterDelegateViewBindingViewHolder<MatchSnippetLineupItem, ItemMatchSnippetLineupBinding>.buildPlayersSpannedString(
    matchSnippetNavigator: MatchSnippetNavigator
): SpannedString {
    val builder = SpannableStringBuilder()

    item.players.onEachIndexed { index, player ->
        appendPlayer(builder, matchSnippetNavigator, player)

        // Every player but the last is followed by ", ", and the last by ". ". For A (a starter
        // replaced by B at minute 57) followed by C (on at minute 38), the result is "A (B, 57),
        // C, 38. ", and an empty list gives an empty string.
        if (index < item.players.size - 1) {
            builder.append(", ")
        } else {
            builder.append(".")
            builder.append(" ")
        }
    }

    return SpannedString(builder)
}

private fun AdapterDelegateViewBindingViewHolder<MatchSnippetLineupItem, ItemMatchSnippetLineupBinding>.appendPlayer(
    builder: SpannableStringBuilder,
    matchSnippetNavigator: MatchSnippetNavigator,
    player: MatchSnippetLineupItem.Player
) {
    val linkClr = ContextCompat.getColor(itemView.context, R.color.text_link)
    val linkPressedClr = ContextCompat.getColor(itemView.context, R.color.text_link_press)

    val applink = player.appLinkStr
    // With a null or empty applink, the name is plain text and cannot be tapped.
    if (applink.isNullOrEmpty()) {
        builder.append(player.name)
    } else {
        val touchableSpan = TouchableSpan(
            textColor = linkClr,
            textColorPressed = linkPressedClr,
            drawUnderline = false
        )

        touchableSpan.setOnTouchCallback(object : ACallback() {
            override fun handle() {
                matchSnippetNavigator.openApplink(
                    activity = itemView.context as Activity,
                    applinkStr = player.appLinkStr
                )
            }
        })

        // The span covers only the name, and its exclusive end keeps the minute and the
        // replacement text appended later outside it.
        val start = builder.length
        builder.append(player.name)

        builder.setSpan(
            touchableSpan,
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    // The minute is shown only for players who did not start.
    if (!player.inStartLineup) {
        builder.append(", ${player.minuteStarted}")
    }

    // The recursion nests each further replacement inside its own parentheses.
    player.replacedBy?.let {
        builder.append(" (")
        appendPlayer(builder, matchSnippetNavigator, it)
        builder.append(")")
    }
}
