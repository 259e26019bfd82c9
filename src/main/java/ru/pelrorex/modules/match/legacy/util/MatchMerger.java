/*
 * Keeps one Match instance per id across calls to merge. A call on an empty cache stores every
 * match by id and returns the given list itself. Later calls build a new list in which a match
 * whose id is already cached is replaced by the cached instance, and new ids are added to the
 * cache.
 */
package ru.pelrorex.modules.match.legacy.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.modules.match.legacy.api.model.Match;

public class MatchMerger {
    private Map<Long, Match> cache = new HashMap<>(16);

    public List<Match> merge(List<Match> matches) {
        final Map<Long, Match> cache = this.cache;
        List<Match> result;
        if (cache.isEmpty()) {
            for (Match match : matches) {
                Long id = match.getId();
                cache.put(id, match);
            }
            result = matches;
        } else {
            result = new ArrayList<Match>(matches.size());
            for (Match match : matches) {
                Long id = match.getId();
                Match cached = cache.get(id);
                if (cached == null) {
                    cache.put(id, match);
                } else {
                    // Within one later call, a repeated id also resolves to its first occurrence,
                    // because that occurrence was cached a moment earlier.
                    match = cached;
                }
                result.add(match);
            }
        }
        return result;
    }
}
