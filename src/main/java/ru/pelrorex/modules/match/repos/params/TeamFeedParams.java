/*
 * Cache parameters for a team feed; Lombok's generated equals and hashCode combine tagId,
 * categoryId and the matches array.
 */
package ru.pelrorex.modules.match.repos.params;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.match.api.model.team.TeamInfo;

/**
 * Параметры ленты команды
 */
@EqualsAndHashCode
@RequiredArgsConstructor
public class TeamFeedParams implements Repository.CacheParams {
	public final long tagId;
	public final long categoryId;
	/**
	 * Lombok compares and hashes this array element by element (Arrays.deepEquals and
	 * deepHashCode), not by reference.
	 */
	public final TeamInfo.Match[] matches;
}
