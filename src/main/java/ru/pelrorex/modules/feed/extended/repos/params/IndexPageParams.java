/*
 * Cache parameters with one private section name, which Lombok uses in equals and hashCode.
 */
package ru.pelrorex.modules.feed.extended.repos.params;

import lombok.EqualsAndHashCode;
import ru.pelrorex.modules.core.cache.Repository;

@EqualsAndHashCode
public class IndexPageParams implements Repository.CacheParams {

    private String sectionName;

}
