/*
 * Shows a bottom sheet with three choices: start a new post, open the drafts list, or cancel.
 * Dependencies are injected in onCreate from the application's injector, which runs before
 * onViewCreated, so the click listeners can use them. Each button first tracks its own analytics
 * event tagged with the sidebar link, then performs its action, then dismisses the sheet.
 */
package ru.pelrorex.modules.postseditor.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.posts_editor.databinding.FragmentNewPostOptionsBinding
import ru.pelrorex.modules.postseditor.analytics.PostEditorEvents
import ru.pelrorex.modules.postseditor.di.PostsEditorComponent

class NewPostOptionsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The delegate binds to the view returned by onCreateView, so it is only usable from
     * onViewCreated onwards.
     */
    private val binding by viewBinding(FragmentNewPostOptionsBinding::bind)

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var postEditorNavigator: PostEditorNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as InjectorProvider)
            .injector.component<PostsEditorComponent>()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_post_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.createNewPost.setOnClickListener {
            analytics.track(PostEditorEvents.SelectNewPostFromSidebar(), MainAppLinks.Sidebar())
            // requireActivity throws when the fragment is detached. The drafts button below passes
            // the nullable activity instead.
            postEditorNavigator.openNewPost(requireActivity())
            // This dismisses even after the host state has been saved, without the exception that
            // dismiss would raise.
            dismissAllowingStateLoss()
        }

        binding.editPostDraft.setOnClickListener {
            analytics.track(PostEditorEvents.SelectDraftFromSidebar(), MainAppLinks.Sidebar())
            // Opens the drafts list inside a generic container activity titled with the drafts
            // string.
            ContainerActivity.start(
                activity,
                R.string.posts_drafts_title,
                PostsDraftsFragment.newInstance(),
            )
            dismissAllowingStateLoss()
        }

        binding.cancel.setOnClickListener {
            analytics.track(PostEditorEvents.CancelSidebarDialog(), MainAppLinks.Sidebar())
            dismissAllowingStateLoss()
        }
    }

    /**
     * Gives every instance of this sheet the shared bottom sheet style.
     */
    override fun getTheme(): Int = R.style.BaseBottomSheetDialogTheme

    companion object {
        fun newInstance(): NewPostOptionsBottomSheetDialog = NewPostOptionsBottomSheetDialog()
    }
}
