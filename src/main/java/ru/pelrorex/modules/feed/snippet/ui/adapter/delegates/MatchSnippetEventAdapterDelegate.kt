/*
 * Builds a list adapter delegate that draws one match event row (goal, card or substitution) on
 * one team's side of a timeline. The delegate only accepts items whose isFirstTeam equals the
 * factory argument, so each side needs its own delegate instance. Layout mirroring runs once per
 * created view holder, while bind refreshes content for each item. Player names become tappable
 * spans that call openAppLink, and each event kind sets the score, icon and label visibility and
 * recolors the cell border.
 */
package ru.pelrorex.modules.feed.snippet.ui.adapter.delegates

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.MotionEvent
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.extensions.exhaustive
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemMatchSnippetEventBinding
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetEventItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetEventItem.BallType
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetEventItem.Event
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetEventItem.Player
import ru.pelrorex.modules.utils.ui.span.TouchableSpan
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

@SuppressLint("SetTextI18n")
fun matchSnippetEventAdapterDelegate(
    openAppLink: (String) -> Unit,
    isFirstTeam: Boolean
): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<MatchSnippetEventItem, Item, ItemMatchSnippetEventBinding>(
        viewBinding = { layoutInflater, parent -> ItemMatchSnippetEventBinding.inflate(layoutInflater, parent, false) },
        on = { item, _, _ -> item is MatchSnippetEventItem && item.isFirstTeam == isFirstTeam }
    ) {
        // The movement method lets the TouchableSpan built in buildPlayerName receive touches; it
        // is set once here because the holder is reused across binds.
        binding.player.movementMethod = LinkTouchMovementMethod.getInstance()
        binding.player2.movementMethod = LinkTouchMovementMethod.getInstance()

        // Called at holder creation, not in bind, because this delegate only ever binds items of
        // one side, so the constraints never need to change afterwards.
        setupLayout(isFirstTeam)

        bind {
            Item.copyExtrasToView(item, itemView)

            // The connector lines are hidden at the ends of the timeline, so the first event has
            // no line above and the last has none below.
            binding.lineTop.isVisible = !item.isFirstEvent
            binding.lineBottom.isVisible = !item.isLastEvent

            // The second player is passed grayed, so its name gets gray in both normal and pressed
            // states; a null player2 yields null text, which clears the view.
            binding.player.text = buildPlayerName(item.player, false, openAppLink)
            binding.player2.isVisible = item.player2 != null
            binding.player2.text = buildPlayerName(item.player2, true, openAppLink)

            // Сбрасываем нажатое состояние спана
            binding.player.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            )

            binding.minute.text = item.minute.toString()

            // Every branch sets the visibility of score, icon and label and the stroke color, so
            // nothing from a previous event kind survives holder reuse.
            when (val event = item.event) {
                is Event.Ball -> bindBall(event)
                is Event.Card -> bindCard(event)
                Event.Substitution -> bindSubstitution()
            }.exhaustive
        }
    }

