/*
 * Shows one playoff series in detail: both teams with logo, name, loser colour and favourite mark,
 * the series score, the date and one row per match. It is opened through startWithAnimation, which
 * puts the series item and sport id into the intent and runs a shared-element transition from the
 * tapped view. The enter callback flips the drop-down arrow whenever that transition starts.
 * Tapping a match row or the main teams view passes a match app link to appLinkHandler, and
 * tapping the card's parent closes the screen with the reverse transition.
 */
package ru.pelrorex.modules.playoff.ui.activities

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.MatchApplinks
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.databinding.ActivityMatchSeriesBinding
import ru.pelrorex.modules.playoff.di.PlayoffComponent
import ru.pelrorex.modules.playoff.model.MatchItem
import ru.pelrorex.modules.playoff.model.SeriesItem
import ru.pelrorex.modules.playoff.ui.views.SeriesMatchView

class MatchSeriesActivity : BaseActivity(R.layout.activity_match_series) {

    private val binding by viewBinding(ActivityMatchSeriesBinding::bind)

    /**
     * Set by inject() from the playoff component and used for both team logos.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onCreate from the intent, so reading it before then throws.
     */
    lateinit var item: SeriesItem
    /**
     * Set from the intent, 208L if the extra is absent, and sent with every match app link.
     */
    var sportId: Long = 0

    private val enterSharedElementCallback: SharedElementCallback = object : SharedElementCallback() {
        override fun onSharedElementStart(
            sharedElementNames: List<String>?,
            sharedElements: List<View>,
            sharedElementSnapshots: List<View>?
        ) {
            super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots)
            // Flip the drop-down arrow vertically on each transition
            val view = sharedElements[0].findViewById<View>(R.id.dropDown)
            // Any scale other than exactly -1 counts as unflipped, so an arrow caught
            // mid-animation at scaleY 0.3 goes on to -1 rather than back to 1.
            if (view.scaleY != -1f) {
                view.animate().setDuration(400L).scaleY(-1f).start()
            } else {
                view.animate().setDuration(400L).scaleY(1f).start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so it is in place before the enter transition starts.
        setEnterSharedElementCallback(enterSharedElementCallback)

        // Throws if the extra is absent; startWithAnimation is what sets it.
        item = intent.getParcelableExtra(EXTRA_ITEM)!!
        sportId = intent.getLongExtra(EXTRA_SPORT_ID, 208L)

        populateTeam(item)
        binding.score1.setScoreSeries(item.team1.scoreSeries, item.team2.scoreSeries)
        populateMatches(item)

        imageLoader.loadTeamLogo(item.team2.logo, binding.team2Logo)

        // The card's parent is cast to View, so the card must sit inside a View;
        // finishAfterTransition plays the shared-element transition in reverse.
        binding.card.parent.let {
            (it as View).setOnClickListener { finishAfterTransition() }
        }
    }

    private fun populateMatches(item: SeriesItem) {
        // Opens the first match, so this tap throws if matches is empty or its first entry is not
        // a MatchItem.
        binding.mainTeamsView.setOnClickListener {
            appLinkHandler.handleAppLink(
                MatchApplinks.Match(
                    (item.matches[0] as MatchItem).id,
                    sportId
                )
            )
        }
        // Adds rows in list order, one per index; with 3 matches, rows 0, 1 and 2 each get the
        // whole item plus their own index. Each listener captures its own i, so a row opens its
        // own match.
        for (i in 0 until item.matches.size) {

            val view = SeriesMatchView(this)
            view.populateData(item, i)
            view.setOnClickListener {
                appLinkHandler.handleAppLink(
                    MatchApplinks.Match(
                        (item.matches[i] as MatchItem).id,
                        sportId
                    )
                )
            }

            binding.matchesContainer.addView(view)
        }
    }

    private fun populateTeam(item: SeriesItem) {

        // Resolved once and reused for the name of whichever team lost.
        val gray = ContextCompat.getColor(this, R.color.gray_9E)

        // An empty name means the team is not yet known, so the name is hidden and the placeholder
        // text and logo are shown instead.
        if (item.team1.name.isNotEmpty()) {

            item.team1.let {
                imageLoader.loadTeamLogo(it.logo, binding.team1Logo)

                binding.team1Name.text = it.name

                if (it.isLooser)
                    binding.team1Name.setTextColor(gray)
                binding.team1favorite.visibility =
                    if (it.isfavourite) View.VISIBLE else View.GONE
            }
        } else {
            binding.team1Name.visibility = View.GONE
            binding.team1NamePlaceholder.visibility = View.VISIBLE

            binding.team1Logo.setImageResource(R.drawable.team_logo_placeholder)
        }

        // Same handling as team 1, applied to the second team's views.
        if (item.team2.name.isNotEmpty()) {

            item.team2.let {
                imageLoader.loadTeamLogo(it.logo, binding.team2Logo)

                binding.team2Name.text = it.name

                if (it.isLooser)
                    binding.team2Name.setTextColor(gray)
                binding.team2favorite.visibility =
                    if (it.isfavourite) View.VISIBLE else View.GONE
            }
        } else {

            binding.team2Name.visibility = View.GONE
            binding.team2NamePlaceholder.visibility = View.VISIBLE

            binding.team2Logo.setImageResource(R.drawable.team_logo_placeholder)
        }
        binding.date.text = item.date
    }

    override fun inject(injector: Injector) {
        injector.component<PlayoffComponent>().inject(this)
    }

    companion object {

        private const val EXTRA_ITEM = "extra_series_item"
        private const val EXTRA_SPORT_ID = "extra_sports_id"

        /**
         * The context must be an Activity, because the cast throws otherwise. The view's
         * transition name becomes the shared-element name, so the matching view in this screen's
         * layout needs the same name.
         */
        fun startWithAnimation(context: Context, item: SeriesItem, v: View, sportId: Long) {

            val options = ActivityOptions.makeSceneTransitionAnimation(
                context as Activity,
                v,
                ViewCompat.getTransitionName(v)
            )
            val intent = Intent(context, MatchSeriesActivity::class.java)
            // Read back in onCreate with getParcelableExtra, so SeriesItem travels as a
            // Parcelable.
            intent.putExtra(EXTRA_ITEM, item)
            intent.putExtra(EXTRA_SPORT_ID, sportId)

            context.startActivity(intent, options.toBundle())
        }
    }
}
