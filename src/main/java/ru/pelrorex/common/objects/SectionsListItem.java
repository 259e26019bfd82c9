/*
 * Holds one list row's title and a flag telling whether that row is a section header.
 */
package ru.pelrorex.common.objects;

public class SectionsListItem {

    public String title;
    public Boolean isSectionHeader;

    public SectionsListItem() {
    }

    public SectionsListItem(String title, Boolean isSectionHeader) {
        this.title = title;
        this.isSectionHeader = isSectionHeader;
    }

}
