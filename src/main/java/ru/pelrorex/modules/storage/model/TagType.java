package ru.pelrorex.modules.storage.model;

public enum TagType {
    TEAM,
    PLAYER,
    TOURNAMENT,
    UNDEFINED;

    /**
     * Maps stored int codes to tags; 3 and any unlisted value give UNDEFINED.
     */
    public static TagType fromValue(int type) {
        TagType tagType;
        switch (type) {
            case 1:
                tagType = TEAM;
                break;
            case 2:
                tagType = PLAYER;
                break;
            case 4:
                tagType = TOURNAMENT;
                break;
            default:
                tagType = UNDEFINED;
                break;
        }
        return tagType;
    }
}
