/*
 * Names the kinds a searched tag can be and decodes the numeric kind.
 */
package ru.pelrorex.api.search;

public enum TagType {
    TEAM,
    PLAYER,
    TOURNAMENT,
    UNDEFINED;

    /**
     * Codes 1, 2 and 4 give TEAM, PLAYER and TOURNAMENT; any other, 0 and 3 included, gives
     * UNDEFINED.
     */
    public static TagType fromValue(int tagType) {
        switch (tagType) {
            case 1:
                return TEAM;
            case 2:
                return PLAYER;
            case 4:
                return TOURNAMENT;
            default:
                return UNDEFINED;
        }
    }
}
