/*
 * Base for the app's activities, handling dependency injection, locale wrapping, app-link handler
 * registration, fullscreen ads, an app-review popup driven by a content-screen counter, progress
 * and error dialogs, and up/back navigation. onCreate injects before super.onCreate, so every
 * injected field is set before any subclass code runs. The handler is registered in onCreate and
 * unregistered in onDestroy. The review popup is armed in onResume and disarmed in onPause. An
 * activity opened with the setFromPush flag goes to the main screen on up or back instead of
 * returning to the previous screen.
 */
package ru.pelrorex.modules.core.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.FullscreenAdsManager
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.dialogs.AppReviewDialog
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment
import ru.pelrorex.modules.core.ui.dialogs.ProgressDialogFragment
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.ContentScreenCounter
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.LocaleHelper
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import timber.log.Timber

open class BaseActivity : AppCompatActivity {
    @Inject
    lateinit var fullscreenAdsManager: FullscreenAdsManager

    @Inject
    lateinit var screenCounter: ContentScreenCounter

    /**
     * Subclasses return true so that each onResume increments the shared screen counter.
     */
    protected open fun isContentScreen(): Boolean = false

    /**
     * Holds the dialog this instance showed, or the one found again by tag after recreation in
     * onCreate.
     */
    @JvmField
    protected var progressDialog: DialogFragment? = null

    protected var actionMode: ActionMode? = null

    @Inject
    lateinit var showAd: ShowAdHolder

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var funcConfig: FunctionsConfig

    @Inject
    lateinit var config: ApplicationConfig

    @Inject
    lateinit var appReviewManager: AppReviewManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var appLinkHandler: IAppLinkHandler


    /**
     * Subclasses override this with false to skip fullscreenAdsManager.launch in onCreate.
     */
    protected open val canShowFullscreenAds: Boolean = true

    /**
     * Subclasses that need their own fields injected override this, as AppLinkActivity does, and
     * it runs before super.onCreate.
     */
    protected open fun inject(injector: Injector) {
        injector.component<CoreComponent>().inject(this)
    }

    /**
     * Replaced on each onResume when the popup is due, and cancelled in onPause so that a paused
     * activity never shows the dialog.
     */
    private var appReviewJob: Job? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * The Application must implement InjectorProvider, otherwise this cast throws a
     * ClassCastException.
     */
    protected val injector: Injector
        get() = (application as InjectorProvider).injector

    override fun attachBaseContext(newBase: Context) {
        // The context returned by LocaleHelper becomes the base context, so this activity's
        // resources come from it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onResume() {
        // Shows the dialog once, for the first emitted count above SCREENS_BEFORE_REVIEW_POPUP
        // (3), so a count of 4 triggers it while 3 does not. take(1) limits this to a single
        // dialog per resume.
        if (appReviewManager.shouldShowPopup()) {
            appReviewJob = screenCounter.getCountFlow()
                .filter { count -> count > SCREENS_BEFORE_REVIEW_POPUP }
                .take(1)
                .onEach { AppReviewDialog.newInstance().show(supportFragmentManager, null) }
                .launchIn(lifecycleScope)
        }
        // The collector above is already running when the counter changes here.
        if (isContentScreen()) {
            screenCounter.incrementScreenCounter()
        }
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and the lines below, which use appLinkHandler and
        // fullscreenAdsManager.
        inject(injector)
        super.onCreate(savedInstanceState)
        // A progress dialog restored by the fragment manager after recreation is picked up again,
        // so dismissProgressDialog can close it.
        progressDialog = runningProgressDialog
        appLinkHandler.register(this)
        if (canShowFullscreenAds) {
            fullscreenAdsManager.launch(this)
        }
    }

    override fun onPause() {
        super.onPause()
        appReviewJob?.cancel()
    }

    /**
     * Every overload uses TAG_PROGRESS, so runningProgressDialog finds whichever one is showing.
     */
    protected fun showProgressDialog(@StringRes title: Int, @StringRes message: Int) {
        progressDialog = ProgressDialogFragment.show(
            supportFragmentManager,
            title,
            message,
            TAG_PROGRESS,
            false
        )
    }

    protected fun showProgressDialog(@StringRes message: Int) {
        progressDialog = ProgressDialogFragment.show(
            supportFragmentManager,
            message,
            TAG_PROGRESS,
            false
        )
    }

    protected fun showProgressDialog() {
        progressDialog =
            ProgressDialogFragment.show(supportFragmentManager, TAG_PROGRESS, false)
    }

    /**
     * If the reference is lost, the dialog is found by tag instead. dismissAllowingStateLoss lets
     * this run after the state is saved, as happens in onDestroy.
     */
    protected fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismissAllowingStateLoss()
            progressDialog = null
        } else {
            val dialog = runningProgressDialog
            dialog?.dismissAllowingStateLoss()
        }
    }

    protected val runningProgressDialog: DialogFragment?
        get() = supportFragmentManager.findFragmentByTag(TAG_PROGRESS) as DialogFragment?

    protected fun showSnack(@StringRes message: Int) {
        // Uses this module's R.id.content rather than android.R.id.content, so the layout must
        // contain a view with that id.
        val contentView = findViewById<View>(R.id.content)
        Snackbar.make(contentView, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    protected fun showErrorDialog(@StringRes message: Int = R.string.error_happened) {
        showErrorDialog(getString(message))
    }

    protected fun showErrorDialog(msg: String?) {
        Timber.e("Error dialog should be shown.")
        MessageDialogFragment.create(this, titleRes = R.string.error, message = msg)
            .show(supportFragmentManager, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true whichever branch runs, so the up press is consumed here.
        return if (item.itemId == android.R.id.home) {
            if (shouldRecreateTask()) {
                navigateToMainActivity()
            } else {
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun navigateToMainActivity() {
        val link = MainAppLinks.MainActivity()
        // Brings an existing main activity to the front before this one finishes.
        link.reorderToFrontFlag = true
        appLinkHandler.handleAppLink(link)
        finish()
    }

    /**
     * Back follows the same rule as up, so a notification-opened screen leads to the main
     * activity.
     */
    override fun onBackPressed() {
        if (shouldRecreateTask()) {
            navigateToMainActivity()
        } else {
            super.onBackPressed()
        }
    }

    private fun shouldRecreateTask(): Boolean {
        // This extra is set only through setFromPush.
        return intent.getBooleanExtra(EXTRA_OPEN_FROM_NOTIFICATION, false)
    }

    override fun onDestroy() {
        // Unregisters before the dialog cleanup and super.onDestroy, to match the registration in
        // onCreate.
        appLinkHandler.unregister()
        dismissProgressDialog()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_OPEN_FROM_NOTIFICATION = "extra_open_from_notification"
        private const val TAG_PROGRESS = "tag_progress_dialog"
        private const val SCREENS_BEFORE_REVIEW_POPUP = 3

        @JvmStatic
        protected fun setFromPush(intent: Intent) {
            intent.putExtra(EXTRA_OPEN_FROM_NOTIFICATION, true)
        }

        @JvmField
        val APPLINK_NOT_SPECIFIED = AppLink("")
    }
}
