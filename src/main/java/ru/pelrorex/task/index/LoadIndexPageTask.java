/*
 * Loads the index page from SportsApi and turns each non-empty section it returns into an
 * IndexPageSectionContainer of UI items, collected in one IndexPageContainer. run makes one
 * blocking call, reads each section's doc type and hands the matching list (matches, feed, trends
 * or polls) to one create method, which converts it through the injected builders. Every create
 * method ends in buildSection, which attaches the section's title, doc type id and button title.
 * The result is delivered through Event, which buildEvent creates.
 */
package ru.pelrorex.task.index;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.IndexPageSection;
import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.api.model.Poll;
import ru.pelrorex.api.model.Trend;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.MatchBuilder;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;
import ru.pelrorex.ui.builders.index.PollsBuilder;
import ru.pelrorex.ui.builders.index.TrendsBuilder;
import ru.pelrorex.ui.items.TrendItem;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.items.index.IndexPageContainer;
import ru.pelrorex.ui.items.index.IndexPageSectionContainer;
import ru.pelrorex.ui.items.index.MatchGroup;
import ru.pelrorex.ui.items.polls.PollItem;

public class LoadIndexPageTask extends TaskBase<IndexPageContainer> {

    /**
     * Dependencies are set once by the injected constructor; run and the create methods only read
     * them.
     */
    private SportsApi api;
    private PollsBuilder pollsBuilder;
    private MatchBuilder matchBuilder;
    private TrendsBuilder trendsBuilder;
    private FeedItemBuilder feedItemBuilder;

    /**
     * Called by LoadIndexPageTask_Factory with one instance from each provider; the parameter
     * order (match before polls) differs from the field order below.
     */
    @Inject
    public LoadIndexPageTask(SportsApi api,
                             MatchBuilder matchBuilder,
                             PollsBuilder pollsBuilder,
                             TrendsBuilder trendsBuilder,
                             FeedItemBuilder feedItemBuilder) {
        this.api = api;
        this.pollsBuilder = pollsBuilder;
        this.matchBuilder = matchBuilder;
        this.trendsBuilder = trendsBuilder;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected BaseEvent<IndexPageContainer> buildEvent() {
        Event result = new Event();
        // Only this task's event is marked sticky; the poll tasks return plain events.
        result.setSticky(true);
        return result;
    }

    @Override
    public IndexPageContainer run(TaskContext context) throws Exception {
        // execute runs the request synchronously on the task's thread, and the body list is used
        // as returned.
        List<IndexPageSection> loadedSections = api.getIndexNewsPage(2).execute().body();
        IndexPageContainer result = new IndexPageContainer();

        for (IndexPageSection sectionData : loadedSections) {
            // Empty sections contribute nothing, so the result can hold fewer sections than the
            // response, with the remaining ones kept in server order.
            if (sectionData.isEmpty()) {
                continue;
            }

            List<Feed> feed = sectionData.getFeed();
            List<Poll> polls = sectionData.getPolls();
            List<Trend> trends = sectionData.getTrends();
            List<List<MatchDTO>> matches = sectionData.getMatches();
            // The id picks which one of the four lists above is used; the other three are ignored
            // for this section.
            DocType type = DocType.byId(sectionData.getDocTypeId());

            // A doc type with no case below adds no section. MATERIAL and BLOG_POST share the
            // plain feed path, and NEWS differs from it only by clearing the main flag first.
            switch (type) {
                case MATCH:
                    result.addSection(createMatchContainer(matches, sectionData));
                    break;
                case MATERIAL:
                case BLOG_POST:
                    result.addSection(createFeedSection(feed, sectionData));
                    break;
                case VIDEO:
                    result.addSection(createVideosContainer(feed, sectionData));
                    break;
                case TRENDS:
                    result.addSection(createTrendsContainer(trends, sectionData));
                    break;
                case POLL:
                    result.addSection(createPollsContainer(polls, sectionData));
                    break;
                case NEWS:
                    result.addSection(createNewsContainer(feed, sectionData));
                    break;
            }
        }

        return result;
    }

    /**
     * Keeps the server's grouping: each inner list becomes one MatchGroup sized to it. For
     * example, [[a, b], [c]] gives two groups holding 2 and 1 MatchItems, in the same order.
     */
    private IndexPageSectionContainer createMatchContainer(List<List<MatchDTO>> matches, IndexPageSection sectionData) {
        List<MatchGroup> groups = new ArrayList<>(matches.size());
        for (List<MatchDTO> list : matches) {
            MatchGroup group = new MatchGroup(list.size());
            for (MatchDTO matchDto : list) {
                Match match = matchBuilder.build(matchDto);
                // layout resource id of the match list item
                MatchItem item = new MatchItem(2130903253, match);
                group.add(item);
            }
            groups.add(group);
        }

        return buildSection(groups, sectionData);
    }

    private IndexPageSectionContainer createVideosContainer(List<Feed> feed, IndexPageSection sectionData) {
        // The whole feed list collapses into one gallery item, so a video section always has
        // exactly one item.
        FeedItem galleryItem = feedItemBuilder.buildVideoGallery(feed);
        return buildSection(Collections.singletonList(galleryItem), sectionData);
    }

    private IndexPageSectionContainer createFeedSection(List<Feed> feed, IndexPageSection sectionData) {
        List<FeedItem> items = feedItemBuilder.build(feed);
        return buildSection(items, sectionData);
    }

    private IndexPageSectionContainer createNewsContainer(List<Feed> feed, IndexPageSection sectionData) {
        // Clears the main flag on every entry before building, so the builder treats none as main;
        // this changes the Feed objects themselves, not copies.
        for (Feed f : feed) {
            if (f.isMain()) {
                f.setMain(false);
            }
        }

        List<FeedItem> items = feedItemBuilder.build(feed);
        return buildSection(items, sectionData);
    }

    private IndexPageSectionContainer createTrendsContainer(List<Trend> trends, IndexPageSection sectionData) {
        List<TrendItem> items = new ArrayList<>(trends.size());
        for (Trend t : trends) {
            items.add(trendsBuilder.build(t));
        }

        // Sorting happens after building, so TrendItem.COMPARATOR's order replaces the server's
        // trend order.
        Collections.sort(items, TrendItem.COMPARATOR);
        return buildSection(items, sectionData);
    }

    private IndexPageSectionContainer createPollsContainer(List<Poll> polls, IndexPageSection sectionData) {
        List<PollItem> items = new ArrayList<>(polls.size());
        for (Poll p : polls) {
            items.add(pollsBuilder.build(p));
        }

        return buildSection(items, sectionData);
    }

    /**
     * This is the shared tail of every create method: the item list is passed through unchanged,
     * and the header fields come straight from the section data.
     */
    private <T> IndexPageSectionContainer buildSection(List<T> items, IndexPageSection sectionData) {
        return new IndexPageSectionContainer<T>()
                .withItems(items)
                .withTitle(sectionData.getTitle())
                .withDocTypeId(sectionData.getDocTypeId())
                .withButtonTitle(sectionData.getButtonTitle());
    }

    public static class Event extends BaseEvent<IndexPageContainer> { }

}
