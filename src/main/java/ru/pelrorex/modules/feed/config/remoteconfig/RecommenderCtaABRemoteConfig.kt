/*
 * Resolves the recommender CTA A/B group from remote config and maps it to the FeedItem
 * recommender-article variant. A missing or unmatched group name becomes BASE, so the old variant
 * is the fallback.
 */
package ru.pelrorex.modules.feed.config.remoteconfig

import android.annotation.SuppressLint

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.feed.ui.items.FeedItem

@SuppressLint("CheckResult")
class RecommenderCtaABRemoteConfig @Inject constructor(
        private val remoteConfig: RemoteConfig
) {
    /**
     * The when covers every Group with no else branch, so adding a Group value without a branch
     * here fails to compile. BASE and CONTROL share OLD.
     */
    val variant
        get() = when (option) {
            Group.BASE, Group.CONTROL -> FeedItem.RecommenderArticleVariant.OLD
            Group.TEST1 -> FeedItem.RecommenderArticleVariant.TEST1
            Group.TEST2 -> FeedItem.RecommenderArticleVariant.TEST2
        }

    val option
        get() = remoteConfig.getCustomDistributionGroup("ab_test_recommend_cta")?.let(Group::getByName)
                ?: Group.BASE

    enum class Group(val value: String) {
        BASE("base"),
        CONTROL("control"),
        TEST1("test1"),
        TEST2("test2");

        companion object {
            /**
             * The name is compared case-insensitively, so "TEST2" gives TEST2, and "test3" gives
             * BASE.
             */
            fun getByName(name: String) = values().find { it.value.equals(name, true) } ?: BASE
        }
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults = mapOf("ab_test_recommend_cta" to "")
    }
}
