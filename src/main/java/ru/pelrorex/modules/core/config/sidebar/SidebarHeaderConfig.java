/*
 * Gson-mapped sidebar header: a show-search flag plus background and logo resource names.
 * backgroundResId and logoResId have no JSON keys. SidebarContext.initHeader fills them by mapping
 * the names through ResourceMapper, so they read 0 until init has run.
 */
package ru.pelrorex.modules.core.config.sidebar;

import com.google.gson.annotations.SerializedName;

@lombok.EqualsAndHashCode
@lombok.ToString
public class SidebarHeaderConfig {
    @SerializedName("show_search")
    private boolean showSearch;
    @SerializedName("background")
    private String backgroundName;
    @SerializedName("logo")
    private String logoName;
    private int backgroundResId;
    private int logoResId;

    public boolean isShowSearch() {
        return showSearch;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public String getLogoName() {
        return logoName;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }
}
