/*
 * Opens a card-binding web page inside ContainerActivity and reports success back to the caller.
 * AddCardContract builds the launch intent from a URL and turns RESULT_OK into true. The fragment
 * loads that URL and, on the first navigation to any other address, sets RESULT_OK and finishes
 * the activity.
 */
package ru.pelrorex.modules.donations.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.WebPageFragment
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.donations.R

class AddCardWebViewFragment : WebPageFragment() {
    private var url: String by BundleDelegate(null, null, Fragment::ensureArgs)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads only on first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) webView.loadUrl(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        // The comparison ignores case, and any other URL, even the same page with different query
        // parameters, ends the flow.
        if (!url.equals(this.url, ignoreCase = true)) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        // Returning true means the WebView does not load the URL itself; the explicit loadUrl
        // above does that.
        return true
    }

    class AddCardContract : ActivityResultContract<String, Boolean>() {

        override fun createIntent(context: Context, input: String): Intent {
            return ContainerActivity.createIntent(
                context,
                R.string.donations_card_add,
                newInstance(input),
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Any other code, such as the cancel left by a back press, maps to false.
            return resultCode == Activity.RESULT_OK
        }
    }

    companion object {

        private fun newInstance(url: String) =
            AddCardWebViewFragment().apply {
                this.url = url
            }
    }
}
