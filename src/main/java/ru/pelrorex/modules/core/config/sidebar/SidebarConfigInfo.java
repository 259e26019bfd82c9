/*
 * Text and icon of a sidebar item. The JSON gives resource names, which
 * SidebarContext.fillSidebarInfo maps through ResourceMapper and stores through the setters. Until
 * that runs, textRes and iconRes stay 0.
 */
package ru.pelrorex.modules.core.config.sidebar;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

@lombok.EqualsAndHashCode
@lombok.ToString
public class SidebarConfigInfo {
    @SerializedName("icon")
    private String iconName;
    @SerializedName("text")
    private String textName;
    @DrawableRes
    int iconRes;
    @StringRes
    int textRes;

    public String getIconName() {
        return iconName;
    }

    public String getTextName() {
        return textName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }
}
