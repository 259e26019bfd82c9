/*
 * Shows a sign-in screen that runs email and password login itself and hands social login to
 * SocialAuthorizer, which reports back through the SocialAuthCallback overrides. Views are looked
 * up by LoginViewBinding from a layout chosen by argument, and optional widgets are handled as
 * nullable. Email login runs in a coroutine through LoginRepository. On success the auth info is
 * saved and phone verification may be launched before the outcome reaches Callback. The callback
 * is resolved in onAttach and cleared in onDetach, while the binding lives only from onCreateView
 * to onDestroyView.
 */
package ru.pelrorex.modules.core.ui.fragments.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.AuthEvents
import ru.pelrorex.modules.core.analytics.OldAuthEvents
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.api.model.user.VerificationStatus
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.applinks.AuthApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.LoginData
import ru.pelrorex.modules.core.auth.LoginResult
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.navigator.VerificationNavigator
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.repositories.LoginRepository
import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository
import ru.pelrorex.modules.core.ui.dialogs.PasswordRestoreDialog
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.BanManager
import ru.pelrorex.modules.core.ui.util.CensorshipUtils
import ru.pelrorex.modules.core.ui.view.PasswordView
import ru.pelrorex.modules.core.ui.view.ProgressButton
import ru.pelrorex.modules.core.ui.view.assist.InputWatcher
import ru.pelrorex.modules.core.util.AuthFooterTextBuilder
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.SocialAuthorizer
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod
import timber.log.Timber

class LoginFragment : BaseFragment(), SocialAuthorizer.SocialAuthCallback {

    @Inject lateinit var loginRepository: LoginRepository
    @Inject lateinit var privacyPolicyRepository: PrivacyPolicyRepository
    @Inject lateinit var footerTextBuilder: AuthFooterTextBuilder
    @Inject lateinit var verificationNavigator: VerificationNavigator
    @Inject lateinit var pushManager: PushManager

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so only view callbacks and code started from them use it.
     */
    private var _binding: LoginViewBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved in onAttach to the activity, the parent fragment or EMPTY_CALLBACK, and nulled in
     * onDetach, so calls made after detach are skipped by the safe calls.
     */
    private var callback: Callback? = null
    /**
     * Fixed screen identity for this fragment's analytics, unlike fromAppLink, which is the entry
     * source that some events are tracked against instead.
     */
    private val appLink: AppLink = AuthApplinks.SignIn()

    /**
     * These three are written only by newInstance, through the argument delegate.
     */
    private var fromAppLink by argument<AppLink?>()
    private var layoutResId by argument<Int>()
    private var showSocialButtons by argument<Boolean>()

    /**
     * Built during construction with this fragment as the result callback, set up in onCreate and
     * released in onDestroy.
     */
    private val socialAuthorizer = SocialAuthorizer(this)
    private var keyboardUnregister: Unregistrar? = null

