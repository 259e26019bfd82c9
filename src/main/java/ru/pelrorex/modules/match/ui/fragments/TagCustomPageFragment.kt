/*
 * Shows a custom tag page as HTML in the base class's web view, driven by a view model's state
 * flow. The view model lives in the fragment's own store and gets a SavedStateHandle seeded from
 * the fragment arguments that newInstance sets. Each emitted state reloads the page only when its
 * body changes, then toggles the progress and zero-data views. Links tapped inside the page never
 * navigate the web view and go to the URL resolver instead.
 */
package ru.pelrorex.modules.match.ui.fragments

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.WebPageFragment
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.TagCustomPageHeader
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCustomPageViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class TagCustomPageFragment : WebPageFragment() {

   @Inject
   lateinit var viewModelFactory: TagCustomPageViewModel.Factory

   @Inject
   lateinit var showAdHolder: ShowAdHolder

   @Inject
   lateinit var uiPrefs: UIPreferences

   @Inject
   lateinit var urlResolver: UrlOpenResolver

   /**
    * The store and owner come from this fragment and the factory reads the injected
    * viewModelFactory, so inject must run before the first access.
    */
   private val viewModel: TagCustomPageViewModel by createViewModelLazy(
      TagCustomPageViewModel::class,
      TagCustomPageStoreProducer(TagCustomPageOwnerProducer(this)),
      factoryProducer = TagCustomPageFactoryProducer(this, this)
   )

   /**
    * Holds the last body loaded into the web view so identical states do not reload it.
    */
   private var currentBody: String? = null

   override val saveState: Boolean = false

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // The zero-data action retries through the view model while the state holds an error,
      // otherwise it just reloads the page.
      zeroDataHolder.setActionCallback {
         if (viewModel.stateFlow.value.error != null) {
            viewModel.retry()
         } else {
            this.reload()
         }
      }

      // Collection is tied to the view lifecycle, so render never runs against a destroyed view.
      viewModel.stateFlow
         .onEach(this::render)
         .launchIn(viewLifecycleScope)
   }

   override fun onResume() {
      super.onResume()
      // A screen is tracked only when the view model carries an app link.
      viewModel.appLink?.let(analytics::trackScreen)
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Clearing the cache makes the next view load the body again, even if it is unchanged.
      currentBody = null
   }

   private fun render(state: TagCustomPageViewModel.UiState) {
      val body = state.body
      if (body != currentBody) {
         // Formats the string resource template with 14, "sans-serif" and the body as its
         // arguments.
         val html = requireContext().getString(
            R.string.basic_html_template,
            14,
            "sans-serif",
            body
         )
         // Relative references in the HTML resolve against the API base URL.
         webView.loadDataWithBaseURL(appConfig.apiBaseUrl, html, "text/html", "UTF-8", null)
         currentBody = body
      }

      state.error?.let {
         progress.visibility = View.GONE
         zeroDataHolder.show()
      }

      // This runs after the error branch, so a state that is both loading and failed ends with
      // progress visible and zero-data hidden.
      if (state.loading) {
         progress.visibility = View.VISIBLE
         zeroDataHolder.hide()
      }
   }

   /**
    * Returning true stops the web view from navigating itself, so every link goes through openUrl.
    */
   override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
      openUrl(url)
      return true
   }

   private fun openUrl(url: String) {
      showProgressDialog(R.string.loading)
      // The progress dialog is dismissed in the resolver's callback.
      urlResolver.openUrl(requireContext(), url) { dismissRunningProgressDialog() }
   }

   override fun inject(injector: Injector) {
      super.inject(injector)
      // The base class injects its own members first, then MatchComponent fills this fragment's
      // fields.
      injector.component<MatchComponent>().inject(this)
   }

   companion object {

      fun newInstance(header: TagCustomPageHeader, appLink: AppLink?): TagCustomPageFragment {
         val fragment = TagCustomPageFragment()
         // These arguments also become the defaultArgs of the saved-state factory, so the view
         // model's handle can read both keys.
         val bundle = bundleOf(
            "EXTRA_HEADER" to header,
            "EXTRA_APPLINK" to appLink
         )
         fragment.arguments = bundle
         return fragment
      }
   }
}
