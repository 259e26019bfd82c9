/*
 * Holds one parsed main page section and flattens it into display rows. Gson fills the title,
 * button title and doc type id, and the deserializer stores the typed item list through the
 * setters. unwrap() then reads only the list that matches the doc type.
 */
package ru.pelrorex.modules.feed.extended.api.model

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.entities.SectionButton
import ru.pelrorex.modules.feed.entities.SectionTitle
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed.extended.entities.MatchesBlock
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO

class IndexPageSection {

    private var title: String? = null

    private var buttonTitle: String? = null

    /**
     * There is no public setter; the value comes from the JSON.
     */
    var docTypeId = 0
        private set

    @Transient
    private var matches: List<List<MatchDTO>>? = null

    @Transient
    private var feed: List<Feed>? = null

    @Transient
    private var videos: List<IndexVideo>? = null

    @Transient
    private var trends: List<Trend>? = null

    @Transient
    private var polls: List<Poll>? = null

    fun setFeed(feed: List<Feed>?) {
        this.feed = feed
    }

    fun setPolls(polls: List<Poll>?) {
        this.polls = polls
    }

    fun setTrends(trends: List<Trend>?) {
        this.trends = trends
    }

    fun setVideos(videos: List<IndexVideo>?) {
        this.videos = videos
    }

    fun setMatches(matches: List<List<MatchDTO>>?) {
        this.matches = matches
    }

    fun hasPolls(): Boolean = !(polls.isNullOrEmpty())

    fun unwrap(): List<DocTypable> {
        val infoList = ArrayList<DocTypable>()
        val docType = DocType.byId(docTypeId)
        val items: List<DocTypable>? = when (docType) {
            // Matches and videos collapse into a single block row, so a video section with four
            // videos unwraps to three rows: title, one gallery and button.
            DocType.MATCH -> matches?.let { if (it.isEmpty()) null else it }
                ?.let { list: List<List<MatchDTO>> ->
                    MatchesBlock(list)
                }?.let { listOf(it) }

            DocType.NEWS, DocType.MATERIAL, DocType.BLOG_POST -> feed?.let {
                if (it.isEmpty()) null else it
            }

            DocType.VIDEO, DocType.VIDEOGALLERY -> videos?.let { if (it.isEmpty()) null else it }
                ?.let { list: List<IndexVideo> ->
                    IndexVideoGallery(list)
                }?.let { listOf(it) }

            DocType.TREND -> trends?.let { if (it.isEmpty()) null else it }

            DocType.POLL -> polls?.let { if (it.isEmpty()) null else it }

            else -> null
        }
        // Empty lists were turned into null above, so hasItems is false for them and no title or
        // button is wrapped around nothing.
        val hasItems = items?.isNotEmpty() == true && infoList.addAll(items)
        if (hasItems && !title.isNullOrEmpty()) {
            infoList.add(0, SectionTitle(title, docType))
        }
        // A news section with a title, a button and three feeds gives five rows: the title first,
        // then the feeds, then the button. Match sections never get a button.
        if (hasItems && !buttonTitle.isNullOrEmpty() && docType != DocType.MATCH) {
            infoList.add(SectionButton(buttonTitle!!, docType))
        }
        return infoList
    }
}
