package ru.pelrorex.modules.storage.model.match;

public enum TagType {
    TEAM(1, "team"),
    PLAYER(2, "player"),
    TOURNAMENT(4, "tournament"),
    STADIUM(5, "stadium"),
    ORGANISATION(6, "organization"),
    NTDF(8, "ntdf"),
    OTHER(0, "other");

    /**
     * The tag type id of the site API; a favourite tag's type is the same number.
     */
    private final int id;

    /**
     * The type's name in API parameters and analytics.
     */
    private final String value;

    TagType(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    /**
     * Maps stored int codes to tags; any unlisted value gives OTHER.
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
                tagType = byId(type);
                break;
        }
        return tagType;
    }

    public static TagType byId(int id) {
        for (TagType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return OTHER;
    }
}
