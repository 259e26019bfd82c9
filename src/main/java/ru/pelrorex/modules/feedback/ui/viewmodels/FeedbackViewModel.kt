/*
 * Keeps the feedback form in a StateFlow and links it to the repository. init restores the saved
 * draft, the field setters copy single values into the state, and addAttachments copies picked
 * content into a cache folder off the main thread. saveDraft and send both read the current state.
 * attachmentUris maps each cached file back to its source uri, so a draft stores uris rather than
 * cache files. refreshInputs tells the screen to rewrite its fields only after the state is
 * replaced wholesale, never after ordinary typing.
 */
package ru.pelrorex.modules.feedback.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.api.model.FeedbackDraft
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.feedback.R
import ru.pelrorex.modules.feedback.data.repositories.FeedbackRepository
import ru.pelrorex.modules.feedback.ui.items.AttachmentItem
import ru.pelrorex.modules.utils.IOUtils
import timber.log.Timber

/**
 * The support form: name, email, message and picked images, kept as a draft between visits.
 */
class FeedbackViewModel @Inject constructor(
    private val context: Context,
    private val repository: FeedbackRepository,
    private val toastManager: ToastManager,
) : BaseViewModel() {

    data class State(
        val name: String = "",
        val email: String = "",
        val message: String = "",
        val attachments: List<AttachmentItem> = emptyList(),
        val progress: Boolean = false,
    ) {
        /**
         * A message of only whitespace can't be sent; name and email are not checked.
         */
        fun canSend(): Boolean = !progress && message.isNotBlank()

        fun canAttach(): Boolean = !progress
    }

    private val _stateFlow = MutableStateFlow(State())
    val stateFlow = _stateFlow.asStateFlow()

    /**
     * Signals the screen to write the fields from the state, after a draft is restored or a form
     * is cleared.
     */
    private val _refreshInputs = Channel<Unit>(Channel.CONFLATED)
    /**
     * CONFLATED keeps only the latest signal, so several resets before the screen collects arrive
     * as one.
     */
    val refreshInputs: Flow<Unit> = _refreshInputs.receiveAsFlow()

    /** The picked uri of each attachment, saved with the draft. */
    private val attachmentUris = mutableMapOf<File, Uri>()

    init {
        viewModelScope.launch {
            val draft = repository.getDraft()
            // A draft with an empty or missing email falls back to the account email; name and
            // message become empty strings when absent.
            val email = draft?.email?.takeIf { it.isNotEmpty() } ?: repository.userEmail.orEmpty()
            _stateFlow.update { it.copy(name = draft?.name.orEmpty(), email = email, message = draft?.message.orEmpty()) }
            // addAttachments launches its own coroutine, so the restored files reach the state
            // after the text fields and possibly after the refresh signal.
            draft?.attachments?.let { addAttachments(it) }
            _refreshInputs.trySend(Unit)
        }
    }

    fun onNameChanged(name: String) = _stateFlow.update { it.copy(name = name) }

    fun onEmailChanged(email: String) = _stateFlow.update { it.copy(email = email) }

    fun onMessageChanged(message: String) = _stateFlow.update { it.copy(message = message) }

    /**
     * Each picked image is copied into the cache, since the request sends files.
     */
    fun addAttachments(uris: List<Uri>) {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                // The name is the display name or last path segment, cut after its last '/'; for
                // example "a/b/photo.jpg" gives "photo.jpg". Empty, "." and ".." drop the uri, so
                // the target stays a direct child of attachmentsDir.
                uris.mapNotNull { uri ->
                    val name = (IOUtils.readName(context, uri) ?: uri.lastPathSegment)
                        ?.substringAfterLast('/')
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                        ?: return@mapNotNull null
                    val file = File(attachmentsDir, name)
                    // A failed copy drops that uri without a message; two uris with the same name
                    // write to the same file, and the later copy overwrites it.
                    if (IOUtils.copyFile(context, uri, file)) {
                        attachmentUris[file] = uri
                        AttachmentItem(file)
                    } else {
                        null
                    }
                }
            }
            // distinctBy on the file keeps the first item per cache file, so an image added again
            // under an attached name appears once.
            _stateFlow.update { state -> state.copy(attachments = (state.attachments + items).distinctBy { it.file }) }
        }
    }

    fun removeAttachment(item: AttachmentItem) {
        attachmentUris.remove(item.file)
        // The copied file stays in the cache folder; only the item and its uri are dropped.
        _stateFlow.update { state -> state.copy(attachments = state.attachments - item) }
    }

    fun saveDraft() {
        // The state is read before launching, so the draft holds the form as it was at this call.
        // Attachments whose uri is unknown are left out of it.
        val state = _stateFlow.value
        viewModelScope.launch {
            repository.saveDraft(
                FeedbackDraft(
                    name = state.name,
                    email = state.email,
                    message = state.message,
                    attachments = state.attachments.mapNotNull { attachmentUris[it.file] }
                )
            )
        }
    }

    fun send() {
        val state = _stateFlow.value
        // Because progress is set before the coroutine starts, canSend also blocks a second send
        // while one is running.
        if (!state.canSend()) return
        _stateFlow.update { it.copy(progress = true) }
        viewModelScope.launch {
            try {
                // The request uses the state captured before progress was set, so edits made
                // during the upload are not sent.
                repository.sendFeedback(
                    name = state.name,
                    email = state.email,
                    releaseType = null,
                    message = state.message,
                    images = state.attachments.map { it.file }
                )
                repository.clearDraft()
                attachmentUris.clear()
                // The fresh State keeps only the email and resets progress to false. The refresh
                // signal then empties the screen's fields.
                _stateFlow.value = State(email = state.email)
                _refreshInputs.trySend(Unit)
                toastManager.show(R.string.send_mail_success)
            } catch (e: Exception) {
                Timber.e(e)
                _stateFlow.update { it.copy(progress = false) }
                // The exception's own non-empty message is shown; otherwise the generic failure
                // text. The draft is left as it was.
                toastManager.show(e.message?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.message_sended_fail))
            }
        }
    }

    /**
     * Computed on each access, so mkdirs recreates the folder if the cache was cleared; an
     * existing folder is left as it is.
     */
    private val attachmentsDir: File
        get() = File(context.cacheDir, "feedback_attachments").apply { mkdirs() }
}
