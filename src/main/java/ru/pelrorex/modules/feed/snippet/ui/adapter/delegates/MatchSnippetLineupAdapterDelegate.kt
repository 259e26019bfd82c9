/*
 * Builds the list adapter delegate for a team lineup row with a bold team name, a circular logo
 * and one text line listing the players. Tapping the logo or the name, or a linked player name,
 * passes the matching app link to openAppLink. buildPlayersSpannedString walks the players in
 * order and joins them. appendPlayer writes each player and then, by recursion, the chain of
 * players who replaced them.
 */
package ru.pelrorex.modules.feed.snippet.ui.adapter.delegates

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemMatchSnippetLineupBinding
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetLineupItem
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.ui.span.TouchableSpan
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

fun matchSnippetLineupAdapterDelegate(
    imageLoader: ImageLoader,
    openAppLink: (String) -> Unit
): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<MatchSnippetLineupItem, Item, ItemMatchSnippetLineupBinding>(
        { layoutInflater, parent -> ItemMatchSnippetLineupBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ -> item is MatchSnippetLineupItem }
    ) {
        // The listener is made once per view holder, but it reads item when clicked, so it always
        // opens the link of the item bound at that moment.
        val listener = View.OnClickListener {
            openAppLink(item.teamApplinkStr)
        }

        binding.teamName.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        binding.teamLogo.setOnClickListener(listener)
        binding.teamName.setOnClickListener(listener)
        // This movement method routes touches on the players text to the TouchableSpan objects
        // that appendPlayer adds.
        binding.players.movementMethod = LinkTouchMovementMethod.getInstance()

        bind {
            Item.copyExtrasToView(item, itemView)

            binding.teamName.text = item.teamName
            imageLoader.loadCircleImage(item.teamLogo, binding.teamLogo, R.drawable.default_team)
            binding.players.text = buildPlayersSpannedString(this, openAppLink, item)
        }
    }
}

// Appends the player's name (as a link when an app link is present), then the substitute in parentheses.
private fun AdapterDelegateViewBindingViewHolder<MatchSnippetLineupItem, ItemMatchSnippetLineupBinding>.appendPlayer(
    builder: SpannableStringBuilder,
    openAppLink: (String) -> Unit,
    player: MatchSnippetLineupItem.Player
) {
    val context = itemView.context

    val linkColor = ContextCompat.getColor(context, R.color.text_link)
    val linkColorPressed = ContextCompat.getColor(context, R.color.text_link_press)

    // A player with a null or empty app link is written as plain text with no span.
    if (!player.appLinkStr.isNullOrEmpty()) {
        val span = TouchableSpan(
            linkColor,
            linkColorPressed,
            false
        )
        with(span) {
            setOnTouchCallback(ACallback { openAppLink(player.appLinkStr) })
        }

        builder.inSpans(span) {
            append(player.name)
        }
    } else {
        builder.append(player.name)
    }

    // A substitute gets the minute they came on after a comma, for example "Name, 46".
    if (! player.inStartLineup) {
        builder.append(", ${player.minuteStarted}")
    }

    // Replacements nest. If A started, B came on at 60 for A, and C came on at 80 for B, the text
    // is "A (B, 60 (C, 80))".
    if (player.replacedBy != null) {
        builder.append(" (")
        appendPlayer(builder, openAppLink, player.replacedBy)
        builder.append(")")
    }
}

private fun buildPlayersSpannedString(
    holder: AdapterDelegateViewBindingViewHolder<MatchSnippetLineupItem, ItemMatchSnippetLineupBinding>,
    openAppLink: (String) -> Unit,
    item: MatchSnippetLineupItem
) = buildSpannedString {
    // The players are written in list order. An empty list gives empty text.
    item.players.forEachIndexed { index, player ->
        holder.appendPlayer(this, openAppLink, player)

        // Every player except the last is followed by ", ", and the last by ". ". Two players give
        // "A, B. ".
        if (index < item.players.size - 1) {
            append(", ")
        } else {
            append(". ")
        }
    }
}
