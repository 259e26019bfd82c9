/*
 * Cache parameters made of a category id and a blog name. Both fields are public and mutable, and
 * Lombok uses both in equals and hashCode.
 */
package ru.pelrorex.modules.feed.cache.repos.params;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import ru.pelrorex.modules.core.cache.Repository;

@EqualsAndHashCode
@AllArgsConstructor
public class PostsParams implements Repository.CacheParams {

    public long categoryId;
    public String blogName;

}
