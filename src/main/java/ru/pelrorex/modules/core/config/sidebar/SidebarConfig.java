/*
 * Gson-mapped root of the sidebar configuration: version and name strings, a header block, and the
 * ordered list of item configs. Keys missing from the JSON leave their fields null. SidebarContext
 * checks the item list for null, but initHeader expects the header to be present.
 */
package ru.pelrorex.modules.core.config.sidebar;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@lombok.EqualsAndHashCode
@lombok.ToString
public class SidebarConfig {
    @SerializedName("config_version")
    String configVersion;
    @SerializedName("config_name")
    String configName;
    @SerializedName("header")
    SidebarHeaderConfig sidebarHeaderConfig;
    @SerializedName("items")
    List<SidebarItemConfig> items;

    public String getConfigVersion() {
        return configVersion;
    }

    public String getConfigName() {
        return configName;
    }

    public SidebarHeaderConfig getSidebarHeaderConfig() {
        return sidebarHeaderConfig;
    }

    public List<SidebarItemConfig> getItems() {
        return items;
    }
}
