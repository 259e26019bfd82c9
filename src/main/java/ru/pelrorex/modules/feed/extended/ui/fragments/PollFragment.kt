/*
 * Shows a single poll and lets the user vote, follow links, share it or open it in a browser. The
 * view model's state flow drives the screen: each state toggles the zero-data, progress, image and
 * poll views, and a Showing state stores the poll, enables the menu and binds it through a
 * PollHolder. The holder sends votes and link taps back through its callback. The custom tab
 * helper is built in onCreate and the holder in onViewCreated, both before collection starts, so
 * renderState can use them.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.request.target.Target

import android.graphics.drawable.Drawable

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.customtabs.CustomTabActivityHelper
import ru.pelrorex.modules.feed.extended.applinks.PollApplinks
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed.extended.ui.viewmodels.PollViewModel
import ru.pelrorex.modules.feed.ui.holders.content.PollHolder
import ru.pelrorex.modules.feed.ui.items.content.PollItem
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.FragmentPollBinding
import ru.pelrorex.modules.utils.IntentUtils
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.text.UrlNormalizer
import ru.pelrorex.modules.utils.ui.ViewUtils

class PollFragment : BaseFragment(R.layout.fragment_poll) {

    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var urlResolver: UrlOpenResolver
    @Inject internal lateinit var viewModelFactory: PollViewModel.Factory

    private val binding by viewBinding<FragmentPollBinding>()

    private lateinit var customTabActivityHelper: CustomTabActivityHelper
    private lateinit var pollHolder: PollHolder
    /**
     * Holds the latest image load so onDestroyView can clear it; it stays null when a poll has no
     * image.
     */
    private var target: Target<Drawable>? = null

    private val pollViewModel: PollViewModel by savedStateViewModels { viewModelFactory.create(it) }

    /**
     * Built once on first access from the view model's pollId and then reused by every onResume;
     * it is accessed without synchronisation.
     */
    val appLink: AppLink by lazy(LazyThreadSafetyMode.NONE) { PollApplinks.Poll(pollViewModel.pollId) }

    /**
     * Null until the first Showing state arrives; share and open-in-browser read it with
     * null-tolerant calls.
     */
    private var poll: PollItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than per view, so it exists before any state reaches showPoll and is
        // tied to the fragment's lifecycle, not the view's.
        customTabActivityHelper = CustomTabActivityHelper(requireActivity(), lifecycle, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireToolbarActivity().allowToolbarScroll()
        setTitle(R.string.section_poll)

        pollHolder = PollHolder(
            binding.pollView,
            imageLoader,
            authManager,
            object : PollHolder.Callback {
                override fun handleUrlTap(url: String) {
                    // Taps on the poll's own URL are ignored and any other link is opened; before
                    // a poll is shown, poll?.url is null, so every URL opens.
                    if (url != poll?.url) {
                        openUrl(url)
                    }
                }

                override fun handleVote(pollId: Long, answerId: Long) {
                    pollViewModel.vote(pollId, answerId)
                }
            },
        )

        initZeroData()

        viewLifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // started again on the next start, so hidden views are not updated.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pollViewModel.stateFlow
                    .onEach(::renderState)
                    .launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen is tracked again.
        analytics.trackScreen(appLink)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_poll, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> sharePoll()
            R.id.openInBrowser -> LinkUtils.openInBrowser(requireContext(), UrlNormalizer.replaceHttps(poll?.url.orEmpty()))
        }
        // Reports every item as handled, including ids not matched above.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the most recent load is cleared, because showPoll overwrites target each time it
        // loads an image.
        target?.let(imageLoader::clear)
    }

    override fun inject(injector: Injector) {
        (injector.component() as ExtendedFeedComponent).inject(this)
    }

    private fun initZeroData() {
        with(binding.zeroData) {
            setMessage(R.string.error_load_poll)
            setAction(R.string.action_retry)
            // The retry action on the error view is the only way back from the Error state shown
            // here.
            setCallback { pollViewModel.retry() }
        }
    }

    private fun renderState(state: PollViewModel.UiState) {
        when (state) {
            is PollViewModel.UiState.Error -> showLoadPollFailed()
            is PollViewModel.UiState.Loading -> showLoading()
            is PollViewModel.UiState.Showing -> showPoll(state.pollItem)
        }
    }

    private fun showLoadPollFailed() {
        ViewUtils.showHide(binding.zeroData, binding.progress, binding.image, binding.pollView.root)
    }

    private fun showPoll(poll: PollItem) {
        this.poll = poll

        // Warms up a custom tab for the same normalised URL that the share and browser actions
        // use.
        val uri = Uri.parse(UrlNormalizer.replaceHttps(poll.url))
        customTabActivityHelper.mayLaunchUrl(uri)

        // The menu is enabled only once a poll is shown, so share and browser actions normally
        // find poll set.
        setHasOptionsMenu(true)

        ViewUtils.hideShow(binding.progress, binding.image, binding.pollView.root)
        binding.zeroData.isVisible = false

        // With an empty image string the view is hidden and no load starts, so target keeps its
        // previous value.
        if (poll.image.isEmpty()) {
            binding.image.isVisible = false
        } else {
            binding.image.isVisible = true
            target = imageLoader.load(poll.image, binding.image)
        }

        pollHolder.bind(poll)
        val brief = TextUtils.fromHtml(poll.brief)
        // Visibility follows the parsed HTML, not the raw string. When the brief is empty, the old
        // text is kept but hidden.
        binding.pollView.brief.isVisible = brief.isNotEmpty()

        if (brief.isNotEmpty()) {
            binding.pollView.brief.isVisible = true
            // LinkMovementMethod makes links inside the brief tappable.
            binding.pollView.brief.movementMethod = LinkMovementMethod.getInstance()
            binding.pollView.brief.text = brief
        }
    }

    private fun sharePoll() {
        // The text is the title, a space, then the normalised URL; Kotlin turns a null title into
        // the word null.
        val link = poll?.title + " " + UrlNormalizer.replaceHttps(poll?.url.orEmpty())
        val sendIntent = ShareCompat.IntentBuilder(requireActivity())
            .setType("text/plain")
            .setSubject(getString(R.string.share_app_subject))
            .setText(link)
            .createChooserIntent()

        IntentUtils.goTo(activity, sendIntent)
    }

    private fun showLoading() {
        ViewUtils.showHide(binding.progress, binding.image, binding.pollView.root)
        binding.zeroData.isVisible = false
    }

    private fun openUrl(url: String) {
        // The dialog stays up until the resolver calls back, which then dismisses it.
        showProgressDialog(0, ru.pelrorex.modules.feed.R.string.loading, true)
        urlResolver.openUrl(requireActivity(), url) { dismissRunningProgressDialog() }
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Long): PollFragment {
            val fragment = PollFragment()
            // Fragment arguments survive recreation, so the id stays available after the fragment
            // is restored.
            fragment.arguments = bundleOf("EXTRA_POLL_ID" to id)
            return fragment
        }
    }
}
