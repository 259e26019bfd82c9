/*
 * A screen for email sign-up that also offers social login buttons and ends by reporting success
 * or failure to whoever hosts it. The typed email, username and password go through the login
 * repository inside a coroutine. A successful response is saved as the auth session, and the
 * screen may then launch phone verification before finishing. Every successful path, and a failed
 * verification, ends with a non-cancelable confirm-email dialog. Pressing its positive button
 * hands the outcome to a parent fragment that implements OnSignUpComplete, or else sets the
 * activity result and finishes the activity.
 */
package ru.pelrorex.modules.core.ui.activities.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.AuthEvents
import ru.pelrorex.modules.core.analytics.OldAuthEvents
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.api.model.user.VerificationStatus
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.applinks.AuthApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.navigator.VerificationNavigator
import ru.pelrorex.modules.core.repositories.LoginRepository
import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.BanManager
import ru.pelrorex.modules.core.ui.util.CensorshipUtils
import ru.pelrorex.modules.core.ui.view.PasswordView
import ru.pelrorex.modules.core.ui.view.ProgressButton
import ru.pelrorex.modules.core.ui.view.assist.InputWatcher
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.SocialAuthorizer
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.buildTextWithLinks
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.ToastUtils
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

class SignUpFragment : BaseFragment(), SocialAuthorizer.SocialAuthCallback {

    /**
     * Implemented by a parent fragment that wants the outcome. Without such a parent, the outcome
     * becomes the hosting activity's result instead.
     */
    interface OnSignUpComplete {
        fun onSignUpComplete(success: Boolean)
    }

    /**
     * Holds the views of whichever layout is passed in. Email, username, password and the sign-up
     * button must exist in that layout. The nullable views may be left out, and their code is then
     * skipped.
     */
    class SignUpViewBinding(
        @LayoutRes layoutRes: Int,
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        /**
         * The layout root must be a ViewGroup, or this cast throws while the view is being
         * created.
         */
        private val view: ViewGroup = inflater.inflate(layoutRes, container, false) as ViewGroup

        val email: EditText = view.findViewById(R.id.email)
        val username: EditText = view.findViewById(R.id.user_name)
        val signUpBtn: View = view.findViewById(R.id.sign_up_button)
        val password: PasswordView = view.findViewById(R.id.password)
        private val scrollView: ScrollView? = view.findViewById(R.id.scroll)
        val agreement: TextView? = view.findViewById(R.id.agreement)
        val socialButtonsBlock: View? = view.findViewById(R.id.social_buttons_block)
        val loginVk: View? = view.findViewById(R.id.login_vk)
        val loginFb: View? = view.findViewById(R.id.login_fb)
        val loginGp: View? = view.findViewById(R.id.login_gp)

        val root: ViewGroup = view
    }

    private var _binding: SignUpViewBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is cleared on view
     * destruction and this getter throws when it is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var privacyPolicyRepository: PrivacyPolicyRepository

    @Inject
    lateinit var repository: LoginRepository

    @Inject
    lateinit var verificationNavigator: VerificationNavigator

    /**
     * Analytics identity of this screen. fromAppLink is the link the user arrived from and is
     * tracked separately.
     */
    private val appLink: AppLink = AuthApplinks.SignUp()
    private var fromAppLink: AppLink? by argument()
    @get:LayoutRes private var layoutResId by argument<Int>()
    private var showSocialButtons by argument<Boolean>()

