/*
 * Runs a feedback form screen whose state lives in FeedbackViewModel. Each edit to the three text
 * fields is sent to the view model. The fragment redraws from its stateFlow: the progress dialog,
 * the attachment list and which menu actions are enabled. The fields are rewritten from state only
 * when refreshInputs emits. Images are picked with the system document picker, persistable read
 * access is requested, and their URIs go to the view model; the draft is saved on every stop.
 */
package ru.pelrorex.modules.feedback.ui.fragments

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.feedback.R
import ru.pelrorex.modules.feedback.applinks.FeedbackApplinks
import ru.pelrorex.modules.feedback.databinding.FragmentFeedbackBinding
import ru.pelrorex.modules.feedback.di.FeedbackComponent
import ru.pelrorex.modules.feedback.ui.adapters.delegates.AttachmentAdapterDelegate
import ru.pelrorex.modules.feedback.ui.viewmodels.FeedbackViewModel
import ru.pelrorex.modules.utils.IntentUtils
import ru.pelrorex.modules.utils.ui.ViewUtils
import timber.log.Timber
import javax.inject.Inject

class FeedbackFragment : BaseFragment(R.layout.fragment_feedback) {

    companion object {
        fun newInstance(): FeedbackFragment = FeedbackFragment()
    }

    /**
     * Set by inject(); the viewModels delegate reads it on first access, so inject must run before
     * viewModel is touched.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: FragmentFeedbackBinding by viewBinding(FragmentFeedbackBinding::bind)

    private val viewModel: FeedbackViewModel by viewModels { viewModelFactory }

    private val appLink: AppLink = FeedbackApplinks.Feedback()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val attachFilesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAttachFilesResult)

    override fun getTitleRes(): Int = R.string.sidebar_support

    override fun inject(injector: Injector) {
        injector.component<FeedbackComponent>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the three options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = AsyncListDifferDelegationAdapter<Item>(
            CommonDiffItemCallback,
            AttachmentAdapterDelegate { viewModel.removeAttachment(it) }
        )

        recyclerView.adapter = adapter

        // These watchers also fire when refreshInputs calls setText, so restored values are sent
        // back to the view model unchanged.
        email.doOnTextChanged { text, _, _, _ -> viewModel.onEmailChanged(text.toString()) }
        name.doOnTextChanged { text, _, _, _ -> viewModel.onNameChanged(text.toString()) }
        message.doOnTextChanged { text, _, _, _ -> viewModel.onMessageChanged(text.toString()) }

        // Collected in the view lifecycle scope, so collection ends with the view.
        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which re-reads canSend and
        // canAttach from the newest state.
        viewModel.stateFlow.onEach {
            showProgressDialog(it.progress)
            adapter.setItems(it.attachments)
            requireActivity().invalidateOptionsMenu()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The emitted value is ignored; the texts come from the current stateFlow snapshot.
        viewModel.refreshInputs.onEach {
            val state = viewModel.stateFlow.value

            with(binding) {
                email.setText(state.email)
                name.setText(state.name)
                message.setText(state.message)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Undone in onPause, so the restriction only holds while this screen is resumed.
        toolbarActivity?.restrictToolbarScroll()
        analytics.trackScreen(appLink)
    }

    override fun onPause() {
        super.onPause()
        toolbarActivity?.allowToolbarScroll()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the picker launched from openGallery covers this
        // screen.
        viewModel.saveDraft()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_feedback, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Reads a snapshot instead of collecting, which works because each state emission
        // invalidates the menu.
        val state = viewModel.stateFlow.value

        menu.findItem(R.id.action_send).isEnabled = state.canSend()
        menu.findItem(R.id.action_attach).isEnabled = state.canAttach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_attach -> {
            openGallery()
            true
        }
        R.id.action_send -> {
            ViewUtils.hideSoftKeyboard(requireContext(), binding.message)
            viewModel.send()
            true
        }
        else -> false
    }

    private fun onAttachFilesResult(result: ActivityResult) {
        val intent = result.data

        // A cancelled pick returns without changing attachments.
        if (result.resultCode != Activity.RESULT_OK) return

        val uri: Uri? = intent?.data
        val clipData: ClipData? = intent?.clipData

        // A single data URI wins over clipData. For example, if data is null and clipData has 3
        // items, the loop builds a 3-element list. If both are null, nothing is added.
        when {
            uri != null -> {
                tryTakePersistableUriPermission(uri)
                addAttachments(listOf(uri))
            }
            clipData != null -> {
                val uris = buildList {
                    repeat(clipData.itemCount) {
                        clipData.getItemAt(it).uri!!.also { item ->
                            tryTakePersistableUriPermission(item)
                            add(item)
                        }
                    }
                }
                addAttachments(uris)
            }
        }
    }

    /**
     * Any failure is only logged, so the URI is still attached even without persistable access.
     */
    private fun tryTakePersistableUriPermission(uri: Uri) {
        try {
            requireActivity().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun addAttachments(uris: List<Uri>) {
        viewModel.addAttachments(uris)
    }

    private fun openGallery() {
        ViewUtils.hideSoftKeyboard(requireContext(), binding.message)

        // ACTION_OPEN_DOCUMENT together with FLAG_GRANT_PERSISTABLE_URI_PERMISSION is what lets
        // tryTakePersistableUriPermission keep access beyond this activity's lifetime.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // When no activity can handle the intent, a toast is shown instead of launching.
        if (IntentUtils.isActivityValid(requireContext(), intent)) {
            // A null title leaves the chooser's default heading in place.
            val chooser = Intent.createChooser(intent, null)
            attachFilesLauncher.launch(chooser)
        } else {
            Toast.makeText(requireContext(), R.string.error_no_activity, Toast.LENGTH_LONG).show()
        }
    }
}
