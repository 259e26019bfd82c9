/*
 * Shows a single web page whose URL travels in the fragment arguments, set by `newInstance`.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.os.Bundle
import android.view.View

import ru.pelrorex.modules.core.util.extensions.argument

class SimpleWebPageFragment : WebPageFragment() {

    private var url: String by argument()

    companion object {
        fun newInstance(url: String): SimpleWebPageFragment {
            return SimpleWebPageFragment().also {
                it.url = url
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the URL only on a fresh start, so recreation with saved state does not trigger a
        // second load here.
        if (savedInstanceState == null) {
            webView.loadUrl(url)
        }
    }
}
