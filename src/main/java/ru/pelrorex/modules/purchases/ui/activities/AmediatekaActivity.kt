/*
 * This activity collects an email address twice and sends it through an injected repository as one
 * message, together with a product ID, transaction ID and transaction time read from the launching
 * intent. The form views fade in when the shared-element enter transition ends, or at once when
 * the activity is recreated from saved state. Each text change sets the button's enabled state and
 * clears the mismatch styling. A click either marks the fields as mismatched or swaps the button
 * for a progress indicator and runs the submit in the lifecycle scope. Success shows a toast and
 * finishes with a transition; failure logs the error, shows a toast and brings the button back.
 */
package ru.pelrorex.modules.purchases.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.transition.Transition
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.view.assist.InputWatcher
import ru.pelrorex.modules.core.api.model.FeedbackResult
import ru.pelrorex.modules.purchases.R
import ru.pelrorex.modules.purchases.data.repositories.AmediatekaRepository
import ru.pelrorex.modules.purchases.databinding.ActivityAmediatekaBinding
import ru.pelrorex.modules.purchases.di.PurchasesComponent
import ru.pelrorex.modules.utils.ToastUtils
import ru.pelrorex.modules.utils.ui.TransitionListenerImpl
import ru.pelrorex.modules.utils.ui.ViewUtils

import timber.log.Timber

class AmediatekaActivity : ToolbarActivity(R.layout.activity_amediateka) {

    /**
     * Filled by inject through PurchasesComponent; as a lateinit property, reading it before then
     * throws.
     */
    @Inject
    lateinit var repository: AmediatekaRepository

    /**
     * Stays 0 until onCreate resolves it, which happens before the click listener that reads it is
     * attached.
     */
    private var wrongEmailColor = 0
    private val binding by viewBinding(ActivityAmediatekaBinding::bind)
    private val enterTransitionListener = object : TransitionListenerImpl() {
        override fun onTransitionEnd(transition: Transition) = showContent()
    }

    /**
     * Set in onCreate from the intent extras; a missing extra becomes an empty string and is sent
     * that way in the body.
     */
    private var productId: String = ""
    private var transactionId: String = ""
    private var transactionTime: String = ""

