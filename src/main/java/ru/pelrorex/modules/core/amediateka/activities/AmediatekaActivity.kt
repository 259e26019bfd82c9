/*
 * Collects an email address typed twice and submits it through the repository, along with the
 * product ID, transaction ID and transaction time read from the launch intent. The form fades in
 * once the shared element enter transition ends, or at once on older platforms or after a restore,
 * and it is hidden before any exit with a transition. The text watcher clears the mismatch styling
 * on every edit. The click listener either submits or applies that styling. The pending submission
 * is stored as a cancel lambda, which onDestroy runs.
 */
package ru.pelrorex.modules.core.amediateka.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.amediateka.repositories.AmediatekaRepository
import ru.pelrorex.modules.core.api.model.FeedbackResult
import ru.pelrorex.modules.core.databinding.ActivityAmediatekaBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.view.assist.InputWatcher
import ru.pelrorex.modules.utils.ToastUtils
import ru.pelrorex.modules.utils.ui.TransitionListenerImpl
import ru.pelrorex.modules.utils.ui.ViewUtils

import timber.log.Timber

class AmediatekaActivity : ToolbarActivity(R.layout.activity_amediateka) {

    @Inject lateinit var repository: AmediatekaRepository

    /**
     * Holds the mismatch colour, resolved in onCreate; it stays 0 until then.
     */
    private var wrongEmailColor = 0
    private val binding by viewBinding(ActivityAmediatekaBinding::bind)

    /**
     * Shows the form only after the shared element enter animation finishes, so the fields do not
     * appear while it is still running.
     */
    private val enterTransitionListener: TransitionListenerImpl = object : TransitionListenerImpl() {
        override fun onTransitionEnd(transition: Transition) {
            showContent()
        }
    }
    /**
     * Copied from the intent extras in onCreate; a missing extra becomes an empty string and is
     * still sent in the body.
     */
    private var productId: String = ""
    private var transactionId: String = ""
    private var transactionTime: String = ""
    /**
     * Set on each submit to unsubscribe that request; only the latest one is kept.
     */
    private var cancelSubmit: (() -> Unit)? = null

