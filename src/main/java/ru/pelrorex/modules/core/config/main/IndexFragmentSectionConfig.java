/*
 * Gson-mapped description of one index section: its name, and whether the JSON "default" flag
 * marks it as the default section.
 */
package ru.pelrorex.modules.core.config.main;

import com.google.gson.annotations.SerializedName;

@lombok.EqualsAndHashCode
@lombok.ToString
public class IndexFragmentSectionConfig {
    @SerializedName("default")
    private boolean defaultSection = false;
    private String name;

    public boolean isDefaultSection() {
        return defaultSection;
    }

    public String getName() {
        return name;
    }
}
