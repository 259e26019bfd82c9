/*
 * Base fragment that gives screens injected core services, progress and error dialogs, toolbar and
 * drawer control, and applink registration. onCreate runs injection first, so the @Inject fields
 * can be used only after super.onCreate returns. It then adopts any progress dialog already in the
 * fragment manager and registers the host activity with the applink handler; onDestroy dismisses
 * the dialog and unregisters. Progress dialogs are tracked by the progressDialog field and also by
 * a shared tag, so a dialog left from an earlier instance can still be found and dismissed.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import rx.Emitter
import rx.Observable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.activities.DrawerActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment
import ru.pelrorex.modules.core.ui.dialogs.ProgressDialogFragment
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.ContentScreenCounter

open class BaseFragment : Fragment {

    /**
     * True, if fragment view was destroyed earlier. Used to detect view recreation case
     */
    protected var isViewRecreated: Boolean = false
        /**
         * Set only in onDestroyView and never reset, so it stays true for every later view of the
         * same instance.
         */
        private set

    open fun getTitleRes(): Int = R.string.application_name

    protected var progressDialog: DialogFragment? = null

    protected val app: Application get() = requireActivity().application
    /**
     * The Application must implement InjectorProvider or this cast throws, and requireActivity
     * throws before the fragment is attached.
     */
    protected val injector get() = (app as InjectorProvider).injector

    protected open fun inject(injector: Injector) {
        // Subclasses override this to inject through their own component. onCreate calls it before
        // any injected field is read.
        injector.component<CoreComponent>().inject(this)
    }

    constructor() : super()

    constructor(layoutResId: Int) : super(layoutResId)

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appConfig: ApplicationConfig

    @Inject
    lateinit var funcConfig: FunctionsConfig

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var sidebarState: MutableStateFlow<Boolean>

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var showAd: ShowAdHolder

    @Inject
    lateinit var screenCounter: ContentScreenCounter

    @Inject
    lateinit var appLinkHandler: IAppLinkHandler

    suspend fun delayUntilSidebarClose() {
        // Suspends until the flow holds false. It returns at once if the sidebar is already
        // closed, because a StateFlow replays its current value.
        sidebarState.filter { it == false }.first()
    }

    /**
     * The Rx form of [delayUntilSidebarClose]: the source is subscribed to once the sidebar is
     * closed, so its items do not rebuild a list under an open drawer.
     */
    protected fun <T> waitSidebarClose(): Observable.Transformer<T, T> = Observable.Transformer { source ->
        source.delaySubscription {
            // Emits one Unit and completes once the sidebar closes. The coroutine lives in
            // lifecycleScope, so it is cancelled with the fragment's lifecycle. Unsubscribing also
            // cancels it through setCancellation.
            Observable.create<Unit>({ emitter ->
                val job = lifecycleScope.launch {
                    delayUntilSidebarClose()
                    emitter.onNext(Unit)
                    emitter.onCompleted()
                }
                emitter.setCancellation { job.cancel() }
            }, Emitter.BackpressureMode.LATEST)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject(injector)

        // Adopts a progress dialog that an earlier instance left in the fragment manager, so
        // dismissRunningProgressDialog can close it.
        progressDialog = runningProgressDialog

        // Registers the host activity with the applink handler
        appLinkHandler.register(requireActivity())
    }

    override fun onResume() {
        // Counted on every resume, not only the first, and only for screens that opt in through
        // isContentScreen.
        if (isContentScreen()) screenCounter.incrementScreenCounter()
        super.onResume()
    }

    override fun onDestroyView() {
        isViewRecreated = true
        super.onDestroyView()
    }

    /**
     * Dismisses the progress dialog before the fragment is destroyed.
     */
    override fun onDestroy() {
        // Runs before super.onDestroy, so the remembered dialog and the tag lookup are both still
        // reachable.
        dismissRunningProgressDialog()
        super.onDestroy()
        // Unregisters from the applink handler
        appLinkHandler.unregister()
    }

    protected fun redrawTabs(tabs: TabLayout, mode: Int) {
        // The cast requires the tabs to sit in a LinearLayout; otherwise it throws
        // ClassCastException.
        val lp = tabs.layoutParams as LinearLayout.LayoutParams
        // Any mode other than MODE_FIXED is treated as scrollable. Fixed tabs fill the full width,
        // while scrollable tabs wrap their content and are centred.
        if (mode == TabLayout.MODE_FIXED) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            tabs.tabMode = TabLayout.MODE_FIXED
            tabs.tabGravity = TabLayout.GRAVITY_FILL
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tabs.tabMode = TabLayout.MODE_SCROLLABLE
            tabs.tabGravity = TabLayout.GRAVITY_CENTER
        }
        // Reassigning the params is what makes the width change take effect.
        tabs.layoutParams = lp
        tabs.requestLayout()
    }

    fun showErrorDialog(resId: Int) {
        showErrorDialog(getString(resId))
    }

    open fun showErrorDialog(message: String) {
        // Shown in the child fragment manager with no tag, so repeated calls stack separate
        // dialogs.
        MessageDialogFragment.create(
            requireContext(),
            titleRes = R.string.error,
            message = message
        ).show(childFragmentManager, null)
    }

    protected val toolbarActivity
        get() = activity as? ToolbarActivity

    protected val compatActivity
        get() = activity as? AppCompatActivity

    /**
     * Returns only fragments which is actually running
     */
    protected val runningProgressDialog: DialogFragment?
        get() = if (isAdded) parentFragmentManager.findFragmentByTag(TAG_PROGRESS) as DialogFragment? else null

    open fun showProgressDialog() {
        // Ignored when the fragment is not added, because parentFragmentManager would throw. The
        // shared tag lets runningProgressDialog find this dialog later.
        if (isAdded) progressDialog = ProgressDialogFragment.show(parentFragmentManager, TAG_PROGRESS, false)
    }

    protected fun showProgressDialog(@StringRes messageResId: Int) {
        if (isAdded) progressDialog = ProgressDialogFragment.show(parentFragmentManager, messageResId, TAG_PROGRESS, false)
    }

    protected fun showProgressDialog(@StringRes messageResId: Int, @StringRes titleResId: Int) {
        if (isAdded) progressDialog =
            ProgressDialogFragment.show(parentFragmentManager, messageResId, titleResId, TAG_PROGRESS, false)
    }

    protected fun showProgressDialog(@StringRes messageResId: Int, @StringRes titleResId: Int, cancelable: Boolean) {
        if (isAdded) progressDialog =
            ProgressDialogFragment.show(parentFragmentManager, messageResId, titleResId, TAG_PROGRESS, cancelable)
    }

    fun dismissRunningProgressDialog() {
        // Prefers the dialog this fragment remembered and clears the field. run returns Unit
        // rather than null, so the tag-based fallback runs only when the field is null.
        progressDialog?.run {
            dismissAllowingStateLoss()
            progressDialog = null
        } ?: runningProgressDialog?.dismissAllowingStateLoss()
    }

    protected fun showProgressDialog(
        show: Boolean,
        @StringRes messageResId: Int = R.string.please_wait,
        @StringRes titleResId: Int = 0
    ) {
        val running = runningProgressDialog
        // Acts only when the wanted state differs from the current one, so a repeated show = true
        // does not open a second dialog. Example: show = true with no dialog added gives true !=
        // false, so a dialog is shown.
        if (show != (running?.isAdded == true)) {
            if (show) {
                // Goes through the overload that passes cancelable = false, so this dialog cannot
                // be cancelled by the user.
                showProgressDialog(messageResId, titleResId)
            } else {
                dismissRunningProgressDialog()
            }
        }
    }

    protected fun setTitle(title: String) {
        // Both calls do nothing when the host is not a ToolbarActivity.
        toolbarActivity?.setTitle(title)
        toolbarActivity?.setDisplayTitleEnabled(true)
    }

    protected fun setTitle(@StringRes titleResId: Int) {
        setTitle(getString(titleResId))
    }

    protected open fun setDisplayTitle(displayTitle: Boolean) {
        toolbarActivity?.setDisplayTitleEnabled(displayTitle)
    }

    fun showToolbar() {
        toolbarActivity?.showToolbar()
    }

    fun hideToolbar() {
        // Sets the toolbar view's visibility directly, while showToolbar goes through the activity
        // method.
        toolbarActivity?.toolbar?.visibility = View.GONE
    }

    fun hideFab() {
        toolbarActivity?.hideFab()
    }

    fun setAllowOpenDrawerBySwipe(allow: Boolean) {
        (activity as? DrawerActivity)?.setAllowOpenDrawerBySwipe(allow)
    }

    /**
     * Override and return true to make onResume count this screen.
     */
    protected open fun isContentScreen(): Boolean = false

    /**
     * Throws NullPointerException when the host is not a ToolbarActivity or the fragment is
     * detached.
     */
    protected fun requireToolbarActivity(): ToolbarActivity = toolbarActivity!!

    companion object {

        /**
         * Every BaseFragment uses the same tag, so any of them can find a dialog that another one
         * showed on the same fragment manager.
         */
        private const val TAG_PROGRESS = "tag_progress_dialog"

        val APPLINK_NOT_SPECIFIED: AppLink = BaseActivity.APPLINK_NOT_SPECIFIED
    }
}
