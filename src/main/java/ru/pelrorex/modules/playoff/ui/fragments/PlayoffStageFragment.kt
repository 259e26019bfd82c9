/*
 * Shows one playoff bracket stage as a title plus a vertical column of match views, one per
 * series, built from a parcelable stage item and ids that newInstance packs into the arguments.
 * onCreate reads those arguments and builds the tournament app link reported on each resume, and
 * onViewCreated then fills the holder using the stored final type. A final with two or more series
 * shows the first series, a third-place label and the second series. Any other stage adds a match
 * view per series and then inserts spacers at positions set by its final type. Taps on match views
 * come back through the callback and open a match link or the series screen.
 */
package ru.pelrorex.modules.playoff.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.MatchApplinks
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.core.ui.view.text.RichTextView
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.databinding.FragmentPlayoffStageBinding
import ru.pelrorex.modules.playoff.di.PlayoffComponent
import ru.pelrorex.modules.playoff.model.PlayoffStageItem
import ru.pelrorex.modules.playoff.model.SeriesItem
import ru.pelrorex.modules.playoff.ui.activities.MatchSeriesActivity
import ru.pelrorex.modules.playoff.ui.utils.FinalType
import ru.pelrorex.modules.playoff.ui.views.PlayoffMatchView
import ru.pelrorex.modules.playoff.ui.views.SpacerView
import ru.pelrorex.modules.utils.ResourcesUtils

class PlayoffStageFragment : BaseFragment(R.layout.fragment_playoff_stage), PlayoffMatchView.Callback {

    private val binding by viewBinding(FragmentPlayoffStageBinding::bind)

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var stage: PlayoffStageItem

    var sportId = 0L

    private var tournId = 0L

    private lateinit var appLink: AppLink

    private var finalType: FinalType = FinalType.EIGHTS_FINAL

    private var finalTypeName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeping the instance across configuration changes keeps the fields filled here.
        setRetainInstance(true)
        sportId = requireArguments().getLong(KEY_SPORT_ID)
        // A missing stage makes the !! throw, so the factory must always put one.
        stage = requireArguments().getParcelable<PlayoffStageItem>(KEY_STAGE)!!
        // getLong falls back to 0 when the key is absent, so the !! fails only when the arguments
        // are null.
        tournId = arguments?.getLong(KEY_TOURN_ID, 0L)!!
        // The tab path is "brackets/" followed by the stage's final type id, so each stage gets
        // its own link.
        appLink = TagApplinks.Tag(
            TagApplinks.Type.TOURNAMENT, tournId,
            TagTabId.OTHER("brackets/" + stage.finalType.id),
            requireArguments().getBoolean(KEY_FROM_SIDEBAR)
        )
        finalType = stage.finalType
        finalTypeName = stage.finalTypeName
    }

    override fun onResume() {
        super.onResume()
        // Tracking here, not in onCreate, reports the screen again each time the user returns to
        // it.
        analytics.trackScreen(appLink)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
            // Tags the root view with the final type so code holding only the view can tell which
            // stage it shows.
            tag = finalType
        }
    }

    /**
     * Relies on onCreate having already set finalType and finalTypeName.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        stageName.text = finalTypeName

        addMatchHolders(finalType)
    }

    private fun addMatchHolders(type: FinalType) = with(binding) {
        val list = stage.series
        val len = list.size
        // A final with more than one series also carries the third-place match
        if (type == FinalType.FINAL && len > 1) {
            // In this branch only the first two series are shown; any further series are ignored.
            addFinalWithThirdPlace(stage.series)
        } else {
            for (i in 0 until len) {
                val matchView = PlayoffMatchView(requireContext())
                matchView.callback = this@PlayoffStageFragment
                matchView.populateData(type, list[i])

                // Views at indexes 1, 3, 5 get isOdd set false; views at even indexes keep the
                // view's default.
                if (i % 2 == 1) {
                    matchView.isOdd = false
                }
                matchesHolder.addView(matchView)
            }
            // Runs after all match views are added, so spacer indexes count positions in the
            // finished list.
            placeSpacers()
        }
    }

    private fun addFinalWithThirdPlace(list: List<SeriesItem>) = with(binding) {
        val matchViewFinal = PlayoffMatchView(requireContext())
        matchViewFinal.callback = this@PlayoffStageFragment
        matchViewFinal.populateData(finalType, list[0])
        matchesHolder.addView(matchViewFinal)

        val text = RichTextView(context).apply {
            setTextSize(14f)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.playoff_stage_name))
            setPadding(
                ResourcesUtils.dpToPx(context, 16f),
                ResourcesUtils.dpToPx(context, 12f),
                0,
                ResourcesUtils.dpToPx(context, 12f)
            )
            setText(R.string.playoff_third_place_match_label)
            setFontFamily("sans-serif-medium")
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 68dp top margin sets the third-place label well apart from the final above
                // it.
                topMargin = ResourcesUtils.dpToPx(context, 68F)
            }
        }
        matchesHolder.addView(text)

        val matchViewThird = PlayoffMatchView(requireContext())
        // Only the third-place view hides its connectors; the final view keeps them.
        matchViewThird.hideConnectors()
        matchViewThird.callback = this@PlayoffStageFragment
        matchViewThird.populateData(finalType, list[1])
        matchesHolder.addView(matchViewThird)
    }

    private fun placeSpacers() = with(binding) {
        // Each spacer is inserted at its own index, and every insert shifts later children down,
        // so the order of spacersPLaces decides where each one lands.
        finalType.spacersPLaces.forEach {
            val spacerView = SpacerView(requireContext())
            spacerView.setSpacerHeight(8f)
            spacerView.collapseToLeft = it.collapseToLeft
            spacerView.collapseFromRight = it.collapseFromRight
            matchesHolder.addView(spacerView, it.index)
        }
    }

    override fun loadTeamLogo(imageView: ImageView, url: String?) {
        imageLoader.loadTeamLogo(url, imageView)
    }

    override fun onMatchClick(view: View, matchId: Long) {
        // sportId is passed to the link and also set as its categoryId.
        val link = MatchApplinks.Match(matchId, sportId)
        link.categoryId = sportId
        appLinkHandler.handleAppLink(link)
    }

    override fun onAllSeriesClick(view: View, series: SeriesItem) {
        // The tapped view is passed so the series screen can animate from it.
        MatchSeriesActivity.startWithAnimation(requireContext(), series, view, sportId)
    }

    override fun inject(injector: Injector) {
        injector.component<PlayoffComponent>().inject(this)
    }

    companion object {
        private const val KEY_STAGE = "key_stage"
        private const val KEY_SPORT_ID = "key_sport_id"
        private const val KEY_TOURN_ID = "key_tourn_id"
        private const val KEY_FROM_SIDEBAR = "key_from_sidebar"

        @JvmStatic
        fun newInstance(
            stage: PlayoffStageItem,
            sportId: Long,
            tournId: Long,
            fromSidebar: Boolean
        ): PlayoffStageFragment {
            // The four values go under the same keys onCreate reads; a fragment built without this
            // factory has no arguments, so requireArguments throws.
            val fragment = PlayoffStageFragment()
            val args = Bundle()
            args.putParcelable(KEY_STAGE, stage)
            args.putLong(KEY_SPORT_ID, sportId)
            args.putLong(KEY_TOURN_ID, tournId)
            args.putBoolean(KEY_FROM_SIDEBAR, fromSidebar)
            fragment.arguments = args
            return fragment
        }
    }
}
