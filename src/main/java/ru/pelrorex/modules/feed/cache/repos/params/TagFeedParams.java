/*
 * Cache parameters made of a tag id and a main-only flag. Lombok builds the two-argument
 * constructor and makes equality depend on both values.
 */
package ru.pelrorex.modules.feed.cache.repos.params;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import ru.pelrorex.modules.core.cache.Repository;

@EqualsAndHashCode
@RequiredArgsConstructor
public class TagFeedParams implements Repository.CacheParams {

    public final long tagId;
    public final boolean mainOnly;

}
