/*
 * A read-only pair of ids, with Lombok generating getters, value equality, hashing and toString.
 */
package ru.pelrorex.modules.core.api.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TournamentFavoriteData {
    private long id;
    private long tagId;
}
