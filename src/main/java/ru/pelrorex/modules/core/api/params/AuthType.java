package ru.pelrorex.modules.core.api.params;

public enum AuthType {
    MAIL("mail", "Sports.ru", "sportsru"),
    VK("vk", "ВКонтакте", "vkontakte"),
    FACEBOOK("fb", "Facebook", "facebook"),
    GOOGLE("g+", "Google+", "google"),
    /** Not known yet (no one signed in, or the state is still loading). */
    UNKNOWN("", "", "");

    public final String code;
    public final String displayName;
    public final String regName;

    AuthType(String code, String displayName, String regName) {
        this.code = code;
        this.displayName = displayName;
        this.regName = regName;
    }

    /** The name analytics reports the sign-in way under (the one registration uses). */
    public String getAnalyticsName() {
        return regName;
    }

    /**
     * Returns null when no type has the given code, including for a null code; callers must check
     * before use.
     */
    public static AuthType findByCode(String code) {
        for (AuthType type : values()) {
            // Comparison is case-sensitive, so "VK" does not match the "vk" code.
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
