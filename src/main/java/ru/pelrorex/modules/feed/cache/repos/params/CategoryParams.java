/*
 * Holds one category id as cache parameters. Lombok generates equals and hashCode over that id, so
 * two instances with the same id compare equal.
 */
package ru.pelrorex.modules.feed.cache.repos.params;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import ru.pelrorex.modules.core.cache.Repository;

@EqualsAndHashCode
@RequiredArgsConstructor
public class CategoryParams implements Repository.CacheParams {

    public final long categoryId;

}
