/*
 * Shows one status, either as a single fragment or as a swipeable ViewPager over status ids
 * fetched from StatusesSource. onCreate reads StatusParams from the intent and picks the mode from
 * isSwipeable. In pager mode the ids load in a coroutine. A failure there falls back to the
 * single-fragment layout. While paging, the page listener writes the selected id back into the
 * shared params object.
 */
package ru.pelrorex.modules.statuses.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.util.StatusType
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.api.util.StatusLoadingState
import ru.pelrorex.modules.statuses.databinding.ActivityStatusBinding
import ru.pelrorex.modules.statuses.di.components.StatusesComponent
import ru.pelrorex.modules.statuses.sources.StatusParams
import ru.pelrorex.modules.statuses.sources.StatusesSource
import ru.pelrorex.modules.statuses.ui.adapters.pagers.StatusesContentPagerAdapter
import ru.pelrorex.modules.statuses.ui.fragments.StatusFragment
import ru.pelrorex.modules.utils.ui.ViewUtils

class StatusActivity : ToolbarActivity(R.layout.activity_status) {

    companion object {
        private const val TAG_FRAGMENT = "tag_status_fragment"

        private const val EXTRA_PARAMS = "extra_params"

        fun start(ctx: Context, params: StatusParams) {
            ctx.startActivity(createIntent(ctx, params))
        }

        fun createIntent(ctx: Context, params: StatusParams): Intent {
            return Intent(ctx, StatusActivity::class.java).apply { putExtra(EXTRA_PARAMS, params) }
        }

        /**
         * Exposed as a static method for Java callers; builds params with StatusType.UNDEFINED and
         * only the id, and marks the intent as coming from a push when asked.
         */
        @JvmStatic
        fun createIntent(ctx: Context, id: Long, fromPush: Boolean): Intent {
            val params = StatusParams(StatusType.UNDEFINED, id = id)
            return createIntent(ctx, params).apply { if (fromPush) BaseActivity.setFromPush(this) }
        }
    }

    /**
     * Both injected fields are filled by inject() through StatusesComponent.
     */
    @Inject
    lateinit var statusesSource: StatusesSource

    @Inject
    lateinit var statusState: MutableStateFlow<StatusLoadingState>

    private val binding by viewBinding(ActivityStatusBinding::bind)

    /**
     * Becomes true once the pager adapter has been built; it stays false when the single-page path
     * is used.
     */
    private val adapterReady = MutableStateFlow(false)

    private lateinit var params: StatusParams

    private var adapter: StatusesContentPagerAdapter? = null

    /**
     * Starts as !params.isSwipeable and is switched to true by the pager-mode error handler.
     */
    private var singlePageActivity: Boolean = false

    /**
     * Uses replace, so calling it again, as the fallback does, swaps the tagged fragment instead
     * of stacking a second one.
     */
    private fun setupSinglePageContent(params: StatusParams) {
        val fragment = StatusFragment.newInstance(params)
        ViewUtils.hide(binding.pager)
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.fragment_container, fragment, TAG_FRAGMENT)
            .commit()
    }

    /**
     * Runs in lifecycleScope, so the loading coroutine is cancelled with the activity.
     */
    private fun setupMultiPageContent(params: StatusParams) {
        ViewUtils.hide(binding.fragmentContainer)

        // If the cached ids can't be loaded, fall back to showing a single status
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            singlePageActivity = true
            // Needed because multi-page setup hid this container before the failure.
            binding.fragmentContainer.visibility = View.VISIBLE
            setupSinglePageContent(params)
        }

        lifecycleScope.launch(errorHandler) {
            // Any exception here or below reaches errorHandler instead of crashing the activity.
            val statusIds: List<Long> = statusesSource.getCachedIds(params)
            adapter = StatusesContentPagerAdapter(supportFragmentManager, statusIds, params)
            adapterReady.value = true

            binding.pager.apply {
                adapter = this@StatusActivity.adapter
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        val idx = position
                        // Ignores positions beyond the loaded id list.
                        if (statusIds.size > idx) {
                            val id = statusIds[idx]
                            // params is the same object as the activity's field, so the activity
                            // always holds the id of the page on screen.
                            params.id = id
                        }

                    }
                })
                // Opens on the requested status, e.g. ids [5, 9, 12] with params.id 9 gives
                // currentItem 1.
                currentItem = statusIds.indexOf(params.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restrictToolbarScroll()
        setTitle(R.string.title_status)

        // Throws if the launching intent lacks EXTRA_PARAMS; every shown createIntent puts it.
        params = intent.getParcelableExtra(EXTRA_PARAMS)!!
        singlePageActivity = !params.isSwipeable

        if (singlePageActivity) {
            setupSinglePageContent(params)
        } else {
            setupMultiPageContent(params)
        }
    }

    override fun inject(injector: Injector) {
        injector.component<StatusesComponent>().inject(this)
    }

    override fun onDestroy() {
        removeFab()
        super.onDestroy()
    }
}
