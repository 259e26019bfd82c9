package ru.pelrorex.common.cache;

/**
 * перечисление возможных избранных данных
 */

public enum FavoriteType {
    TEAMS,
    PLAYERS,
    TOURNAMENTS_FOOTBALL,
    TOURNAMENTS_HOCKEY
}