    // Phone verification result: keep the session on success, log out otherwise
    private val launchVerification = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val success = result.resultCode == Activity.RESULT_OK
        if (success) {
            authManager.notifyPhoneVerified()
        } else {
            authManager.logOutSync(false)
        }
        // Runs for both outcomes, after the session has been kept or dropped.
        callback?.onAuthComplete(success)
    }

    interface Callback {
        fun onAuthComplete(success: Boolean)
        fun onRegistrationRequest()
    }

    companion object {

        /**
         * Fallback receiver, so an attached fragment always has a non-null callback even when no
         * host implements Callback.
         */
        private val EMPTY_CALLBACK: Callback = object : Callback {
            override fun onAuthComplete(success: Boolean) {
                // no op
            }

            override fun onRegistrationRequest() {
                // no op
            }
        }

        /**
         * Defaults give the standard layout with social buttons shown; other layouts may leave out
         * the views that LoginViewBinding finds as nullable.
         */
        fun newInstance(
            fromAppLink: AppLink?,
            @LayoutRes layoutResId: Int = R.layout.fragment_login,
            showSocialButtons: Boolean = true
        ): LoginFragment = LoginFragment().apply {
            this.fromAppLink = fromAppLink
            this.layoutResId = layoutResId
            this.showSocialButtons = showSocialButtons
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so socialAuthorizer and the result
        // registration survive while only the view is rebuilt.
        retainInstance = true
        // fromAppLink must be assigned before injection and init so the authorizer has it from the
        // start.
        socialAuthorizer.fromAppLink = fromAppLink
        injector.component<CoreComponent>().inject(socialAuthorizer)
        socialAuthorizer.init(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The keyboard starts hidden even though the email field can take focus.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        _binding = LoginViewBinding(layoutResId, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        loginBtn.setOnClickListener { onEmailAuthClick() }

        email.addTextChangedListener(inputWatcher)
        password.addTextChangedListener(inputWatcher)

        signUpBtn.setOnClickListener {
            analytics.track(AuthEvents.ChangeAuth(), appLink)
            // Relies on onAttach having run, which sets at least EMPTY_CALLBACK.
            callback!!.onRegistrationRequest()
        }

        forgotPasswordBtn?.setOnClickListener { onPasswordRestoreRequest() }

        // With showSocialButtons false the whole block is hidden, not just its listeners removed.
        socialButtonBlock?.isGone = !showSocialButtons

        loginVk?.setOnClickListener { onVkCLick() }
        loginFb?.apply {
            if (this is TextView) {
                // Only a TextView has label text to censor, and whether it is censored is decided
                // by funcConfig.
                CensorshipUtils.censorTextIfNeed(this, "Facebook", funcConfig)
            }
            setOnClickListener { onFBClick() }
        }
        loginGp?.apply {
            setOnClickListener { onGoogleCLick() }
            isGone = !funcConfig.enableGoogleAuth
        }

        // Initial pass so the button matches any text already in the fields before the first edit.
        checkState()

        agreement?.movementMethod = LinkTouchMovementMethod.getInstance()
        agreement?.text = buildAgreementNoteText()

        // Scroll to the email field when the keyboard opens
        keyboardUnregister = KeyboardVisibilityEvent.registerEventListener(activity) { isOpen ->
            if (isOpen) {
                // post waits until layout is done, so email.top has its final value when
                // scrolling.
                scrollView?.post {
                    scrollView.scrollTo(0, email.top)
                }
            }
        }

        setupInputAnalytics()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    override fun onDestroyView() {
        _binding = null
        // The listener is registered per view, so it is removed here, not in onDestroy.
        keyboardUnregister?.unregister()
        keyboardUnregister = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Released here rather than in onDestroyView because the authorizer lives as long as the
        // fragment instance.
        socialAuthorizer.release()
        super.onDestroy()
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    /**
     * Declared after onViewCreated, but property initializers run at construction, so the watcher
     * exists before it is attached.
     */
    private val inputWatcher = object : InputWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            checkState()
        }
    }

    /**
     * Counts filled fields out of two. With email filled and password empty, progress is 1: a
     * ProgressButton shows 1 of 2 and a plain button stays disabled. With both filled it reaches 2
     * and the button is enabled.
     */
    private fun checkState() = with(binding) {
        var progress = 0
        if (ViewUtils.notEmpty(email)) progress++

        if (ViewUtils.notEmpty(password.text)) progress++

        if (loginBtn is ProgressButton) {
            loginBtn.setProgress(progress, 2)
        } else {
            loginBtn.isEnabled = progress == 2
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins over a parent fragment that also implements
        // Callback.
        callback = when {
            activity is Callback -> {
                activity as Callback
            }
            parentFragment is Callback -> {
                parentFragment as Callback
            }
            else -> {
                EMPTY_CALLBACK
            }
        }
    }

    private fun onEmailAuthClick() {
        authManager.notifyAuthTypeSelected(AuthType.MAIL)
        authorize()
    }

    private fun onVkCLick() {
        authManager.notifyAuthTypeSelected(AuthType.VK)
        socialAuthorizer.checkInfoAndLoginVk()
    }

    private fun onFBClick() {
        authManager.notifyAuthTypeSelected(AuthType.FACEBOOK)
        socialAuthorizer.checkInfoAndLoginFb()
    }

    private fun onGoogleCLick() {
        authManager.notifyAuthTypeSelected(AuthType.GOOGLE)
        socialAuthorizer.checkInfoAndLoginGoogle()
    }

    /**
     * Credentials are trimmed before sending. When offline, only a snackbar is shown and no
     * progress dialog opens.
     */
    private fun authorize() = with(binding) {
        analytics.track(AuthEvents.ClickSignIn(AuthType.MAIL), appLink)
        if (ConnectivityUtils.isConnected(context)) {
            showProgressDialog()
            login(email.text.toString().trim(), password.text.toString().trim())
        } else {
            showNoConnectionSnack()
        }
    }

    private fun login(login: String, password: String) {
        // Catches exceptions thrown by the repository call: it logs them, shows a generic error
        // and closes the progress dialog opened in authorize.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            showErrorDialog(R.string.error_happened)
            dismissRunningProgressDialog()
        }

        viewLifecycleScope.launch(exceptionHandler) {
            val loginData = loginRepository.login(login, password)
            dismissRunningProgressDialog()
            // True only when loginData is non-null and its result is true. A null response counts
            // as failure and goes to loginFailed.
            val result = loginData?.result == true
            analytics.track(AuthEvents.SignIn(AuthType.MAIL, result), appLink)
            if (loginData != null && result) {
                loginSucceed(loginData)
            } else {
                loginFailed()
            }
        }
    }

    private fun loginSucceed(data: LoginData) {
        val loginResult = LoginResult(AuthType.MAIL, data.login, data)
        // The auth info is saved before push settings and analytics, which come after it.
        authManager.saveAuthInfo(loginResult)
        pushManager.updatePushSettings(true)
        analytics.track(OldAuthEvents.Login(AuthType.MAIL, loginResult.data.id), fromAppLink)
        analytics.trackProperty(UserProperties.AUTH_BY, loginResult.data.id)
        analytics.trackProperty(UserProperties.AUTH_VIA, AuthType.MAIL.analyticsName)
        // When verification is needed, completion is deferred to launchVerification. That handler
        // keeps the session or logs out, then notifies the callback.
        if (data.verificationStatus == VerificationStatus.NEED_TO_VERIFY) {
            launchVerification.launch(verificationNavigator.createVerificationIntent(requireActivity()))
        } else {
            callback?.onAuthComplete(true)
        }
    }

    private fun loginFailed() = with(binding) {
        // Clears the password and disables the button, so the user must retype before retrying.
        showErrorDialog(R.string.error_bad_credentials)
        password.text = null
        loginBtn.isEnabled = false
    }

    private fun onPasswordRestoreRequest() {
        analytics.track(AuthEvents.StartRestorePassword(), fromAppLink)
        // Prefills the restore dialog with whatever is in the email field, untrimmed.
        PasswordRestoreDialog.newInstance(binding.email.text.toString(), fromAppLink).show(childFragmentManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The social authorizer sees results first; only results it does not consume reach the
        // base class.
        if (!socialAuthorizer.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun inject(injector: Injector) {
        injector.component<CoreComponent>().inject(this)
    }

    /**
     * The two lambdas open the agreement URL and the privacy policy URL from the repository when
     * their links are tapped.
     */
    private fun buildAgreementNoteText(): CharSequence = footerTextBuilder.build(
            { LinkUtils.openInBrowser(requireActivity(), privacyPolicyRepository.agreementUrl) },
            { LinkUtils.openInBrowser(requireActivity(), privacyPolicyRepository.privacyPolicyUrl) }
    )

    override fun hideProgress() {
        dismissRunningProgressDialog()
    }

    override fun showNoConnectionSnack() {
        view?.let { Snackbar.make(it, R.string.error_no_connection, Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * Called when a social flow ends. It closes progress and notifies the host, then applies the
     * ban only if a BanManager was given and the fragment still has a context.
     */
    override fun onAuthComplete(success: Boolean, banManager: BanManager?) {
        dismissRunningProgressDialog()
        callback?.onAuthComplete(success)
        context?.let { ctx ->
            banManager?.setBan(ctx)
        }
    }

    private fun setupInputAnalytics() = with(binding) {
        // Pairs each input with its analytics field. For the password, the inner editText of
        // PasswordView is watched.
        AuthEvents.attachInputAnalytics(
            analytics,
            appLink,
            AuthEvents.StartInputOrigin.SIGN_IN,
            email to AuthEvents.StartInputField.EMAIL,
            password.editText to AuthEvents.StartInputField.PASSWORD,
        )
    }

    /**
     * Views typed as non-null, such as email, password, loginBtn and signUpBtn, must exist in
     * every layout passed in, or construction fails when the missing id returns null. The nullable
     * lookups may be absent, and the social buttons keep platform types, so onViewCreated reaches
     * them with safe calls.
     */
    private class LoginViewBinding(@LayoutRes layout: Int, inflater: LayoutInflater, parent: ViewGroup?) {
        val root = inflater.inflate(layout, parent, false) as ViewGroup
        val email: EditText = root.findViewById(R.id.email)
        val password: PasswordView = root.findViewById(R.id.password)
        val loginBtn: TextView = root.findViewById(R.id.login_button)
        val signUpBtn: TextView = root.findViewById(R.id.sign_up_button)
        val forgotPasswordBtn = root.findViewById<TextView?>(R.id.forgot_psw_button)
        val socialButtonBlock = root.findViewById<View?>(R.id.social_buttons_block)
        val scrollView = root.findViewById<ScrollView?>(R.id.scroll)
        val agreement = root.findViewById<TextView?>(R.id.agreement)
        val loginVk = root.findViewById<View>(R.id.login_vk)
        val loginFb = root.findViewById<View>(R.id.login_fb)
        val loginGp = root.findViewById<View>(R.id.login_gp)
    }
}