    private val inputWatcher = object : InputWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            checkState()
        }
    }

    /**
     * The two fields are compared as exact strings, so a difference in case or a trailing space
     * counts as a mismatch. The button is disabled before the request starts, so further taps do
     * nothing unless a text change re-enables it through checkState.
     */
    private val submitEmail = View.OnClickListener {
        if (binding.email.text.toString() == binding.emailRepeat.text.toString()) {
            binding.button.isEnabled = false
            ViewUtils.hideShowSlowly(this, binding.button, binding.progress)
            submitEmail(binding.email.text.toString())
        } else {
            // This red styling stays until the next text change, when checkState resets it.
            binding.emailsError.visibility = View.VISIBLE
            binding.email.setTextColor(wrongEmailColor)
            binding.emailRepeat.setTextColor(wrongEmailColor)
            ViewCompat.setBackgroundTintList(binding.email, ColorStateList.valueOf(wrongEmailColor))
            ViewCompat.setBackgroundTintList(binding.emailRepeat, ColorStateList.valueOf(wrongEmailColor))
        }
    }

    private fun submitEmail(email: String) {
        // Exceptions from repository.submit or from the success handler reach onSubmitEmailFailed.
        // A cancellation because the activity is destroyed does not reach that handler.
        val exceptionHandler = CoroutineExceptionHandler { _, e -> onSubmitEmailFailed(e) }

        lifecycleScope.launch(exceptionHandler) {
            repository.submit(SUBJECT, formatBody(email, productId, transactionId, transactionTime))
                .let { onSubmitEmailSuccess(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.amediateka_present_label)
        window.sharedElementEnterTransition.addListener(enterTransitionListener)
        // A recreated activity gets no enter transition, so the form is shown here; otherwise it
        // stays hidden until the listener fires.
        if (savedInstanceState != null) showContent()

        productId = intent.getStringExtra(EXTRA_PRODUCT_ID) ?: ""
        transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID) ?: ""
        transactionTime = intent.getStringExtra(EXTRA_TRANSACTION_TIME) ?: ""

        wrongEmailColor = ContextCompat.getColor(this, R.color.amediateka_wrong_emails)
        binding.progress.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.amediateka_accent), PorterDuff.Mode.SRC_IN)

        binding.email.addTextChangedListener(inputWatcher)
        binding.emailRepeat.addTextChangedListener(inputWatcher)
        binding.button.setOnClickListener(submitEmail)
    }

    /**
     * The form is hidden after back handling begins, as the home button and a successful submit
     * also do before finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideContent()
    }

    private fun onSubmitEmailSuccess(result: FeedbackResult) {
        ToastUtils.show(this, R.string.amediateka_submit_success)
        // The form is hidden before supportFinishAfterTransition, so the return transition runs
        // without the form on screen.
        hideContent()
        supportFinishAfterTransition()
    }

    private fun onSubmitEmailFailed(e: Throwable) {
        Timber.e(e)
        ToastUtils.show(this, R.string.amediateka_submit_failed)
        binding.button.isEnabled = true
        // The arguments are reversed from the submit path: the progress indicator fades out and
        // the button comes back.
        ViewUtils.hideShowSlowly(this, binding.progress, binding.button)
    }

    private fun checkState() {
        // The button stays disabled only while both fields are empty
        binding.button.isEnabled = !(binding.email.length() == 0 && binding.emailRepeat.length() == 0)

        binding.emailsError.visibility = View.GONE
        ViewCompat.setBackgroundTintList(binding.email, ColorStateList.valueOf(Color.WHITE))
        ViewCompat.setBackgroundTintList(binding.emailRepeat, ColorStateList.valueOf(Color.WHITE))
        binding.email.setTextColor(Color.WHITE)
        binding.emailRepeat.setTextColor(Color.WHITE)
    }

    private fun formatBody(email: String, productId: String, transactionId: String, transactionTime: String): String {
        return "email: $email, productID: $productId, transactionId: $transactionId, transactionTime: $transactionTime"
    }

    private fun showContent() {
        binding.apply {
            ViewUtils.showSlowly(this@AmediatekaActivity, divider)
            ViewUtils.showSlowly(this@AmediatekaActivity, promt)
            ViewUtils.showSlowly(this@AmediatekaActivity, email)
            ViewUtils.showSlowly(this@AmediatekaActivity, emailRepeat)
            ViewUtils.showSlowly(this@AmediatekaActivity, button)
            ViewUtils.showSlowly(this@AmediatekaActivity, disclaimer)
        }
    }

    /**
     * This also hides the progress indicator, which showContent never shows. INVISIBLE keeps each
     * view's layout space.
     */
    private fun hideContent() {
        binding.apply {
            divider.visibility = View.INVISIBLE
            promt.visibility = View.INVISIBLE
            email.visibility = View.INVISIBLE
            emailRepeat.visibility = View.INVISIBLE
            button.visibility = View.INVISIBLE
            disclaimer.visibility = View.INVISIBLE
            progress.visibility = View.INVISIBLE
        }
    }

    override fun inject(injector: Injector) {
        injector.component<PurchasesComponent>().inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button finishes with the transition directly and skips the
            // superclass handling.
            android.R.id.home -> {
                hideContent()
                supportFinishAfterTransition()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "extra_product_id"
        private const val EXTRA_TRANSACTION_ID = "extra_transaction_id"
        private const val EXTRA_TRANSACTION_TIME = "extra_transaction_time"
        /**
         * This fixed subject is passed unchanged to repository.submit with every request.
         */
        private const val SUBJECT = "Амедиатека х Portal.example - запрос на получение промо-кода"

        @JvmStatic
        fun start(ctx: Context, productId: String, transactionId: String, transactionTime: String) =
            ctx.startActivity(createIntent(ctx, productId, transactionId, transactionTime))

        /**
         * The extra keys here are the ones onCreate reads, so callers should build the intent here
         * rather than by hand.
         */
        @JvmStatic
        fun createIntent(ctx: Context, productId: String, transactionId: String, transactionTime: String): Intent {
            return Intent(ctx, AmediatekaActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
                putExtra(EXTRA_TRANSACTION_TIME, transactionTime)
            }
        }
    }
}
