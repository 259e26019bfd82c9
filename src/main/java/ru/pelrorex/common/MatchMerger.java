/*
 * Keeps one shared Match instance per id across successive loads and marks matches that have a
 * calendar event. setCalendarMatches records the set of calendar ids and flags matches already in
 * the cache. merge caches matches it has not seen before, flags those whose id is in the recorded
 * set, and returns cached instances in place of repeats. Both methods share the cache and the id
 * set, so a match is flagged whether the ids arrive before or after the match is loaded.
 */
package ru.pelrorex.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.pelrorex.domain.model.Match;
import ru.pelrorex.util.CollectionUtils;

public class MatchMerger {

    /**
     * Null until setCalendarMatches is first called; merge checks for null so it can run before
     * any ids are known.
     */
    private Set<Long> calendarMatchIds;

    /**
     * Maps a match id to the first instance seen for it; nothing here ever removes an entry.
     */
    private Map<Long, Match> cache = new HashMap<>(16);

    /**
     * Replaces the previous id set rather than adding to it, and never clears flags already set.
     * Only cached ids produce results, in array order: ids {5, 9} with only 9 cached return [match
     * 9].
     */
    public List<Match> setCalendarMatches(long[] calendarMatchIds) {
        Long[] boxedIds = CollectionUtils.box(calendarMatchIds);

        this.calendarMatchIds = new HashSet<>(Arrays.asList(boxedIds));

        List<Match> calendarMatches;
        Map<Long, Match> cache = this.cache;
        if (!cache.isEmpty()) {
            calendarMatches = new ArrayList<>(calendarMatchIds.length);
            for (Long id : boxedIds) {
                Match match = cache.get(id);
                if (match != null) {
                    match.setHasCalendarEvent(true);
                    calendarMatches.add(match);
                }
            }
        } else {
            // Before any merge there is nothing to flag, so an immutable empty list is returned.
            calendarMatches = Collections.emptyList();
        }

        return calendarMatches;
    }

    // Already cached matches are returned in place of the new instances with the same id.
    public List<Match> merge(List<Match> newMatches) {
        List<Match> allMatches;
        final Map<Long, Match> cache = this.cache;
        final Set<Long> calendarMatchIds = this.calendarMatchIds;
        boolean hasCalendarMatchIds = calendarMatchIds != null;
        Long matchId;
        Match storedMatch;

        // On the first load the caller's own list is returned as is; with a duplicate id in it,
        // both entries stay in the list but the cache keeps the later one.
        if (cache.isEmpty()) {
            allMatches = newMatches;

            for (Match newMatch : newMatches) {
                matchId = newMatch.getId();
                cache.put(matchId, newMatch);
                if (hasCalendarMatchIds && calendarMatchIds.contains(matchId)) {
                    newMatch.setHasCalendarEvent(true);
                }
            }
        } else {
            allMatches = new ArrayList<>(newMatches.size());

            for (Match newMatch : newMatches) {
                matchId = newMatch.getId();
                // A cached instance keeps its own fields and flag, and the data in the new
                // instance with that id is dropped.
                storedMatch = cache.get(matchId);
                if (storedMatch == null) {
                    storedMatch = newMatch;
                    cache.put(matchId, newMatch);
                    if (hasCalendarMatchIds && calendarMatchIds.contains(matchId)) {
                        newMatch.setHasCalendarEvent(true);
                    }
                }
                allMatches.add(storedMatch);
            }
        }
        return allMatches;
    }

}
