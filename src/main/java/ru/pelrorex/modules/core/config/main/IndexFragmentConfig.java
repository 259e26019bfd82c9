/*
 * Gson-mapped holder for the list of index section configs, read from the JSON key "scheme"; the
 * list stays null when that key is absent.
 */
package ru.pelrorex.modules.core.config.main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@lombok.ToString
public class IndexFragmentConfig {
    @SerializedName("scheme")
    private List<IndexFragmentSectionConfig> indexFragmentSectionConfigs;

    public List<IndexFragmentSectionConfig> getIndexFragmentSectionConfigs() {
        return indexFragmentSectionConfigs;
    }
}
