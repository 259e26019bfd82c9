/*
 * Builds the tabbed detail screen for a player tag: a feed page when the language supports
 * content, then stats and career pages that need a player id, plus a small stats block in the
 * header. One stats layout is created with the renderer, attached by setupHeader and refilled by
 * renderHeaderExtra on each update. Every method that takes info casts it to PlayerInfo, so any
 * other type throws ClassCastException.
 */
package ru.pelrorex.modules.match.ui.util.tagdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.databinding.LayoutPlayerStatBinding
import ru.pelrorex.modules.match.databinding.MotionTagActivityHeaderBinding
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer
import ru.pelrorex.modules.match.ui.fragments.player.PlayerCareerFragment
import ru.pelrorex.modules.match.ui.fragments.player.PlayerCareerNewFragment
import ru.pelrorex.modules.match.ui.fragments.player.PlayerStatFragment

class PlayerDetailsRenderer(private val context: Context,
                            private val tagFeedNavigator: TagFeedNavigator,
                            private val languageFeatures: LanguageFeatures) : TagDetailsRenderer {

  /**
   * Inflated once per renderer without a parent, so setupHeader can attach it; attaching it a
   * second time would add a view that already has a parent, which Android rejects.
   */
  private val statsBinding = LayoutPlayerStatBinding.inflate(LayoutInflater.from(context))

  override fun setupHeader(header: MotionTagActivityHeaderBinding) {
    header.extraInfoContainer.addView(statsBinding.root)
  }

  override fun updateTabsMode(header: MotionTagActivityHeaderBinding, contentSize: Int) {
    // Wide screens keep up to four tabs fixed, narrow ones up to three: three pages on a narrow
    // screen give MODE_FIXED, four give MODE_SCROLLABLE.
    val isWide = context.resources.getBoolean(R.bool.wide_screen)
    val needFixedCount = if (isWide) contentSize <= 4 else contentSize <= 3
    header.tabs.tabMode = if (needFixedCount) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
  }

  override fun getPageFragments(info: Any): Array<out Fragment> {
    val playerInfo = info as PlayerInfo
    // listOfNotNull drops the skipped pages but keeps the feed, stats, career order; for example,
    // unsupported content and a player with an id give just stats and career.
    return listOfNotNull(
      if (languageFeatures.isContentSupported()) {
        tagFeedNavigator.createFragment(
          playerInfo.tagId,
          appLink = TagApplinks.Tag(TagApplinks.Type.PLAYER, playerInfo.tagId, TagTabId.FEED, false),
          isMain = true
        )
      } else {
        null
      },
      if (playerInfo.hasId()) PlayerStatFragment.newInstance(playerInfo) else null,
      if (playerInfo.hasId()) {
        // The multilanguage API flag picks between two career fragment classes, both built from
        // the same PlayerInfo.
        if (languageFeatures.useMultilangApi) {
          PlayerCareerNewFragment.newInstance(playerInfo)
        } else {
          PlayerCareerFragment.newInstance(playerInfo)
        }
      } else {
        null
      }
    ).toTypedArray()
  }

  override fun getPageTitles(info: Any): Array<out String> {
    return listOfNotNull(
      if (languageFeatures.isContentSupported()) context.getString(R.string.tab_feed) else null,
      context.getString(R.string.tab_stats),
      context.getString(R.string.tab_career)
    ).toTypedArray()
  }

  /**
   * Feed tab only when content is supported, then stats and career regardless of id, so they can
   * outnumber pages for a player without an id.
   */
  override fun getPageTabs(info: Any): Array<out TagTabId> = listOfNotNull(
    if (languageFeatures.isContentSupported()) TagTabId.FEED else null,
    TagTabId.STATS,
    TagTabId.CAREER
  ).toTypedArray()

  override fun renderHeaderExtra(info: Any) {
    val playerInfo = info as PlayerInfo
    // With no id the whole block is hidden and nothing is bound; needToRemeasure returns true in
    // this same case.
    if (!playerInfo.hasId()) {
      statsBinding.root.visibility = View.GONE
      return
    }
    statsBinding.root.visibility = View.VISIBLE

    // If stat is null, each template shows the text null instead of throwing.
    val stat = playerInfo.stat
    statsBinding.stat1.bind(context.getString(R.string.player_matches), "${stat?.matches}")
    if (Categories.isBasketball(playerInfo.sportId)) {
      // stat4 is used only for basketball, so it is shown here and hidden in the other branch,
      // because the same views are refilled on every call.
      statsBinding.stat4.visibility = View.VISIBLE
      statsBinding.stat2.bind(context.getString(R.string.player_points), "${stat?.averageGoals}")
      statsBinding.stat3.bind(context.getString(R.string.player_rebounds), "${stat?.averageRebounds}")
      statsBinding.stat4.bind(context.getString(R.string.player_passes), "${stat?.averageGoalsPasses}")
    } else {
      statsBinding.stat4.visibility = View.GONE
      // A null amplua leaves amplua null, so the sport checks decide. The goalkeeper test runs
      // before the hockey test, so a hockey goalkeeper gets whitewash and conceded-goal figures
      // instead of goals-assists and plus-minus.
      val amplua = playerInfo.amplua?.let { AmpluaConfigurer.get(playerInfo.sportId, it.toInt()) }
      if (amplua?.isGoalKeeper == true) {
        statsBinding.stat2.bind(context.getString(R.string.column_whitewash_match), "${stat?.whitewashMatch}")
        statsBinding.stat3.bind(context.getString(R.string.player_conceded_goals_average), "${stat?.averageConcededGoals}")
      } else if (Categories.isHockey(playerInfo.sportId)) {
        statsBinding.stat2.bind(context.getString(R.string.column_goals_assist), "${stat?.goalAndPass}")
        statsBinding.stat3.bind(context.getString(R.string.column_plus_minus), "${stat?.plusMinus}")
      } else {
        statsBinding.stat2.bind(context.getString(R.string.player_goals), "${stat?.goals}")
        statsBinding.stat3.bind(context.getString(R.string.column_assists), "${stat?.goalPasses}")
      }
    }
  }

  override fun needToRemeasure(info: Any): Boolean = !(info as PlayerInfo).hasId()
}
