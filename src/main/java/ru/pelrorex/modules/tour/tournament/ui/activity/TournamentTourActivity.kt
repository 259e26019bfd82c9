/*
 * Runs a three-page onboarding tour in a ViewPager, showing the teams, push and login pages in
 * that order. The Next button moves forward one page. On the last page it finishes the tour: it
 * calls setWasShown on AppOnboarding and restarts MainActivity as the root of a new task. A
 * page-change listener keeps the current index, the title and the button label in step with the
 * pager. A back press goes first to the fragments registered through CanDelegateBack, then steps
 * the pager back one page, and falls through to the default behaviour only on the first page.
 */
package ru.pelrorex.modules.tour.tournament.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.adapters.pager.FragmentAdapter
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.user.AppOnboarding
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.ActivityTourEtalonBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourAuthFragment
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourPushFragment
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourTeamsFragment
import ru.pelrorex.modules.tour.tournament.ui.util.CanDelegateBack

class TournamentTourActivity : ToolbarActivity(R.layout.activity_tour_etalon),
    CanDelegateBack {

    /**
     * Filled by inject() through TourComponent and used only when the tour finishes.
     */
    @Inject lateinit var appOnboarding: AppOnboarding

    private val binding: ActivityTourEtalonBinding by viewBinding(ActivityTourEtalonBinding::bind)
    /**
     * Nullable, but it is assigned in onCreate before any listener can fire, so the !! uses below
     * depend on onCreate having run.
     */
    private var adapter: FragmentAdapter? = null
    /**
     * Handlers are asked in the order they were added. Fragments add themselves on attach and
     * remove themselves on detach.
     */
    private val backClickHandlerList: MutableList<CanDelegateBack.BackClickHandler> = mutableListOf()

    /**
     * Index of the selected page, written only by onPageSelected. It starts at 0 to match the
     * pager's first page.
     */
    private var current = 0
    override var canShowFullscreenAds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! assumes ToolbarActivity has already set a support action bar by this point.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        // Three empty titles, one for each fragment, so the tabs linked below show no text.
        adapter = FragmentAdapter(
            supportFragmentManager,
            arrayOf("", "", ""),
            createFragments()
        )

        binding.run {
            viewPager.adapter = adapter
            viewPager.isEnabled = false
            title.text = resources.getString(R.string.tour_title_team)
            tabLayout.setupWithViewPager(viewPager)
            // With three pages the count is 3, so a click on index 2 finishes the tour, while a
            // click on index 0 or 1 smooth-scrolls to the next page.
            next.setOnClickListener { view ->
                if (current == adapter!!.count - 1) {
                    finishTour()
                } else {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                }
            }
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    current = position
                    // Position 0, and any other index, falls back to the teams title, which
                    // matches the title set when the screen is created.
                    val titleText = when (position) {
                        1 -> R.string.tour_push
                        2 -> R.string.tour_login
                        else -> R.string.tour_title_team
                    }
                    title.text = getString(titleText)
                    refreshButton(position)
                }
            })
        }
    }

    /**
     * On the last page the label becomes done and the arrow is hidden. INVISIBLE is used so the
     * arrow keeps its space in the layout. Every other page shows next with the arrow.
     */
    private fun refreshButton(position: Int) {
        binding.run {
            if (position == adapter!!.count - 1) {
                nextText.setText(R.string.action_done)
                arrow.visibility = View.INVISIBLE
            } else {
                nextText.setText(R.string.tour_next)
                arrow.visibility = View.VISIBLE
            }
        }
    }

    private fun createFragments(): Array<BaseFragment> = arrayOf(
        TournamentTourTeamsFragment(),
        TournamentTourPushFragment(),
        TournamentTourAuthFragment()
    )

    /**
     * CLEAR_TASK combined with NEW_TASK removes every activity in the current task, this one
     * included, and starts MainActivity as the new root, so finish() is not called here.
     */
    private fun finishTour() {
        appOnboarding.setWasShown()

        // возврат на главный экран
        val mainActivityIntent = Intent(applicationContext, MainActivity::class.java)
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mainActivityIntent)
    }

    /**
     * A handler that returns true consumes the press and stops the loop. Otherwise the pager steps
     * back, and only on page 0 does the default back run.
     */
    override fun onBackPressed() {
        for (handler in backClickHandlerList) {
            if (handler.onBackClick()) {
                return
            }
        }

        if (!showPreviousTourScreen()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true when it moved the pager, for example from page 2 to page 1. On page 0 it
     * returns false, so the caller falls back to super.onBackPressed.
     */
    private fun showPreviousTourScreen(): Boolean {
        var result = false

        val currentPosition = binding.viewPager.currentItem
        if (currentPosition > 0) {
            result = true
            showPageWithSlowedScrolling(currentPosition - 1)
        }

        return result
    }

    private fun showPageWithSlowedScrolling(position: Int) {
        binding.viewPager.setCurrentItem(position, true)
    }

    /**
     * Duplicates are not checked, so a handler added twice is asked twice.
     */
    override fun addBackHandler(handler: CanDelegateBack.BackClickHandler) {
        backClickHandlerList.add(handler)
    }

    override fun removeBackClickHandler(handler: CanDelegateBack.BackClickHandler) {
        backClickHandlerList.remove(handler)
    }

    override fun inject(injector: Injector) {
        (injector.component() as TourComponent).inject(this)
    }

    companion object {
        /**
         * SINGLE_TOP with CLEAR_TOP reuses a tour instance that already exists and drops any
         * activities above it. NEW_TASK lets a non-activity context start it.
         */
        fun start(context: Context) {
            val intent = Intent(context, TournamentTourActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            context.startActivity(intent)
        }
    }
}
