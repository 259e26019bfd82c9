/*
 * Gson-mapped sidebar header settings. It holds flags for auth and search, plus background and
 * logo resource names that SidebarContext.initHeader resolves into the two resource id fields.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SidebarHeaderConfig {

    @SerializedName("show_auth")
    private boolean showAuth;

    @SerializedName("show_search")
    private boolean showSearch;

    @SerializedName("background")
    private String backgroundName;
    @SerializedName("logo")
    private String logoName;

    /**
     * Stays 0 until SidebarContext.initHeader sets it from backgroundName.
     */
    @Setter
    private int backgroundResId;
    @Setter
    private int logoResId;
}
