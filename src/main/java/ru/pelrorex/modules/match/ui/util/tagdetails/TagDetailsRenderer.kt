/*
 * Contract for the detail screen of each tag type: the page arrays are read for each info object,
 * while setupHeader, renderHeaderExtra and needToRemeasure default to doing nothing, so simple
 * renderers can skip header work.
 */
package ru.pelrorex.modules.match.ui.util.tagdetails

import androidx.fragment.app.Fragment
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.databinding.MotionTagActivityHeaderBinding

interface TagDetailsRenderer {
  fun getPageFragments(info: Any): Array<out Fragment>

  fun getPageTabs(info: Any): Array<out TagTabId>

  fun getPageTitles(info: Any): Array<out String>

  fun setupHeader(header: MotionTagActivityHeaderBinding) {
  }

  fun updateTabsMode(header: MotionTagActivityHeaderBinding, contentSize: Int)

  fun renderHeaderExtra(info: Any) {
  }

  fun needToRemeasure(info: Any) = false
}
