/*
 * Hosts a payment page in a web view and reports the outcome through the activity result. The
 * first intercepted navigation sets result code 2. A later URL whose path contains PATH_FINISH
 * sets RESULT_OK and finishes the activity. Non-http(s) schemes are handed to other apps as
 * intents, and back presses walk the web history before leaving the screen.
 */
package ru.pelrorex.modules.donations.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import java.net.URISyntaxException

import ru.pelrorex.modules.core.ui.fragments.WebPageFragment
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.donations.R

class DonationPaymentWebViewFragment : WebPageFragment() {
    private var url: String by BundleDelegate(null, null, Fragment::ensureArgs)
    /**
     * Ensures code 2 is written only on the first intercepted navigation; it is not saved, so a
     * recreated fragment sets it again.
     */
    private var redirected: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) webView.loadUrl(url)
    }

    override fun initViews() {
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        // Disabling this callback before re-dispatching lets the activity or an
                        // earlier callback handle back instead of looping here; it is re-enabled
                        // for later presses.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!redirected) {
            // Marks a page that navigated at least once, distinct from RESULT_OK and from the
            // activity's default result.
            requireActivity().setResult(2)
            redirected = true
        }

        val uri = Uri.parse(url)
        if (handlePaymentResult(uri)) return true
        if (handleDeeplink(uri)) return true

        // Ordinary http(s) pages that are not the finish page are left for the WebView to load.
        return false
    }

    private fun handlePaymentResult(uri: Uri) =
        if (uri.path?.contains(other = PATH_FINISH, ignoreCase = true) == true) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
            true
        } else {
            false
        }

    private fun handleDeeplink(uri: Uri): Boolean =
        if (uri.scheme != null && uri.scheme != "http" && uri.scheme != "https") {
            try {
                val intent = Intent.parseUri(uri.toString(), 0)
                // Clearing component and selector keeps the parsed intent from naming a target
                // directly, so the system resolves it by its action and data.
                intent.component = null
                intent.selector = null
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.app_not_found, Toast.LENGTH_SHORT).show()
            } catch (e: URISyntaxException) {
                Toast.makeText(requireContext(), R.string.app_not_found, Toast.LENGTH_SHORT).show()
            }
            // The URL is consumed even when no app opened it, so the WebView never tries to load
            // the custom scheme.
            true
        } else {
            false
        }

    companion object {
        const val PATH_FINISH = "static-resources/donations/payment-result.html"

        fun newInstance(url: String): DonationPaymentWebViewFragment {
            return DonationPaymentWebViewFragment().apply {
                this.url = url
            }
        }
    }
}
