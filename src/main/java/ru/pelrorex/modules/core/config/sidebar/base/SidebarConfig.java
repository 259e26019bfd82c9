/*
 * Gson-mapped root of the sidebar configuration. It holds a name, a version, a header section and
 * the list of item configs that SidebarContext validates, indexes and initialises.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SidebarConfig {

    @SerializedName("config_version")
    String configVersion;
    @SerializedName("config_name")
    String configName;

    @SerializedName("header")
    SidebarHeaderConfig sidebarHeaderConfig;

    List<SidebarItemConfig> items;
}
