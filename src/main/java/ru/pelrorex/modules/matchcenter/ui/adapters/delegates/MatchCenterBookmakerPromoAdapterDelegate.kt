/*
 * Builds the adapter delegate that handles MatchCenterBookmakerPromoItem rows inside a list of
 * Item. The click listeners are set once for each created view holder. The bind block runs on each
 * bind and applies the promo's colours, texts and button visibility to the holder that is being
 * reused.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters.delegates

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.ItemMatchCenterFonbetPromoBinding
import ru.pelrorex.modules.matchcenter.model.shouldUseFonbetSpecial
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem

/**
 * Bookmaker promo row under a match: a bonus button with the bookmaker's call to action and a
 * broadcast button, in the bookmaker's colours; each button shows only when its link exists.
 */
fun MatchCenterBookmakerPromoAdapterDelegate(
    appConfig: ApplicationConfig,
    onBonusClick: (MatchCenterBookmakerPromoItem) -> Unit,
    onBroadcastClick: (MatchCenterBookmakerPromoItem) -> Unit,
): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<MatchCenterBookmakerPromoItem, Item, ItemMatchCenterFonbetPromoBinding>(
        { inflater, parent -> ItemMatchCenterFonbetPromoBinding.inflate(inflater, parent, false) }
    ) {
        // item is read when the click happens, so after a rebind the callback gets the newly bound
        // promo item, not the one from when the holder was created.
        binding.bonusButton.setOnClickListener { onBonusClick(item) }
        binding.broadcastButton.setOnClickListener { onBroadcastClick(item) }

        bind {
            val promo = item.promo
            // One ColorStateList from primaryColor tints the background of both buttons in every
            // state.
            val background = ColorStateList.valueOf(promo.primaryColor)

            // Only visibility depends on bonusUrl; the text and colours below are set even when
            // the button is hidden.
            binding.bonusButton.isVisible = promo.bonusUrl != null
            binding.bonusButton.text = promo.bonusCta
            binding.bonusButton.backgroundTintList = background
            binding.bonusButton.setTextColor(promo.secondaryColor)

            binding.broadcastButton.isVisible = promo.broadcastUrl != null
            binding.broadcastButton.backgroundTintList = background
            binding.broadcastButton.setTextColor(promo.secondaryColor)
            // The icon tint uses secondaryColor, the same colour as the button text.
            binding.broadcastButton.iconTint = ColorStateList.valueOf(promo.secondaryColor)
            // The icon resource is changed only when shouldUseFonbetSpecial holds for this promo
            // and appConfig.
            if (promo.shouldUseFonbetSpecial(appConfig)) {
                binding.broadcastButton.setIconResource(R.drawable.ic_play_fonbet_2)
            }
        }
    }
