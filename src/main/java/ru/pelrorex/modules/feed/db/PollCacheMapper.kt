/*
 * Converts polls and their variants between the API models and the cache rows. On write, the API
 * poll supplies the content. The selected flag of each variant is taken from the previously cached
 * variants, so a cached vote survives a refresh from the API. On read, savedVote is true when any
 * cached variant is selected.
 */
package ru.pelrorex.modules.feed.db

import javax.inject.Inject
import kotlin.math.roundToInt

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.feed.api.model.poll.Image
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.api.model.poll.PollVariant
import ru.pelrorex.modules.feed.api.model.poll.State
import ru.pelrorex.modules.feed.api.model.poll.Tag
import ru.pelrorex.modules.storage.model.polls.PollCache
import ru.pelrorex.modules.storage.model.polls.PollVariantCache

class PollCacheMapper @Inject constructor() {

    /**
     * votes is parsed as a float and rounded. For example, "12.6" becomes 13, and null or
     * non-numeric text becomes 0. The doc type is always POLL, and a null isBranding is stored as
     * false.
     */
    fun map(poll: Poll, cachedVariants: List<PollVariantCache>) = PollCache(
        pollId = poll.id,
        votes = poll.votes?.toFloatOrNull()?.roundToInt() ?: 0,
        title = poll.title,
        brief = poll.brief,
        image = poll.image?.link.orEmpty(),
        url = poll.url,
        docTypeId = DocType.POLL.id,
        commentsCount = poll.commentsCount,
        isAuthorizedOnly = poll.authorizedOnly,
        stateCode = poll.state.code,
        bookmakerPromoTitle = poll.bookmakerPromoTitle,
        bookmakerPromoText = poll.bookmakerPromoText,
        bookmakerPromoLogo = poll.bookmakerPromoLogo,
        bookmakerPromoLineUrl = poll.bookmakerPromoLineUrl,
        bookmakerPromoUrl = poll.bookmakerPromoUrl,
        isBranding = poll.isBranding == true
    ).apply {
        // A variant is marked selected only when a cached variant with the same id was selected.
        // An empty cachedVariants list leaves every variant unselected.
        variants = poll.variants.map { variant ->
            mapVariant(
                pollId = poll.id,
                variant = variant,
                isSelected = cachedVariants.any { it.id == variant.id && it.isSelected }
            )
        }
    }

    /**
     * votes returns as the string form of the stored Int, so "12.6" written earlier reads back as
     * "13". Null variants become an empty list, and the state is rebuilt from its code, with null
     * read as empty.
     */
    fun map(cache: PollCache) = Poll(
        id = cache.id,
        title = cache.title.orEmpty(),
        brief = cache.brief,
        votes = cache.votes.toString(),
        variants = cache.variants.orEmpty().map { mapVariant(it) },
        url = cache.url.orEmpty(),
        state = State(cache.stateCode.orEmpty()),
        commentsCount = cache.commentsCount,
        authorizedOnly = cache.isAuthorizedOnly,
        image = Image(cache.image.orEmpty()),
        bookmakerPromoTitle = cache.bookmakerPromoTitle,
        bookmakerPromoText = cache.bookmakerPromoText,
        bookmakerPromoUrl = cache.bookmakerPromoUrl,
        bookmakerPromoLogo = cache.bookmakerPromoLogo,
        bookmakerPromoLineUrl = cache.bookmakerPromoLineUrl,
        isBranding = cache.isBranding,
        savedVote = cache.variants.orEmpty().any { it.isSelected }
    )

    /**
     * A variant without a tag is stored with tagId 0 and a null tag name and image.
     */
    private fun mapVariant(pollId: Long, variant: PollVariant, isSelected: Boolean) = PollVariantCache(
        pollId = pollId,
        variantId = variant.id,
        votes = variant.votes,
        title = variant.title,
        votesPercent = variant.votesPercent,
        isSelected = isSelected,
        tagId = variant.tag?.id ?: 0,
        tagName = variant.tag?.name,
        tagImg = variant.tag?.img,
        bookmakerText = variant.bookmakerText,
        bookmakerCoef = variant.bookmakerCoef
    )

    /**
     * A tag is rebuilt only when the stored tag name is non-empty. A variant written without a
     * tag, with a null name, therefore reads back with a null tag.
     */
    private fun mapVariant(cache: PollVariantCache) = PollVariant(
        id = cache.id,
        title = cache.title.orEmpty(),
        votes = cache.votes,
        votesPercent = cache.votesPercent,
        tag = cache.tagName?.takeIf { it.isNotEmpty() }?.let { Tag(cache.tagId, it, cache.tagImg) },
        bookmakerText = cache.bookmakerText,
        bookmakerCoef = cache.bookmakerCoef,
        selected = cache.isSelected
    )
}
