/*
 * Gson-mapped root of the main-screen layout: the JSON array under "scheme" becomes a list of
 * section configs. There is no setter, so only deserialization fills the list, and equality, hash
 * code and text form all derive from that single list.
 */
package ru.pelrorex.modules.core.config.main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainConfig {
    /**
     * Stays null when the JSON lacks a "scheme" key; equals and hashCode handle that null
     * explicitly.
     */
    @SerializedName("scheme")
    private List<MainScreenSectionConfig> mainScreenSectionConfigs;

    public List<MainScreenSectionConfig> getMainScreenSectionConfigs() {
        return mainScreenSectionConfigs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MainConfig)) {
            return false;
        } else {
            MainConfig other = (MainConfig) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                List<MainScreenSectionConfig> this$mainScreenSectionConfigs = this.getMainScreenSectionConfigs();
                List<MainScreenSectionConfig> other$mainScreenSectionConfigs = other.getMainScreenSectionConfigs();
                // Two configs whose lists are both null are equal. Otherwise List.equals compares
                // elements in order, so the same sections in a different order are unequal.
                if (this$mainScreenSectionConfigs == null) {
                    if (other$mainScreenSectionConfigs != null) {
                        return false;
                    }
                } else if (!this$mainScreenSectionConfigs.equals(other$mainScreenSectionConfigs)) {
                    return false;
                }

                return true;
            }
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof MainConfig;
    }

    @Override
    public int hashCode() {
        int result = 1;
        List<MainScreenSectionConfig> $mainScreenSectionConfigs = this.getMainScreenSectionConfigs();
        // A null list hashes to 59 (1*59+0); otherwise the result is 59 plus the list's hash.
        result = result * 59 + ($mainScreenSectionConfigs == null ? 0 : $mainScreenSectionConfigs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MainConfig(mainScreenSectionConfigs=" + this.getMainScreenSectionConfigs() + ")";
    }
}
