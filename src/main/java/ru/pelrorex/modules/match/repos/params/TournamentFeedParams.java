/*
 * Cache parameters for a tournament feed; Lombok's equals and hashCode depend only on tagId.
 */
package ru.pelrorex.modules.match.repos.params;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import ru.pelrorex.modules.core.cache.Repository;

/**
 * Параметры ленты турнира
 */
@EqualsAndHashCode
@RequiredArgsConstructor
public class TournamentFeedParams implements Repository.CacheParams {
	public final long tagId;
}
