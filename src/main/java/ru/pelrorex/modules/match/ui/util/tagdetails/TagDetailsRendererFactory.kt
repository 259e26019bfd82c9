/*
 * Picks a TagDetailsRenderer by tag type: players, teams and tournaments get their own renderers,
 * and every other type gets the simple feed-only one.
 */
package ru.pelrorex.modules.match.ui.util.tagdetails

import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.navigator.WorldCupNavigator
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator
import ru.pelrorex.modules.match.navigator.TeamFeedNavigator
import ru.pelrorex.modules.match.navigator.TournamentFeedNavigator
import ru.pelrorex.modules.storage.model.match.TagType

/**
 * The navigators are injected as dagger.Lazy, so get() creates only the one the requested type
 * needs; the world cup navigator is passed on still lazy.
 */
class TagDetailsRendererFactory @Inject constructor(
    private val worldCupNavigator: dagger.Lazy<WorldCupNavigator>,
    private val tagFeedNavigator: dagger.Lazy<TagFeedNavigator>,
    private val teamFeedNavigator: dagger.Lazy<TeamFeedNavigator>,
    private val tournamentFeedNavigator: dagger.Lazy<TournamentFeedNavigator>,
    private val languageFeatures: LanguageFeatures
) {

  fun create(context: Context, tagType: TagType): TagDetailsRenderer {
    return when (tagType) {
      TagType.PLAYER -> PlayerDetailsRenderer(context, tagFeedNavigator.get(), languageFeatures)
      TagType.TEAM -> TeamDetailsRenderer(context, teamFeedNavigator.get(), languageFeatures)
      TagType.TOURNAMENT -> TournamentDetailsRenderer(context, tournamentFeedNavigator.get(), worldCupNavigator, languageFeatures)
      else -> SimpleTagDetailsRenderer(context, tagFeedNavigator.get(), languageFeatures)
    }
  }
}