    /**
     * Any edit in either field resets the error styling and re-evaluates whether the button is
     * enabled.
     */
    private val inputWatcher: InputWatcher = object : InputWatcher() {
        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            checkState()
        }
    }
    private val submitEmail = View.OnClickListener {
        if (binding.email.text.toString().equals(binding.emailRepeat.getText().toString())) {
            binding.button.isEnabled = false
            // The button is disabled before the request starts to block a second tap, and the
            // progress indicator takes its place until a callback swaps them back.
            val subscription = repository.submit(
                    "Амедиатека х Sports.ru - запрос на получение промо-кода",
                    formatBody(binding.email.getText().toString(), productId, transactionId, transactionTime)
            )
                    .doOnSubscribe { binding.button.isEnabled = false }
                    .doOnSubscribe {
                        ViewUtils.hideShowSlowly(
                                this, binding.button, binding.progress
                        )
                    }
                    .subscribe({ result -> onSubmitEmailSuccess(result) }, { e -> onSubmitEmailFailed(e) })
            cancelSubmit = { subscription.unsubscribe() }
        } else {
            // Shows the error label and tints both fields' text and underline in the mismatch
            // colour; the next edit undoes this through checkState.
            binding.emailsError.visibility = View.VISIBLE
            binding.email.setTextColor(wrongEmailColor)
            binding.emailRepeat.setTextColor(wrongEmailColor)
            ViewCompat.setBackgroundTintList(binding.email, ColorStateList.valueOf(wrongEmailColor))
            ViewCompat.setBackgroundTintList(binding.emailRepeat, ColorStateList.valueOf(wrongEmailColor))
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.amediateka_present_label)
        // On Lollipop and later, the content waits for the enter transition listener; earlier
        // versions show it immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.sharedElementEnterTransition.addListener(enterTransitionListener)
        } else {
            showContent()
        }
        // A restored activity shows its content directly instead of waiting for the transition
        // listener.
        if (savedInstanceState != null) {
            showContent()
        }
        productId = intent.getStringExtra(EXTRA_PRODUCT_ID).orEmpty()
        transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID).orEmpty()
        transactionTime = intent.getStringExtra(EXTRA_TRANSACTION_TIME).orEmpty()
        wrongEmailColor = ContextCompat.getColor(this, R.color.amediateka_wrong_emails)
        val accentColor = ContextCompat.getColor(this, R.color.amediateka_accent)
        // Tints the spinner with the accent colour so it matches the screen.
        binding.progress.indeterminateDrawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
        binding.email.addTextChangedListener(inputWatcher)
        binding.emailRepeat.addTextChangedListener(inputWatcher)
        binding.button.setOnClickListener(submitEmail)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideContent()
    }

    override fun onDestroy() {
        // Stops the pending request so its callbacks never reach views of a destroyed activity.
        cancelSubmit?.invoke()
        cancelSubmit = null
        super.onDestroy()
    }

    /**
     * Confirms with a toast, then hides the form before finishing so the reverse transition runs
     * on an empty screen.
     */
    private fun onSubmitEmailSuccess(result: FeedbackResult) {
        ToastUtils.show(this, R.string.amediateka_submit_success)
        hideContent()
        supportFinishAfterTransition()
    }

    /**
     * Logs the error and restores the button so the user can retry.
     */
    private fun onSubmitEmailFailed(e: Throwable) {
        Timber.e(e)
        ToastUtils.show(this, R.string.amediateka_submit_failed)
        binding.button.isEnabled = true
        ViewUtils.hideShowSlowly(this, binding.progress, binding.button)
    }

    private fun checkState() {
        // Enabled unless both fields are empty; for example, "a" with an empty repeat enables it,
        // and the mismatch is caught on click.
        binding.button.isEnabled = !(binding.email.length() == 0 && binding.emailRepeat.getText().length == 0)
        binding.emailsError.visibility = View.GONE
        ViewCompat.setBackgroundTintList(binding.email, ColorStateList.valueOf(Color.WHITE))
        ViewCompat.setBackgroundTintList(binding.emailRepeat, ColorStateList.valueOf(Color.WHITE))
        binding.email.setTextColor(Color.WHITE)
        binding.emailRepeat.setTextColor(Color.WHITE)
    }

    private fun formatBody(
            email: String?, productId: String?, transactionId: String?, transactionTime: String?
    ): String {
        return "email: " + email +
                ", productID: " + productId +
                ", transactionId: " + transactionId +
                ", transactionTime: " + transactionTime
    }

    /**
     * The progress view is left out here; it appears only through hideShowSlowly during a submit.
     */
    private fun showContent() {
        ViewUtils.showSlowly(this, binding.divider)
        ViewUtils.showSlowly(this, binding.promt)
        ViewUtils.showSlowly(this, binding.email)
        ViewUtils.showSlowly(this, binding.emailRepeat)
        ViewUtils.showSlowly(this, binding.button)
        ViewUtils.showSlowly(this, binding.disclaimer)
    }

    /**
     * Uses INVISIBLE so the layout keeps its size while the exit transition plays.
     */
    private fun hideContent() {
        binding.divider.visibility = View.INVISIBLE
        binding.promt.visibility = View.INVISIBLE
        binding.email.visibility = View.INVISIBLE
        binding.emailRepeat.visibility = View.INVISIBLE
        binding.button.visibility = View.INVISIBLE
        binding.disclaimer.visibility = View.INVISIBLE
        binding.progress.visibility = View.INVISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button follows the same path as success: it hides the form, then finishes with
        // the transition.
        if (item.itemId == android.R.id.home) {
            hideContent()
            supportFinishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills the repository field; the cast throws if the injector's component is not a
     * CoreComponent.
     */
    protected override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "extra_product_id"
        private const val EXTRA_TRANSACTION_ID = "extra_transaction_id"
        private const val EXTRA_TRANSACTION_TIME = "extra_transaction_time"

        fun start(ctx: Context, productId: String, transactionId: String, transactionTime: String) {
            ctx.startActivity(createIntent(ctx, productId, transactionId, transactionTime))
        }

        /**
         * The extra keys are private, so intents built here are the only ones whose values
         * onCreate reads.
         */
        fun createIntent(
                ctx: Context, productId: String, transactionId: String, transactionTime: String
        ): Intent {
            val intent = Intent(ctx, AmediatekaActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            intent.putExtra(EXTRA_TRANSACTION_ID, transactionId)
            intent.putExtra(EXTRA_TRANSACTION_TIME, transactionTime)
            return intent
        }
    }
}