    /**
     * Built when the fragment is constructed with this fragment as its callback, but only set up
     * in onCreate.
     */
    private val socialAuthorizer = SocialAuthorizer(this)
    /**
     * Registered as a field initializer so that registration happens before the fragment starts,
     * as the Activity Result API requires. If verification does not return RESULT_OK, the session
     * saved by signUp is logged out again and the failure is still reported through the
     * confirm-email dialog.
     */
    private val launchVerification =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    authManager.notifyPhoneVerified()
                    finishRegistration(true, true)
                }
                else -> {
                    authManager.logOutSync(false)
                    finishRegistration(false, true)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so its socialAuthorizer and registered launcher, when the host
        // activity is recreated.
        retainInstance = true

        // The source link is copied before injection and init, so the authorizer already holds it
        // during setup.
        socialAuthorizer.fromAppLink = fromAppLink
        (injector.component() as CoreComponent).inject(socialAuthorizer)
        socialAuthorizer.init(this)
        // Receives the confirm-email dialog created in finishRegistration. Only a positive action
        // completes the flow, and a missing extra counts as not verified.
        setFragmentResultListener(CONFIRM_EMAIL_REQUEST_KEY) { _, bundle ->
            if (MessageDialogFragment.getAction(bundle).isPositive) {
                val verified = MessageDialogFragment.getExtra(bundle)?.getBoolean(EXTRA_VERIFIED) ?: false
                notifyHostAboutCompletion(verified)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // layoutResId comes from the arguments that newInstance sets, which default to
        // fragment_sign_up.
        _binding = SignUpViewBinding(layoutRes = layoutResId, inflater = inflater, container = container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.title_sign_up)

        toolbarActivity?.restrictToolbarScroll()
        // The Facebook button may not exist in the chosen layout. Its label is passed through
        // censorship only when it is a TextView.
        b.loginFb?.also {
            if (it is TextView) {
                CensorshipUtils.censorTextIfNeed(it, "Facebook", funcConfig)
            }
            it.setOnClickListener { fbLogin() }
        }
        b.loginVk?.setOnClickListener { vkLogin() }
        b.loginGp?.also {
            it.setOnClickListener { gpLogin() }
            // The Google button stays clickable in code but is hidden when funcConfig disables
            // Google auth.
            it.isVisible = funcConfig.enableGoogleAuth
        }

        // Every edit in any of the three fields recomputes the button's fill progress.
        b.email.addTextChangedListener(inputWatcher)
        b.username.addTextChangedListener(inputWatcher)
        b.password.addTextChangedListener(inputWatcher)

        b.signUpBtn.setOnClickListener { v ->
            analytics.track(AuthEvents.ClickSignUp(), appLink)
            authManager.notifyAuthTypeSelected(AuthType.MAIL)
            ViewUtils.hideSoftKeyboard(requireContext(), v)
            register()
        }

        b.agreement?.movementMethod = LinkTouchMovementMethod.getInstance()
        b.agreement?.text = buildAgreementNoteText()
        // The whole social block is hidden when the fragment was created with showSocialButtons
        // false.
        b.socialButtonsBlock?.isGone = !showSocialButtons
        // Sets the initial progress before any typing, because restored field text does not
        // otherwise update the button.
        checkFieldsState()

        setupInputAnalytics()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * The social authorizer gets the first chance at each result and returns true when it consumed
     * it. Only unconsumed results reach the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!socialAuthorizer.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun fbLogin() {
        authManager.notifyAuthTypeSelected(AuthType.FACEBOOK)
        socialAuthorizer.checkInfoAndLoginFb()
    }

    private fun vkLogin() {
        authManager.notifyAuthTypeSelected(AuthType.VK)
        socialAuthorizer.checkInfoAndLoginVk()
    }

    private fun gpLogin() {
        authManager.notifyAuthTypeSelected(AuthType.GOOGLE)
        socialAuthorizer.checkInfoAndLoginGoogle()
    }

    /**
     * Formats the agreement sentence, turning the two named phrases into links that open the
     * agreement and privacy-policy URLs in a browser.
     */
    private fun buildAgreementNoteText(): CharSequence {
        return buildTextWithLinks(
            requireContext(),
            R.string.sign_up_agreement_propose,
            R.string.agreement_action to {
                LinkUtils.openInBrowser(requireActivity(), privacyPolicyRepository.agreementUrl)
            },
            R.string.sign_up_privacy_policy to {
                LinkUtils.openInBrowser(requireActivity(), privacyPolicyRepository.privacyPolicyUrl)
            }
        )
    }

    /**
     * Counts how many of the three fields are non-empty, with no format check. For example, a
     * filled username and email with an empty password gives setProgress(2, 3). A sign-up button
     * that is not a ProgressButton is left unchanged.
     */
    private fun checkFieldsState() {
        val b = binding
        val filled = listOf(
            ViewUtils.notEmpty(b.username),
            ViewUtils.notEmpty(b.email),
            ViewUtils.notEmpty(b.password.text)
        ).count { it }

        (b.signUpBtn as? ProgressButton)?.setProgress(filled, 3)
    }

    /**
     * All three values, including the password, lose leading and trailing whitespace before being
     * sent.
     */
    private fun register() {
        val b = binding
        val email = b.email.text.toString().trim()
        val username = b.username.text.toString().trim()
        val password = b.password.text.toString().trim()
        showProgressDialog()
        signUp(email, username, password)
    }

    /**
     * Any exception thrown inside the coroutine goes to the handler. It closes the progress dialog
     * and picks the no-connection or generic message from the current connectivity state.
     */
    private fun signUp(email: String, username: String, password: String) {
        val handler = CoroutineExceptionHandler { _, _ ->
            dismissRunningProgressDialog()
            if (ConnectivityUtils.notConnected(requireContext())) {
                showErrorMessage(getString(R.string.error_no_connection))
            } else {
                showErrorMessage(getString(R.string.error_happened_try_later))
            }
        }
        lifecycleScope.launch(handler) {
            val response = repository.signUp(email, username, password)
            dismissRunningProgressDialog()

            // An unsuccessful response with a null errorMessage closes the progress dialog but
            // shows nothing.
            if (response.isSuccess) {
                analytics.trackRegistration(response.id.toString())
                // The session is saved before verification starts, which is why a failed
                // verification must log out.
                authManager.saveAuthInfo(AuthType.MAIL, response)
                analytics.track(OldAuthEvents.SignUp(response.id), fromAppLink)
                analytics.track(AuthEvents.SignUp(true), appLink)
                analytics.trackProperty(UserProperties.AUTH_BY, response.id)
                analytics.trackProperty(UserProperties.AUTH_VIA, AuthType.MAIL.analyticsName)
                analytics.track(OldAuthEvents.Login(AuthType.MAIL, response.id), fromAppLink)
                // Only NEED_TO_VERIFY opens the verification activity, whose result arrives in
                // launchVerification. Every other status finishes at once with the dialog.
                if (response.verificationStatus == VerificationStatus.NEED_TO_VERIFY) {
                    val intent = verificationNavigator.createVerificationIntent(requireActivity())
                    launchVerification.launch(intent)
                } else {
                    finishRegistration(true, true)
                }
            } else {
                response.errorMessage?.also { showErrorMessage(it) }
            }
        }
    }

    override fun showProgressDialog() {
        super.showProgressDialog()
    }

    /**
     * Closes any running progress dialog first, so it never stays behind the error dialog.
     */
    override fun showErrorDialog(message: String) {
        dismissRunningProgressDialog()
        super.showErrorDialog(message)
    }

    override fun hideProgress() {
        dismissRunningProgressDialog()
    }

    private val inputWatcher = object : InputWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            checkFieldsState()
        }
    }

    /**
     * Callback from the social authorizer. Success skips the confirm-email dialog and notifies the
     * host directly, while failure simply finishes the activity. A supplied BanManager is applied
     * only while the fragment is attached to a context.
     */
    override fun onAuthComplete(success: Boolean, manager: BanManager?) {
        if (success) {
            finishRegistration(true, false)
        } else {
            activity?.finish()
        }

        context?.let { c ->
            manager?.setBan(c)
        }
    }

    override fun showNoConnectionSnack() {
        view?.let { Snackbar.make(it, R.string.error_no_connection, Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * With showMessage the host is not notified here. Notification waits for the positive button
     * in the dialog listener registered in onCreate, and success travels in the dialog's extra.
     */
    private fun finishRegistration(success: Boolean, showMessage: Boolean) {
        if (showMessage) {
            if (success) {
                ToastUtils.show(context, R.string.signed_up_successfully)
            }
            // With no context, no dialog is shown and the host is never notified.
            context?.let {
                MessageDialogFragment.create(it, CONFIRM_EMAIL_REQUEST_KEY,
                    titleRes = R.string.confirm_email_after_signup,
                    messageRes = R.string.confirm_email_after_signup_explanation,
                    isCancelable = false,
                    extra = bundleOf(EXTRA_VERIFIED to success)
                ).show(parentFragmentManager, null)
            }
        } else {
            notifyHostAboutCompletion(success)
        }
    }

    /**
     * A parent implementing OnSignUpComplete takes priority. Otherwise success maps to RESULT_OK
     * and failure to RESULT_CANCELED, and the activity finishes.
     */
    private fun notifyHostAboutCompletion(success: Boolean) {
        val parent = parentFragment
        if (parent is OnSignUpComplete) {
            parent.onSignUpComplete(success)
        } else {
            requireActivity().setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            requireActivity().finish()
        }
    }

    /**
     * Also records a failed sign-up event. The dialog has no request key, so closing it triggers
     * no completion.
     */
    private fun showErrorMessage(message: String) {
        analytics.track(AuthEvents.SignUp(false), appLink)
        context?.let {
            MessageDialogFragment.create(it, titleRes = R.string.error, message = message)
                .show(parentFragmentManager, null)
        }
    }

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    private fun setupInputAnalytics() {
        val b = binding
        AuthEvents.attachInputAnalytics(analytics, appLink, AuthEvents.StartInputOrigin.SIGN_UP,
            b.username to AuthEvents.StartInputField.NICKNAME,
            b.email to AuthEvents.StartInputField.EMAIL,
            b.password.editText to AuthEvents.StartInputField.PASSWORD
        )
    }

    companion object {

        private const val CONFIRM_EMAIL_REQUEST_KEY = "CONFIRM_EMAIL_REQUEST_KEY"
        private const val EXTRA_VERIFIED = "EXTRA_VERIFIED"

        /**
         * The arguments are written through the delegated properties on the new instance, so they
         * are available again after recreation.
         */
        fun newInstance(
            link: AppLink?,
            showSocialButtons: Boolean = true,
            @LayoutRes layoutRes: Int = R.layout.fragment_sign_up
        ): SignUpFragment {
            return SignUpFragment().apply {
                fromAppLink = link
                layoutResId = layoutRes
                this.showSocialButtons = showSocialButtons
            }
        }
    }
}
