/*
 * Value holding the persisted sidebar choice: the config item id plus, for dynamic rows, the
 * drawer row identifier, where -1 means none.
 */
package ru.pelrorex.util.sidebar;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class SidebarSelectedItem {

    private @NonNull
    long sidebarItemId;
    //in the case of the dynamic item
    private long sidebarAdapterId = -1;

    @ConstructorProperties("sidebarItemId")
    public SidebarSelectedItem(@NonNull long sidebarItemId) {
        this.sidebarItemId = sidebarItemId;
    }

    /**
     * Returns the row identifier when set, else the config id; for example (5, 12) gives 12 and
     * (5) gives 5.
     */
    public long getId() {
        return sidebarAdapterId == -1 ? sidebarItemId : sidebarAdapterId;
    }
}
