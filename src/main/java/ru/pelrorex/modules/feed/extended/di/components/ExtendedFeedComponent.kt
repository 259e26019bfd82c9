/*
 * Declares field-injection entry points for nine extended feed fragments and one discovery helper.
 * Each inject call fills the injected fields of the instance passed in, so those fields stay unset
 * until the matching call has run.
 */
package ru.pelrorex.modules.feed.extended.di.components

import ru.pelrorex.modules.feed.extended.birthdayspecial.ui.discovery.BirthdaySwitchDiscoveryHelper
import ru.pelrorex.modules.feed.extended.ui.fragments.IndexVideoGalleryPageFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.PersonalFeedContainerFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.PersonalFeedPromoFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.PollFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.TagFeedFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.index.IndexFeedFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.index.IndexFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.index.PersonalFeedFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.index.PersonalFeedTagSearchFragment

interface ExtendedFeedComponent {

	fun inject(fragment: IndexFeedFragment)

	fun inject(fragment: IndexFragment)

	fun inject(fragment: PersonalFeedFragment)

	fun inject(fragment: PersonalFeedContainerFragment)

	fun inject(fragment: PersonalFeedTagSearchFragment)

	fun inject(fragment: TagFeedFragment)

	fun inject(fragment: PersonalFeedPromoFragment)

	fun inject(fragment: PollFragment)

	/**
	 * This is the only entry that takes a helper rather than a fragment. Its fields are filled
	 * through the same field-injection path.
	 */
	fun inject(helper: BirthdaySwitchDiscoveryHelper)

	fun inject(fragment: IndexVideoGalleryPageFragment)

}
