/*
 * Fetches the index page for a category and turns it into an IndexPageContainer of typed sections.
 * run first requests the section list, by link when the category has one and by id otherwise. It
 * then maps each non-empty section to a container through the builder that matches its doc type,
 * and adds the containers in server order. withParams must set the category before run, since run
 * reads it straight away. buildEvent wraps the result in a sticky Event.
 */
package ru.pelrorex.modules.feed.extended.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.Poll;
import ru.pelrorex.modules.feed.api.model.Trend;
import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection;
import ru.pelrorex.modules.feed.extended.ui.items.index.IndexPageContainer;
import ru.pelrorex.modules.feed.extended.ui.items.index.IndexPageSectionContainer;
import ru.pelrorex.modules.feed.extended.ui.items.index.MatchGroup;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.feed.ui.builders.PollsBuilder;
import ru.pelrorex.modules.feed.ui.builders.TrendsBuilder;
import ru.pelrorex.modules.feed.ui.items.PollItem;
import ru.pelrorex.modules.feed.ui.items.TrendItem;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.api.model.MatchDTO;
import ru.pelrorex.modules.match.ui.builders.MatchBuilder;
import ru.pelrorex.modules.match.ui.items.MatchItem;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.text.StringUtils;

public class LoadIndexPageTask extends TaskBase<IndexPageContainer> {

    private ExtendedFeedApi api;
    private MatchBuilder matchBuilder;
    private PollsBuilder pollsBuilder;
    private TrendsBuilder trendsBuilder;
    private FeedItemBuilder feedItemBuilder;
    /**
     * Set only through withParams. If it is left null, run fails on the first getLink call.
     */
    private Category category;

