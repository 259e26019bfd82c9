/*
 * Hosts the screen for writing and publishing a new status, handing input, attachments, drafts and
 * menu state to an injected NewStatusDelegate and forwarding each lifecycle callback to it.
 * Dependencies come from StatusesComponent through inject. A text change turns on the options
 * menu, whose publish item is enabled by canPublish. Choosing it shows a progress dialog and runs
 * addNewStatus in the view lifecycle scope, with failures routed to PublishStatusExceptionHandler.
 * On success the posted item is emitted to the shared flow, tracked with the source link, the
 * draft flag is cleared and the activity finishes; otherwise the draft is saved on destroy.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.applinks.StatusApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.analytics.StatusEvents
import ru.pelrorex.modules.statuses.di.components.StatusesComponent
import ru.pelrorex.modules.statuses.sources.StatusParams
import ru.pelrorex.modules.statuses.sources.StatusesSource
import ru.pelrorex.modules.statuses.ui.delegates.NewStatusDelegate
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.utils.IntentUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class NewStatusFragment : BaseFragment(R.layout.fragment_new_status) {
  val appLink: AppLink = StatusApplinks.NewStatus()
  private var fromAppLink: AppLink? by argument()

  @Inject lateinit var newStatusDelegate: NewStatusDelegate
  @Inject lateinit var postedStatusFlow: MutableSharedFlow<StatusItem>
  @Inject lateinit var statusesSource: StatusesSource

  /**
   * Public and true by default; in this file it is set to false only after a successful publish.
   */
  var forceToSaveDraftOnDestroy = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = true

    with(newStatusDelegate) {
      onCreate(compatActivity)
      // The options menu, and with it the publish action, is requested only once the delegate
      // reports a text change.
      onInputTextChanged = ACallback { setHasOptionsMenu(true) }
      // The picked image comes back through onActivityResult under REQUEST_CODE_CHOOSE_IMAGE.
      onGalleryRequested = ACallback { IntentUtils.pickupImageFromGallery(this@NewStatusFragment, REQUEST_CODE_CHOOSE_IMAGE) }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The retained fragment is created once; a recreated activity reaches the delegate here.
    newStatusDelegate.act = compatActivity
    return super.onCreateView(inflater, container, savedInstanceState)
      .also { view -> newStatusDelegate.onCreateView(view, savedInstanceState) }
  }

  override fun onResume() {
    super.onResume()
    newStatusDelegate.onResume()
    analytics.trackScreen(appLink)
  }

  /**
   * Called both after a successful publish and from the exception handler; a second call does
   * nothing because the field is then null.
   */
  fun hideSendingProgress() {
    progressDialog?.dismissAllowingStateLoss()
    progressDialog = null
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Other request codes and cancelled picks are only passed on to super.
    if (requestCode == REQUEST_CODE_CHOOSE_IMAGE && resultCode == Activity.RESULT_OK) {
      newStatusDelegate.handleFileAttachment(data!!.data)
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_new_status, menu)
    // Recomputed from the delegate each time the menu is created.
    menu.findItem(R.id.action_publish_status).isEnabled = newStatusDelegate.canPublish()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    R.id.action_publish_status -> {
      publishStatus()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  fun saveDraft() = newStatusDelegate.saveDraft()

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    newStatusDelegate.onSaveInstanceState(outState)
  }

  override fun inject(injector: Injector) {
    injector.component<StatusesComponent>().inject(this)
  }

  override fun onDestroyView() {
    newStatusDelegate.onDestroyView()
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Still true after a failed publish, so the unsent text is kept as a draft.
    if (forceToSaveDraftOnDestroy) {
      newStatusDelegate.saveDraft()
    }
    newStatusDelegate.onDestroy()
    super.onDestroy()
  }

  private fun publishStatus() {
    showProgressDialog()

    val text = newStatusDelegate.createOutputText()
    // With no attachment, 0 is sent as the attachment id.
    val attachmentId = newStatusDelegate.createdAttachment?.id ?: 0L

    // An exception from addNewStatus skips every step below and goes to the handler; the job is
    // cancelled together with the view lifecycle scope.
    viewLifecycleScope.launch(PublishStatusExceptionHandler(this)) {
      val postedStatus = statusesSource.addNewStatus(text, attachmentId)
      newStatusDelegate.shortToast(R.string.status_successfully_published)
      postedStatusFlow.tryEmit(postedStatus)
      analytics.track(StatusEvents.Add(postedStatus), fromAppLink)
      // Cleared before finish, so the onDestroy that follows does not store the published text as
      // a draft.
      forceToSaveDraftOnDestroy = false
      hideSendingProgress()
      requireActivity().finish()
    }
  }

  companion object {
    private const val REQUEST_CODE_CHOOSE_IMAGE = 2017

    /**
     * The link is later sent with the Add analytics event.
     */
    fun newInstance(application: AppLink?) = NewStatusFragment().apply { fromAppLink = application }

    // The params are not used; the fragment only keeps the source link.
    @JvmStatic
    fun newInstance(params: StatusParams?, link: AppLink?) = newInstance(link)
  }
}
