package ru.pelrorex.modules.feed.extended.ui.fragments.index

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the birthday switch visibility in sync with the birthday special flow.
 */
internal class BirthdaySwitchVisibilityCollector(
  private val fragment: IndexFeedFragment,
) : suspend (CoroutineScope) -> Unit {

  /**
   * The collection is bound to the given scope, so visibility updates stop when that scope is
   * cancelled.
   */
  override suspend operator fun invoke(scope: CoroutineScope) {
    fragment.birthdaySpecial.isHappyBirthdayFlow
      .onEach { fragment.setBirthdaySwitchVisible(it) }
      .launchIn(scope)
  }
}
