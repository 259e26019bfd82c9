/*
 * Renders any other tag as a single feed page with no extra header content, so it relies on the
 * interface defaults for setupHeader, renderHeaderExtra and needToRemeasure. When the language
 * does not support content, the titles and fragments are both empty.
 */
package ru.pelrorex.modules.match.ui.util.tagdetails

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import ru.pelrorex.modules.core.api.model.TagInfo
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.MotionTagActivityHeaderBinding

class SimpleTagDetailsRenderer(private val context: Context,
                               private val tagFeedNavigator: TagFeedNavigator,
                               private val languageFeatures: LanguageFeatures) : TagDetailsRenderer {

  override fun updateTabsMode(header: MotionTagActivityHeaderBinding, contentSize: Int) {
    val isWide = context.resources.getBoolean(R.bool.wide_screen)
    // Narrow screens keep up to two tabs fixed and wide ones up to four, so a lone feed tab is
    // fixed on either.
    val needFixedCount = if (isWide) contentSize <= 4 else contentSize <= 2
    header.tabs.tabMode = if (needFixedCount) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
  }

  override fun getPageTitles(info: Any): Array<out String> = if (languageFeatures.isContentSupported()) {
    arrayOf(context.getString(R.string.tab_feed))
  } else {
    emptyArray()
  }

  override fun getPageFragments(info: Any): Array<out Fragment> {
    // Any info other than TagInfo throws ClassCastException; the feed fragment is built for its
    // tagId with a SIMPLE applink.
    val tagInfo = info as TagInfo
    return if (languageFeatures.isContentSupported()) {
      arrayOf(
        tagFeedNavigator.createFragment(
          tagInfo.tagId,
          appLink = TagApplinks.Tag(TagApplinks.Type.SIMPLE, tagInfo.tagId, TagTabId.FEED),
          isMain = true
        )
      )
    } else {
      emptyArray()
    }
  }

  override fun getPageTabs(info: Any): Array<out TagTabId> = arrayOf(TagTabId.FEED)
}
