/*
 * Shows betting odds and an optional promo button for a match, and stays hidden until bound. bind
 * fills the home, guest and draw odds, makes the odds block open coeffsUrl, and hands the button
 * to bindPromoButton. bindPromoButton picks broadcast or bonus mode and stores the link that the
 * click listener set up in init reads. Clicks go out through the Callback given to setCallback.
 * Dependencies come from MatchComponent, so the application context must implement
 * InjectorProvider.
 */
package ru.pelrorex.modules.match.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import javax.inject.Inject
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isTribuna
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.config.app.isKz
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.LayoutMatchBettingPromoBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.api.model.MatchBettingPromo

class MatchBettingPromoView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var localeHolder: ILocaleHolder

    @Inject
    lateinit var appConfig: ApplicationConfig

    @Inject
    lateinit var showAdHolder: ShowAdHolder

    private val binding = LayoutMatchBettingPromoBinding.inflate(LayoutInflater.from(context), this)

    private var callback: Callback? = null
    /**
     * Written by bindPromoButton; while it is null, button clicks never reach the callback.
     */
    private var promoButtonUrl: String? = null

    init {
        // This must run first, because bind reads the lateinit showAdHolder and appConfig fields.
        inject()
        orientation = LinearLayout.VERTICAL
        isGone = true
        // The URL is read at click time, so the listener follows the latest bind without being
        // attached again.
        binding.promoButton.setOnClickListener {
            promoButtonUrl?.let { link ->
                callback?.onButtonClick(link)
            }
        }
    }

    fun bind(promo: MatchBettingPromo?) {
        if (promo != null) {
            with(binding) {
                textCoefsHome.text = promo.odds.firstTeamWin
                textCoefsGuest.text = promo.odds.secondTeamWin
                // When takeIfNotEmpty yields null, the draw block and the first divider are
                // hidden; only that branch changes viewDivider1.
                promo.odds.draw.takeIfNotEmpty()?.also {
                    textCoefsDraw.text = it
                    layoutDraw.isVisible = true
                } ?: run {
                    layoutDraw.isVisible = false
                    viewDivider1.isVisible = false
                }
            }
            bindPromoButton(promo)
            // This listener captures the current promo, and a null coeffsUrl makes the click do
            // nothing.
            binding.layoutCoeffs.setOnClickListener {
                promo.coeffsUrl?.let {
                    callback?.onCoefsClick(it)
                }
            }
        }
        // The view shows only for a non-null promo, when showAdHolder.get() is true and
        // appConfig.isTribuna is false; a null promo hides it but keeps the earlier texts.
        isVisible = promo != null && showAdHolder.get() && !appConfig.isTribuna
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private fun bindPromoButton(promo: MatchBettingPromo) {
        // For any other bookmaker, this returns before promoButtonUrl is reset, so the stored link
        // from an earlier bind stays.
        if (promo.bookmaker != Bookmaker.FONBET) {
            binding.promoButton.isGone = true
            return
        }

        // The link is cleared so that a promo with neither link ends with a hidden button.
        promoButtonUrl = null
        val broadcastUrl = promo.broadcastUrl?.takeIf { it.isNotEmpty() }
        val promoUrl = promo.buttonUrl?.takeIf { it.isNotEmpty() }
        when {
            // The broadcast link wins over the bonus link; for example, if both are non-empty, the
            // button gets the play icon, the broadcast text and the broadcast URL.
            broadcastUrl != null -> {
                promoButtonUrl = broadcastUrl
                setupButton(
                    mode = PorterDuff.Mode.SRC_IN,
                    color = ContextCompat.getColor(context, R.color.match_of_day_fonbet_bonus),
                    icon = R.drawable.ic_baseline_play_arrow_24,
                    text = R.string.mc_match_of_day_fonbet_broadcast
                )
            }

            promoUrl != null -> {
                promoButtonUrl = promoUrl
                // The text depends on the locale holder: localeHolder.isKz picks the _kz string.
                val text = if (localeHolder.isKz) {
                    R.string.mc_match_of_day_fonbet_bonus_kz
                } else {
                    R.string.mc_match_of_day_fonbet_bonus
                }
                // An ADD tint with color 0, which is fully transparent, adds nothing, so the gift
                // icon keeps its own colours.
                setupButton(
                    mode = PorterDuff.Mode.ADD,
                    color = 0,
                    icon = R.drawable.ic_fonbet_gift,
                    text = text
                )
            }
        }

        binding.promoButton.isGone = promoButtonUrl == null
    }

    /**
     * Sets the tint mode, tint colour, icon and text together, so each mode fully replaces what
     * the previous mode set.
     */
    private fun setupButton(
        mode: PorterDuff.Mode,
        @ColorInt color: Int,
        @DrawableRes icon: Int,
        @StringRes text: Int,
    ) {
        binding.promoButton.apply {
            iconTintMode = mode
            iconTint = ColorStateList.valueOf(color)
            setIconResource(icon)
            setText(text)
        }
    }

    private fun inject() {
        ((context.applicationContext as InjectorProvider).injector.component() as MatchComponent).inject(this)
    }

    interface Callback {
        fun onButtonClick(url: String)
        fun onCoefsClick(url: String)
    }
}
