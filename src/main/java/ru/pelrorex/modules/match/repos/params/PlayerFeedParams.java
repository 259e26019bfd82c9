/*
 * Cache parameters for a player feed; Lombok's equals and hashCode use only tagId, so equal tag
 * ids give equal parameters.
 */
package ru.pelrorex.modules.match.repos.params;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import ru.pelrorex.modules.core.cache.Repository;

/**
 * Параметры ленты игрока
 */
@EqualsAndHashCode
@RequiredArgsConstructor
public class PlayerFeedParams implements Repository.CacheParams {
	public final long tagId;
}