    @Inject
    public LoadIndexPageTask(ExtendedFeedApi api, MatchBuilder matchBuilder, PollsBuilder pollsBuilder,
                             TrendsBuilder trendsBuilder, FeedItemBuilder feedItemBuilder) {
        super();
        this.api = api;
        this.pollsBuilder = pollsBuilder;
        this.matchBuilder = matchBuilder;
        this.trendsBuilder = trendsBuilder;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected BaseEvent<IndexPageContainer> buildEvent() {
        LoadIndexPageTask.Event event = new LoadIndexPageTask.Event();
        event.setSticky(true);
        return event;
    }

    /**
     * Returns this so that it can be chained, as in task.withParams(category) and then run. A
     * second call replaces the category.
     */
    public LoadIndexPageTask withParams(Category category) {
        this.category = category;
        return this;
    }

    @Override
    public IndexPageContainer run(TaskContext ctx) throws Exception {
        List<IndexPageSection> loadedSections;
        // The link wins over the id: a category with a non-empty link is never fetched by id. The
        // request runs synchronously inside run through execute().
        if (!StringUtils.isEmpty(category.getLink())) {
            loadedSections = api.getIndexNewsPageByLink(category.getLink()).execute().body();
        } else {
            loadedSections = api.getIndexNewsPageById(category.getId()).execute().body();
        }

        IndexPageContainer result = new IndexPageContainer();

        // Each non-empty section adds exactly one container. Empty sections add nothing, so the
        // result can hold fewer sections than were loaded.
        for (IndexPageSection indexPageSection : loadedSections) {
            if (indexPageSection.isEmpty()) {
                continue;
            }

            List<Feed> feed = indexPageSection.getFeed();
            List<Poll> polls = indexPageSection.getPolls();
            List<Trend> trends = indexPageSection.getTrends();
            List<List<MatchDTO>> matches = indexPageSection.getMatches();
            DocType docType = DocType.byId(indexPageSection.getDocTypeId());
            // There is no default branch, so a doc type not listed here silently adds no section.
            switch (docType) {
                case NEWS:
                    result.addSection(createNewsContainer(feed, indexPageSection));
                    break;
                case POLL:
                    result.addSection(createPollsContainer(polls, indexPageSection));
                    break;
                // Materials and blog posts share one path: the plain feed builder, with no changes
                // to the items.
                case MATERIAL:
                case BLOG_POST:
                    result.addSection(createFeedSection(feed, indexPageSection));
                    break;
                case VIDEO:
                    result.addSection(createVideosContainer(feed, indexPageSection));
                    break;
                case TRENDS:
                    result.addSection(createTrendsContainer(trends, indexPageSection));
                    break;
                case MATCH:
                    result.addSection(createMatchContainer(matches, indexPageSection));
            }
        }
        return result;
    }

    /**
     * Keeps the server's grouping. For example, matches [[a, b], [c]] give two MatchGroups holding
     * 2 and 1 MatchItems, all with the index page match view type.
     */
    private IndexPageSectionContainer createMatchContainer(List<List<MatchDTO>> matches, IndexPageSection indexPageSection) {
        List<MatchGroup> result = new ArrayList<>(matches.size());
        for (List<MatchDTO> item : matches) {
            MatchGroup group = new MatchGroup(item.size());
            for (MatchDTO dto : item) {
                Match match = matchBuilder.build(dto);
                group.add(new MatchItem(MatchItem.VIEW_TYPE_INDEX_PAGE_MATCH, match));
            }
            result.add(group);
        }
        return buildSection(result, indexPageSection);
    }

    /**
     * The whole feed list becomes one video gallery item, so this section always holds exactly one
     * item.
     */
    private IndexPageSectionContainer createVideosContainer(List<Feed> feed, IndexPageSection indexPageSection) {
        Item item = feedItemBuilder.buildVideoGallery(feed);
        return buildSection(Collections.singletonList(item), indexPageSection);
    }

    private IndexPageSectionContainer createFeedSection(List<Feed> feed, IndexPageSection indexPageSection) {
        List<Item> items = feedItemBuilder.build(feed);
        return buildSection(items, indexPageSection);
    }

    private IndexPageSectionContainer createNewsContainer(List<Feed> feed, IndexPageSection indexPageSection) {
        // This changes the loaded Feed objects themselves. It has to run before
        // feedItemBuilder.build, because the builder reads the main flag.
        for (Feed item : feed) {
            if (item.isMain()) {
                // в api новостное превью может быть основным, но в индекс странице такого быть не должно
                item.setMain(false);
            }
        }
        List<Item> items = feedItemBuilder.build(feed);
        return buildSection(items, indexPageSection);
    }

    /**
     * Trends are built in server order and then re-sorted with TrendItem.COMPARATOR, so the
     * displayed order comes from the comparator and not from the response.
     */
    private IndexPageSectionContainer createTrendsContainer(List<Trend> trends, IndexPageSection indexPageSection) {
        List<TrendItem> result = new ArrayList<>(trends.size());
        for (Trend trend : trends) {
            TrendItem item = trendsBuilder.build(trend);
            result.add(item);
        }
        Collections.sort(result, TrendItem.COMPARATOR);
        return buildSection(result, indexPageSection);
    }

    /**
     * Polls keep the server order, one PollItem per Poll.
     */
    private IndexPageSectionContainer createPollsContainer(List<Poll> polls, IndexPageSection indexPageSection) {
        List<PollItem> result = new ArrayList<>(polls.size());
        for (Poll poll : polls) {
            result.add(pollsBuilder.build(poll));
        }
        return buildSection(result, indexPageSection);
    }

    /**
     * Every section container gets its title, doc type id and button title from the loaded
     * section. The items list is passed in as it is, and the return type is the raw container
     * type.
     */
    private <T> IndexPageSectionContainer buildSection(List<T> items, IndexPageSection indexPageSection) {
        return new IndexPageSectionContainer<T>()
                .withItems(items)
                .withTitle(indexPageSection.getTitle())
                .withDocTypeId(indexPageSection.getDocTypeId())
                .withButtonTitle(indexPageSection.getButtonTitle());
    }

    /**
     * Result event for this task. buildEvent creates a new instance on each call and marks it
     * sticky.
     */
    public static class Event extends BaseEvent<IndexPageContainer> {

    }
}
