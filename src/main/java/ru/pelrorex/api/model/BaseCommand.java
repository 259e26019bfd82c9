/*
 * Team model whose string tag id is parsed into a long on first use and then cached.
 */
package ru.pelrorex.api.model;

import ru.pelrorex.modules.utils.ObjectUtils;

public class BaseCommand {

    private String tagId;
    private String name;
    private String logo;

    /**
     * Transient, so Gson skips it. -1 means not parsed yet. A negative parse result is never
     * cached and is parsed again on every call.
     */
    private transient long tagIdValue = -1;

    public long getTagId() {
        if (tagIdValue < 0) {
            tagIdValue = ObjectUtils.toLong(tagId, 0L);
        }
        return tagIdValue;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
