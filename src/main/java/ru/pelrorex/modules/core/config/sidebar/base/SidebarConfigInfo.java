/*
 * Gson-mapped label and icon for a sidebar item. The JSON gives resource names, and SidebarContext
 * later stores the resolved integer resource ids through the setters.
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
public class SidebarConfigInfo {

    @SerializedName("icon")
    private String iconName;
    @SerializedName("text")
    private String textName;

    /**
     * Holds 0 until SidebarContext.fillSidebarInfo resolves iconName through the ResourceMapper.
     */
    @Setter
    int iconRes;
    @Setter
    int textRes;

}