private fun AdapterDelegateViewBindingViewHolder<MatchSnippetEventItem, ItemMatchSnippetEventBinding>.buildPlayerName(
    player: Player?,
    grayed: Boolean,
    openAppLink: (String) -> Unit
): CharSequence? {
    // A null player also takes this path, since player?.appLinkStr is then null, and returns null;
    // a player with no link gets a plain, unclickable name.
    if (player?.appLinkStr.isNullOrEmpty()) {
        return player?.name
    }

    if (player == null) return null

    val builder = SpannableStringBuilder()

    // With grayed set, normal and pressed colors are the same gray, so a press gives no color
    // feedback but still opens the link.
    val normalColor = if (grayed) {
        ContextCompat.getColor(itemView.context, R.color.match_snippet_gray)
    } else {
        ContextCompat.getColor(itemView.context, R.color.text_link)
    }

    val pressColor = if (grayed) {
        ContextCompat.getColor(itemView.context, R.color.match_snippet_gray)
    } else {
        ContextCompat.getColor(itemView.context, R.color.text_link_press)
    }

    TouchableSpan(normalColor, pressColor, false).apply {
        setOnTouchCallback {
            openAppLink(player.appLinkStr)
        }
        // The builder is fresh, so start is 0 and the span covers the whole name, e.g. a
        // 6-character name is spanned over 0 to 6.
        val start = builder.length
        builder.append(player.name)
        builder.setSpan(
            /* what = */ this,
            /* start = */ start,
            /* end = */ builder.length,
            /* flags = */ Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    // SpannedString copies the text and spans into an immutable result before it is handed to the
    // TextView.
    return SpannedString(builder)
}

private fun AdapterDelegateViewBindingViewHolder<MatchSnippetEventItem, ItemMatchSnippetEventBinding>.bindBall(list: Event.Ball) {
    binding.score.isVisible = true
    // Both team scores go into the string template, so a 2 to 1 goal shows the score after that
    // goal in the template's format.
    binding.score.text = context.getString(R.string.match_snippet_event_score_template, list.team1Score, list.team2Score)
    binding.icon.isVisible = false
    // A label is shown only for penalties and own goals, and the when below sets null text for a
    // standard goal.
    binding.label.isVisible = list.type != BallType.STANDARD
    binding.label.text = when (list.type) {
        BallType.STANDARD -> null
        BallType.PENALTY -> context.getString(R.string.match_snippet_event_penalty_label)
        BallType.AUTOGOAL -> context.getString(R.string.match_snippet_event_autogoal_label)
    }
    setCellStrokeColor(R.color.match_snippet_cell_goal_color)
}

private fun AdapterDelegateViewBindingViewHolder<MatchSnippetEventItem, ItemMatchSnippetEventBinding>.bindCard(list: Event.Card) {
    binding.score.isVisible = false
    binding.score.text = null
    binding.icon.isVisible = true
    val isRed = list is Event.Card.Red
    binding.icon.setImageResource(if (isRed) R.drawable.ic_snippet_event_red_card else R.drawable.ic_snippet_event_yellow_card)
    binding.label.isVisible = false
    binding.label.text = null
    setCellStrokeColor(if (isRed) R.color.match_snippet_cell_redcard_color else R.color.match_snippet_cell_yellowcard_color)
}

fun AdapterDelegateViewBindingViewHolder<MatchSnippetEventItem, ItemMatchSnippetEventBinding>.bindSubstitution() {
    binding.score.isVisible = false
    binding.score.text = null
    binding.icon.isVisible = true
    binding.icon.setImageResource(R.drawable.ic_match_event_substitution)
    binding.label.isVisible = false
    binding.label.text = null
    // Substitutions share the yellow card's border color.
    setCellStrokeColor(R.color.match_snippet_cell_yellowcard_color)
}

private fun AdapterDelegateViewBindingViewHolder<MatchSnippetEventItem, ItemMatchSnippetEventBinding>.setCellStrokeColor(@ColorRes colorRes: Int) {
    // mutate() gives this view its own drawable, so changing the stroke does not recolor other
    // rows that share the same background resource; the cast requires the cell background to be a
    // GradientDrawable.
    val drawable = binding.cell.background.mutate() as GradientDrawable
    drawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.match_snippet_event_cell_stroke_width), ContextCompat.getColor(context, colorRes))
}

private fun AdapterDelegateViewBindingViewHolder<MatchSnippetEventItem, ItemMatchSnippetEventBinding>.setupLayout(
    isFirstTeam: Boolean
) {
    val container = binding.root
    // Cloning starts from the root's current constraints, so only the edges touched below change.
    val cs = ConstraintSet()
    cs.clone(container)
    // For the first team, score and icon sit to the left of the minute and names fill the space
    // from the parent start to the cell barrier; the other branch mirrors this to the right side.
    if (isFirstTeam) {
        cs.clear(binding.score.id, ConstraintSet.START)
        cs.connect(binding.score.id, ConstraintSet.END, binding.minute.id, ConstraintSet.START)
        cs.clear(binding.icon.id, ConstraintSet.START)
        cs.connect(binding.icon.id, ConstraintSet.END, binding.minute.id, ConstraintSet.START)
        cs.connect(binding.player.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(binding.player.id, ConstraintSet.END, binding.barrierCellStart.id, ConstraintSet.START)
        cs.connect(binding.player2.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(binding.player2.id, ConstraintSet.END, binding.barrierCellStart.id, ConstraintSet.START)
    } else {
        cs.connect(binding.score.id, ConstraintSet.START, binding.minute.id, ConstraintSet.END)
        cs.clear(binding.score.id, ConstraintSet.END)
        cs.connect(binding.icon.id, ConstraintSet.START, binding.minute.id, ConstraintSet.END)
        cs.clear(binding.icon.id, ConstraintSet.END)
        cs.connect(binding.player.id, ConstraintSet.START, binding.barrierCellEnd.id, ConstraintSet.END)
        cs.connect(binding.player.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(binding.player2.id, ConstraintSet.START, binding.barrierCellEnd.id, ConstraintSet.END)
        cs.connect(binding.player2.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    }
    cs.applyTo(container)
    if (isFirstTeam) {
        // END gravity pushes first-team names toward the central minute column; second-team names
        // align to START for the same effect.
        binding.player.gravity = Gravity.END
        binding.player2.gravity = Gravity.END
    } else {
        binding.player.gravity = Gravity.START
        binding.player2.gravity = Gravity.START
    }
}
