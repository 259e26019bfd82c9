/*
 * Turns a loaded UserProfile into the flat list of items shown on the profile info screen. build
 * puts the header first, then appends the tags, best posts, donations, author blogs and blog
 * subscriptions sections, then the bio rows. Each helper adds to the same list in that order and
 * skips its section when its data is empty. The two public blog builders are also called on their
 * own for later pages and add a show-more item while more blogs remain. Tag rows come separately
 * from buildTagItems, which marks the tags whose ids FavoriteTagsManager returns as subscribed.
 */
package ru.pelrorex.modules.profile.ui.builders

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.api.model.OffsetPagingResult
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.donations.ui.utils.DonationsUtils
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowMoreItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.data.model.UserBallStatus
import ru.pelrorex.modules.profile.data.model.UserBlog
import ru.pelrorex.modules.profile.data.model.UserInfo
import ru.pelrorex.modules.profile.data.model.UserProfile
import ru.pelrorex.modules.profile.data.model.UserTag
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBestPostItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioBigItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioSmallItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBlogItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoDonationsItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoHeaderItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoTagListItem
import ru.pelrorex.modules.profile.ui.items.info.tags.ProfileInfoTagItem
import ru.pelrorex.modules.profile.ui.model.ProfileInfoSection
import ru.pelrorex.modules.utils.text.TextUtils

/**
 * Holds no state between calls; every item is rebuilt from the arguments plus strings and
 * resources from the injected helpers.
 */
