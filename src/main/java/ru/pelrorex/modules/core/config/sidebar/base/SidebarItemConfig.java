/*
 * Gson-mapped config for one sidebar entry. It holds an id, a type, an optional runner name and an
 * optional adapter name, label info, selection flags and a free data string. SidebarContext uses
 * hasRunner and hasAdapter to decide which factories to call, then stores the built IRunner and
 * SidebarAdapter through the setters.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.utils.text.StringUtils;

@Getter
@EqualsAndHashCode
@ToString
public class SidebarItemConfig {

    public enum Type {
        @SerializedName("static")
        STATIC,
        @SerializedName("dynamic")
        DYNAMIC,
        @SerializedName("decoration/divider")
        DIVIDER,
        @SerializedName("decoration/spacing")
        SPACING
    }

    private long id;

    /**
     * Used when the JSON omits a type. The serialized names map "static", "dynamic",
     * "decoration/divider" and "decoration/spacing" to the constants.
     */
    private Type type = Type.STATIC;

    @SerializedName("runner")
    private String runnerName;

    private SidebarConfigInfo info;

    @SerializedName("adapter")
    private String adapterName;

    private boolean selectable = true;

    @SerializedName("default")
    private boolean defaultItem = false;

    private String data;

    @Setter
    private IRunner runnerClass;
    @Setter
    private SidebarAdapter adapterClass;

    public boolean hasRunner() {
        return !StringUtils.isEmpty(runnerName);
    }

    public boolean hasAdapter() {
        return !StringUtils.isEmpty(adapterName);
    }

    boolean hasInfo() {
        return info != null;
    }

    /**
     * Matches an action against either name. For example, "news" matches an item with runner
     * "news" or adapter "news". An empty or missing name never matches, because the has-checks
     * guard the equals calls.
     */
    public boolean canHandle(String action) {
        return (hasRunner() && runnerName.equals(action)) || (hasAdapter() && adapterName.equals(action));
    }
}
