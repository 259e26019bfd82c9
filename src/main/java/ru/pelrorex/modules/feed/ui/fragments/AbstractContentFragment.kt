/*
 * Base for a content page hosted inside an AbstractContentFlowFragment: its data source class,
 * source and item params and an optional comment id live in the fragment arguments. setParams
 * writes them, and onCreate reads them back, finishing the activity if any read fails. On attach
 * it binds to the parent flow fragment and reports itself as the current page once the item it
 * loaded matches the selected page.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.feed.ui.items.FeedItem
import timber.log.Timber

abstract class AbstractContentFragment : BaseFragment {
  constructor() : super()
  constructor(@LayoutRes layoutId: Int): super(layoutId)

  /**
   * Subclasses publish their loaded item here; it stays null until then, and onAttach drops nulls.
   */
  protected val contentItemLoadingFlow = MutableStateFlow<FeedItem?>(null)

  private var _flowFragment: AbstractContentFlowFragment? = null
  val flowFragment: AbstractContentFlowFragment?
    get() = _flowFragment

  // Stored in the fragment arguments bundle
  internal var dataSourceClass: Class<DataSource<SourceParams, ListParams>> by BundleDelegate(null, null, Fragment::ensureArgs)
  internal var sourceParams: SourceParams by BundleDelegate(null, null, Fragment::ensureArgs)
  internal var itemParams: ItemParams by BundleDelegate(null, null, Fragment::ensureArgs)
  internal var commentId: String? by BundleDelegate(null, null, Fragment::ensureArgs)
  protected var needToHighlightComment: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)

  abstract val appLink: AppLink?
  abstract val pageData: Map<String, Any?>?
  abstract val tagsItems: List<String>

  /**
   * Removes this fragment, then finishes the host activity; does nothing if it is not attached to
   * an activity.
   */
  private fun finishDueWrongParams() {
    activity?.run {
      this@AbstractContentFragment.parentFragmentManager.beginTransaction().apply {
        remove(this@AbstractContentFragment)
        commit()
      }
      finish()
    }
  }

  protected fun <SP : SourceParams> setParams(dataSourceClass: Class<out DataSource<SP, *>>,
      sourceParams: SP, itemParams: ItemParams, commentId: String?) {
    // Widening cast so any concrete DataSource type fits the single stored property type.
    @Suppress("UNCHECKED_CAST")
    this.dataSourceClass = dataSourceClass as Class<DataSource<SourceParams, ListParams>>
    this.sourceParams = sourceParams
    this.itemParams = itemParams
    this.commentId = commentId
    // Highlighting is requested only when a comment id was given.
    this.needToHighlightComment = commentId != null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    runCatching { dataSourceClass }.onFailure {
      Timber.e("null data source key is passed, finishing.")
      finishDueWrongParams()
      // Stop at the first failure so finishDueWrongParams runs once.
      return
    }
    runCatching { sourceParams }.onFailure {
      Timber.e("null data source list params instance is passed, finishing.")
      finishDueWrongParams()
      return
    }
    runCatching { itemParams }.onFailure {
      Timber.e("null data source item params instance is passed, finishing.")
      finishDueWrongParams()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Precondition: the parent must be an AbstractContentFlowFragment, otherwise this cast throws.
    val flowFragment = requireParentFragment() as AbstractContentFlowFragment
    _flowFragment = flowFragment
    // Emits when either flow changes and both hold values, e.g. item feedId "a" with page id "b"
    // is dropped, and selecting page "a" then calls setCurrentFragment.
    contentItemLoadingFlow
        .filterNotNull()
        .combine(flowFragment.pageSelectionFlow.filterNotNull(), transform = { item, params ->
          if (item.feedId != params.id) null else item
        })
        .filterNotNull()
        .onEach {
          flowFragment.setCurrentFragment(it, this)
        }
        .launchIn(lifecycleScope)
  }

  override fun onDetach() {
    super.onDetach()
    // Clears the parent reference so flowFragment reads null after detach.
    _flowFragment = null
  }
}