class ProfileInfoItemsBuilder @Inject constructor(
    private val context: Context,
    private val resourceManager: ResourceManager,
    private val flagHelper: FlagHelper,
    private val favTagManager: FavoriteTagsManager
) {

    companion object {
        /**
         * At most this many best posts are shown; any extra posts in the profile are dropped.
         */
        private const val BEST_POSTS_COUNT = 3
    }

    /**
     * Runs on Dispatchers.Default. The order of the add calls below is the order of the sections
     * on screen.
     */
    suspend fun build(
        profile: UserProfile,
        isOwnProfile: Boolean,
        blogsPageSize: Int
    ): List<Item> = withContext(Dispatchers.Default) {
        ArrayList<Item>().apply {
            add(buildHeaderItem(profile.info))

            addTagsSection(this, profile, isOwnProfile)
            addBestPostsSection(this, profile, isOwnProfile)
            addDonutsSection(this, profile, isOwnProfile)
            addAuthorBlogsSection(this, profile, isOwnProfile, blogsPageSize)
            addBlogsSubscriptionsSection(this, profile, isOwnProfile, blogsPageSize)
            addBioItems(this, profile)
        }
    }

    private fun buildHeaderItem(info: UserInfo): ProfileInfoHeaderItem {
        // The status text comes from the rank that UserBallStatus picks for the balls count.
        val ballStatus = UserBallStatus.byBallsCount(info.balls)
        return ProfileInfoHeaderItem(
            title = info.nickname,
            avatar = info.avatar,
            flagResId = flagHelper.getFlagResId(Countries.get(info.countryId ?: 0)),
            balls = info.balls,
            status = resourceManager.getString(ballStatus.titleResId),
            rating = TextUtils.separateThousands(info.rating),
            place = TextUtils.separateThousands(info.place ?: 0)
        )
    }

    private fun addTagsSection(
        list: MutableList<Item>,
        profile: UserProfile,
        isOwnProfile: Boolean
    ) {
        // The section holds only a title and one ProfileInfoTagListItem; the tag rows inside it
        // come from buildTagItems.
        if (profile.tags.data.isEmpty()) return

        list += createSectionTitleItem(
            section = ProfileInfoSection.TAGS,
            isOwnProfile = isOwnProfile,
            extra = if (isOwnProfile) {
                SectionTitle2Item.Extra.Button(
                    text = resourceManager.getString(R.string.profile_info_section_subscriptions_add),
                    iconResId = R.drawable.ic_add
                )
            } else {
                SectionTitle2Item.Extra.None
            }
        )
        // The item takes no tags.
        list += ProfileInfoTagListItem()
    }

    private fun addBestPostsSection(
        list: MutableList<Item>,
        profile: UserProfile,
        isOwnProfile: Boolean
    ) {
        if (profile.info.bestPosts.isEmpty()) return

        list += createSectionTitleItem(ProfileInfoSection.BEST_POSTS, isOwnProfile)

        // The list is trimmed before mapping, so five best posts give three items. Each date is
        // relative to now, formatted with the context.
        val items = profile.info.bestPosts.take(BEST_POSTS_COUNT).map { bestPost ->
            ProfileInfoBestPostItem(
                postId = bestPost.id,
                title = bestPost.title,
                image = bestPost.image,
                rate = Rate(bestPost.ratingTotal, bestPost.ratingPlus, bestPost.ratingMinus),
                date = DateTimeUtils.createRelativeDateTime(context, bestPost.timeSeconds),
            )
        }
        list.addAll(items)
    }

    private fun addDonutsSection(
        list: MutableList<Item>,
        profile: UserProfile,
        isOwnProfile: Boolean
    ) {
        // Donations show only on the user's own profile and only when the profile has a donations
        // object.
        if (!isOwnProfile) return
        val donations = profile.donations ?: return

        list += createSectionTitleItem(ProfileInfoSection.DONATIONS, isOwnProfile)
        list += ProfileInfoDonationsItem(DonationsUtils.formatBalance(donations.value, true))
    }

    private fun addAuthorBlogsSection(
        list: MutableList<Item>,
        profile: UserProfile,
        isOwnProfile: Boolean,
        blogsPageSize: Int
    ) {
        if (profile.authorBlogs.data.isEmpty()) return

        list += createSectionTitleItem(ProfileInfoSection.AUTHOR_BLOGS, isOwnProfile)
        // The section title is added here and not in buildAuthorBlogsItems, so a caller that loads
        // the next page gets only rows and an optional show-more item.
        list.addAll(buildAuthorBlogsItems(profile.authorBlogs, blogsPageSize))
    }

    fun buildAuthorBlogsItems(result: OffsetPagingResult<UserBlog>, blogsPageSize: Int): List<Item> {
        val section = ProfileInfoSection.AUTHOR_BLOGS
        if (result.data.isEmpty()) return emptyList()

        // The capacity of size + 1 leaves room for a possible show-more item.
        return ArrayList<Item>(result.data.size + 1).apply {
            val blogItems = result.data.map { blog ->
                createBlogItem(
                    section = ProfileInfoSection.AUTHOR_BLOGS,
                    blog = blog,
                    subscribersText = resourceManager.getString(blog.authorType.nameResId)
                )
            }
            addAll(blogItems)

            if (result.hasMore) {
                // Remaining count after this page, capped at one page. With totalCount 25, offset
                // 10 and 10 rows, left is 5 and the button shows 5. With 60 left and a page size
                // of 20 it shows 20. A negative value becomes 0. coerceIn throws when
                // blogsPageSize is below 0.
                val left = result.totalCount - (result.offset + result.data.size)
                val showMoreCount = left.coerceIn(0, blogsPageSize)
                add(
                    SectionShowMoreItem(
                        text = resourceManager.getQuantityString(
                            R.plurals.profile_info_show_more_blogs,
                            showMoreCount,
                            showMoreCount
                        ),
                        section = section,
                        inProgress = false
                    )
                )
            }
        }
    }

    private fun addBlogsSubscriptionsSection(
        list: MutableList<Item>,
        profile: UserProfile,
        isOwnProfile: Boolean,
        blogsPageSize: Int
    ) {
        if (profile.blogsSubscriptions.data.isEmpty()) return

        list += createSectionTitleItem(ProfileInfoSection.BLOGS_SUBSCRIPTIONS, isOwnProfile)
        list.addAll(buildBlogsSubscriptionsItems(profile.blogsSubscriptions, blogsPageSize))
    }

    fun buildBlogsSubscriptionsItems(result: OffsetPagingResult<UserBlog>, blogsPageSize: Int): List<Item> {
        val section = ProfileInfoSection.BLOGS_SUBSCRIPTIONS
        // Matches buildAuthorBlogsItems except for the section and the subtitle.
        if (result.data.isEmpty()) return emptyList()

        return ArrayList<Item>(result.data.size + 1).apply {
            val blogItems = result.data.map { blog ->
                createBlogItem(
                    section = ProfileInfoSection.BLOGS_SUBSCRIPTIONS,
                    blog = blog,
                    subscribersText = resourceManager.getQuantityString(
                        R.plurals.subscribers, blog.subscribers, TextUtils.separateThousands(blog.subscribers)
                    ),
                )
            }
            addAll(blogItems)
            if (result.hasMore) {
                // Same remaining-count math as in buildAuthorBlogsItems, e.g. totalCount 40,
                // offset 0, 20 rows and page size 20 give 20.
                val left = result.totalCount - (result.offset + result.data.size)
                val showMoreCount = left.coerceIn(0, blogsPageSize)
                add(
                    SectionShowMoreItem(
                        text = resourceManager.getQuantityString(
                            R.plurals.profile_info_show_more_blogs,
                            showMoreCount,
                            showMoreCount
                        ),
                        section = section,
                        inProgress = false
                    )
                )
            }
        }
    }

    private fun createBlogItem(
        section: ProfileInfoSection,
        blog: UserBlog,
        subscribersText: String
    ) = ProfileInfoBlogItem(
        section = section,
        blogId = blog.id,
        name = blog.name,
        webname = blog.webname,
        image = blog.image.orEmpty(),
        subscribed = blog.subscribed,
        subtitle = subscribersText
    )

    private fun addBioItems(list: MutableList<Item>, profile: UserProfile) {
        val info = profile.info

        with(list) {
            // Rows come out in a fixed order: registered, name, gender, age, location, about.
            // listOfNotNull drops every row that came back null, so absent fields leave no gap.
            addAll(listOfNotNull(
                createSmallBioItemOrNull(R.string.profile_info_bio_registered, DateTimeUtils.formatDateWithYear(info.registered)),
                createSmallBioItemOrNull(R.string.profile_info_bio_name, info.fullName),
                createSmallBioItemOrNull(R.string.profile_info_bio_gender, info.gender?.let { resourceManager.getString(it.textResId) }),
                createSmallBioItemOrNull(R.string.profile_info_bio_age, info.age?.toString()),
                createSmallBioItemOrNull(R.string.profile_info_bio_location, info.fullLocation),
                info.about?.let { about -> ProfileInfoBioBigItem(resourceManager.getString(R.string.profile_info_bio_about), about) }
            ))
        }
    }

    private fun createSmallBioItemOrNull(
        titleResId: Int,
        content: String?
    ): ProfileInfoBioSmallItem? {
        // Both null and "" give no row.
        if (content.isNullOrEmpty()) return null

        return ProfileInfoBioSmallItem(
            title = resourceManager.getString(titleResId),
            content = content
        )
    }

    /**
     * Builds one row per tag in input order. The subscribed flag compares the tag's tagId, not its
     * object id, against the favorite ids.
     */
    suspend fun buildTagItems(tags: List<UserTag>): List<ProfileInfoTagItem> {
        // The favorite ids are fetched once and put in a hash set, so each tag's check is a lookup
        // instead of a list scan.
        val subscribedTagIds = favTagManager.getTagIds().toHashSet()
        return tags.map { profileTag ->
            ProfileInfoTagItem(
                objectId = profileTag.id,
                tagId = profileTag.tagId,
                sportId = profileTag.sportId,
                type = profileTag.type,
                name = profileTag.name,
                image = profileTag.image,
                subscribers = TextUtils.separateThousands(profileTag.subscribers),
                subscribed = profileTag.tagId in subscribedTagIds
            )
        }
    }

    private fun createSectionTitleItem(
        section: ProfileInfoSection,
        isOwnProfile: Boolean,
        extra: SectionTitle2Item.Extra = SectionTitle2Item.Extra.None
    ) = SectionTitle2Item(
        title = resourceManager.getString(if (isOwnProfile) section.ownTitleResId else section.titleResId),
        type = section,
        extra = extra
    )
}
