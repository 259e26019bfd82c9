/*
 * Fixed list of advertised apps, each carrying an id, a name resource id, an icon resource id and
 * an outbound link, with getters for the last three.
 */
package ru.pelrorex.runners.sidebar.items;

public enum AppsAd {

    SV(0, 2131951811, 2131231488, "https://redirect.appmetrica.yandex.com/serve/601982130842601029"),
    BETTING_INSIDER(1, 2131951808, 2131231485,
            "https://redirect.appmetrica.yandex.com/serve/1178442871083111108"),
    SPORTSRU(2, 2131951810, 2131231487,
            "https://redirect.appmetrica.yandex.com/serve/25521370754528445");

    /**
     * Each id equals its constant's ordinal, 0 to 2, and no getter exposes it here.
     */
    private int id;
    private int nameRes;
    private int iconRes;
    private String link;

    AppsAd(int id, int nameRes, int iconRes, String link) {
        this.id = id;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.link = link;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLink() {
        return link;
    }
}
