/*
 * Lists the purchasable products, each tied to its store product id, with isForever marking the
 * one-time product. of() scans the constants linearly by exact id and returns null when none
 * matches.
 */
package ru.pelrorex.inapp;

/**
 * Доступные для покупки продукты
 */
public enum Purchase {
    FOR_MONTH("no_ads_april2015_2"),
    FOR_MONTH_OLD("disable_ads_for_a_month"),
    FOR_YEAR("noads_ru_pelrorex_1_year_550r"),
    FOREVER("noads_ru_pelrorex_forever_950r", true);

    public final String id;
    public final boolean isForever;

    Purchase(String id, boolean forever) {
        this.id = id;
        this.isForever = forever;
    }

    Purchase(String id) {
        this(id, false);
    }

    public static Purchase of(String id) {
        for (Purchase bill : values()) {
            if (bill.id.equals(id)) {
                return bill;
            }
        }
        return null;
    }
}
