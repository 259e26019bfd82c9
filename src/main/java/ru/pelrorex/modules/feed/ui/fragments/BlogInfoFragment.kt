/*
 * Shows a blog's details: creation date, post count, founder, authors and description. The view
 * model comes from the parent fragment's store, and its saved-state handle is seeded from the
 * arguments set by newInstance. Once the view is created, the fragment sets up the retry
 * placeholder. It then collects the view model's state while the view is at least started and
 * redraws on every emission.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.FragmentBlogInfoBinding
import ru.pelrorex.modules.feed.ui.viewmodels.BlogViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.text.TextUtils

class BlogInfoFragment : BaseFragment(R.layout.fragment_blog_info) {

    /**
     * Must be injected before viewModel is first read, because the factory producer may
     * dereference it and lateinit access throws otherwise. The factory is used only when the
     * parent's store holds no BlogViewModel yet.
     */
    @Inject
    lateinit var viewModelFactory: BlogViewModel.Factory

    private val binding by viewBinding(FragmentBlogInfoBinding::bind)

    // The view model is shared with the parent fragment
    private val viewModel by createViewModelLazy(
        BlogViewModel::class,
        BlogInfoViewModelStoreProducer { requireParentFragment() },
        factoryProducer = { BlogInfoSavedStateViewModelFactory(this, arguments, this) },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            zeroData.setMessage(R.string.blog_error_loading)
            zeroData.setAction(R.string.action_retry)
            // Retry only asks the view model to reload. The state collection below then updates
            // the progress indicator and the placeholder.
            zeroData.setCallback { viewModel.reload() }
            moderators.isGone = true
        }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so render never runs while the view is stopped.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .collect(::render)
            }
        }
    }

    private fun render(state: BlogViewModel.UiState) {
        // When blogData is null, the detail views keep what they last showed, and only the three
        // visibility flags below are recomputed.
        state.blogData?.let { blog ->
            binding.creationDate.setText(blog.creationDate)
            // Each optional field hides itself when null or empty. postCount has no such toggle,
            // so it stays visible.
            binding.creationDate.isVisible = !blog.creationDate.isNullOrEmpty()

            binding.postCount.setText(blog.postCount)

            binding.founder.setText(blog.founder)
            binding.founder.isVisible = !blog.founder.isNullOrEmpty()
            binding.authors.setText(blog.authors)
            binding.authors.isVisible = !blog.authors.isNullOrEmpty()

            binding.description.text = blog.description
            binding.description.isVisible = !blog.description.isNullOrEmpty()
            // Called after the text is set, so links in the new description become clickable.
            TextUtils.makeTextViewLinkClickable(binding.description)
        }

        // The three conditions exclude each other, so at most one of them is visible. For example,
        // loading=false with an error shows only the placeholder, even if data is present.
        // Loading=false with no error and no data hides all three.
        binding.progress.isVisible = state.loading
        binding.zeroData.isVisible = !state.loading && state.error != null
        binding.data.isVisible = !state.loading && state.error == null && state.blogData != null
    }

    companion object {
        /**
         * These keys become the saved-state factory's default arguments, so the view model's
         * handle can read the blog id and name under them.
         */
        fun newInstance(blogId: Long, blogName: String): BlogInfoFragment {
            return BlogInfoFragment().apply {
                arguments = bundleOf(
                    "EXTRA_BLOG_ID" to blogId,
                    "EXTRA_BLOG_NAME" to blogName,
                )
            }
        }
    }
}
