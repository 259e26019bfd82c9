/*
 * Binds one WhoWinAdFullItem to the row. bindData stores the item and records an impression. It
 * then paints both team buttons with the ad's colors and the team names, and starts loading both
 * logos. The click listener is set once in init and reads the stored item, so a click acts on
 * whichever item was bound last.
 */
package ru.pelrorex.modules.feed.ads.whowin.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.Target
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadLogoFittedInCircle
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemAdWhoWinBinding

class WhoWinViewHolder(
        private val binding: ItemAdWhoWinBinding,
        private val onClick: (WhoWinAdFullItem) -> Unit,
        private val onLoadImage: (Target<Drawable>) -> Unit,
        private val imageLoader: ImageLoader
) : BaseItemHolder<WhoWinAdFullItem>(binding.root) {

    lateinit var item: WhoWinAdFullItem

    init {
        // Relies on bindData having set item before the first click. The click is recorded on the
        // ad before the callback runs.
        binding.clickOverlay.setOnClickListener {
            item.recordClick("View")
            onClick(item)
        }
    }

    override fun bindData(item: WhoWinAdFullItem) {
        this.item = item
        item.recordImpression()

        binding.textPromo.text = item.textPromo

        binding.buttonTeam1.setTextColor(item.btnTextColor)
        binding.buttonTeam2.setTextColor(item.btnTextColor)

        ColorStateList
                .valueOf(item.btnColor)
                .apply {
                    binding.buttonTeam1.backgroundTintList = this
                    binding.buttonTeam2.backgroundTintList = this
                }

        binding.buttonTeam1.text = item.firstTeamName
        binding.buttonTeam2.text = item.secondTeamName
        loadTeamLogo(item.firstTeamLogo, binding.team1Logo)
        loadTeamLogo(item.secondTeamLogo, binding.team2Logo)
    }

    /**
     * Hands the image target returned by the loader to onLoadImage and gives the loader a default
     * avatar drawable.
     */
    private fun loadTeamLogo(logo: String, view: ImageView) {
        imageLoader
                .loadLogoFittedInCircle(logo, view, R.drawable.ic_avatar_default)
                .apply(onLoadImage)
    }
}
