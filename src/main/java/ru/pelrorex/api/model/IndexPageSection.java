/*
 * Section of an index page. Title, document type and button label come from the parsed data, while
 * the feed, polls, trends and matches are transient fields that Gson skips and that are filled
 * afterwards through the setters.
 */
package ru.pelrorex.api.model;

import java.util.List;

import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.util.CollectionUtils;

public class IndexPageSection {

    private String title;
    private int docTypeId;
    private String buttonTitle;
    private transient List<Feed> feed;
    private transient List<Poll> polls;
    private transient List<Trend> trends;
    /**
     * A list of match lists; it counts as empty only by its outer list.
     */
    private transient List<List<MatchDTO>> matches;

    public int getDocTypeId() {
        return docTypeId;
    }

    public void setFeed(List<Feed> feed) {
        this.feed = feed;
    }

    public void setPolls(List<Poll> polls) {
        this.polls = polls;
    }

    public void setTrends(List<Trend> trends) {
        this.trends = trends;
    }

    public void setMatches(List<List<MatchDTO>> matches) {
        this.matches = matches;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public List<Trend> getTrends() {
        return trends;
    }

    public List<List<MatchDTO>> getMatches() {
        return matches;
    }

    public List<Poll> getPolls() {
        return polls;
    }

    public List<Feed> getFeed() {
        return feed;
    }

    /**
     * True only when CollectionUtils.isEmpty holds for all four lists, so a section with one poll
     * and nothing else is not empty. Title and button text play no part.
     */
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(feed) && CollectionUtils.isEmpty(polls)
                && CollectionUtils.isEmpty(trends) && CollectionUtils.isEmpty(matches);
    }
}
