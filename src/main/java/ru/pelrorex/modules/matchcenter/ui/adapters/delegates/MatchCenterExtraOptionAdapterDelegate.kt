/*
 * Builds the adapter delegate for a list made only of MatchCenterExtraOptionsItem values. A root
 * click listener is set once per holder and passes the currently bound option to onClick. The bind
 * step sets the icon, its tint and the title from the option's resource ids.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters.delegates

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.match_center.databinding.ItemMatchCenterExtraOptionBinding
import ru.pelrorex.modules.matchcenter.ui.items.MatchCenterExtraOptionsItem

/**
 * One row of the match center's extra options: the option's tinted icon and its title.
 */
fun MatchCenterExtraOptionAdapterDelegate(
    onClick: (MatchCenterExtraOptionsItem) -> Unit,
): AdapterDelegate<List<MatchCenterExtraOptionsItem>> =
    adapterDelegateViewBinding<MatchCenterExtraOptionsItem, MatchCenterExtraOptionsItem, ItemMatchCenterExtraOptionBinding>(
        { inflater, parent -> ItemMatchCenterExtraOptionBinding.inflate(inflater, parent, false) }
    ) {
        binding.root.setOnClickListener { onClick(item) }

        bind {
            binding.icon.setImageResource(item.iconResId)
            // The colour resource is resolved to a colour through the view's context and wrapped
            // as a single-state list, so the icon has the same tint in every state.
            binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.iconColorResId))
            binding.text.setText(item.textResId)
        }
    }
