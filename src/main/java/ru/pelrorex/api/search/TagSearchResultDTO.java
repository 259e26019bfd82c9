/*
 * Mirrors a tag search response whose items come as a list of lists of tag records; only the first
 * inner list is handed out.
 */
package ru.pelrorex.api.search;

import java.util.List;

public class TagSearchResultDTO {
    private List<List<TagInfoDTO>> items;

    /**
     * An empty outer list makes get(0) throw IndexOutOfBoundsException, and a null one throws
     * NullPointerException.
     */
    public List<TagInfoDTO> getItems() {
        return items.get(0);
    }

    /**
     * One tag record; tagType is the raw number that TagType.fromValue converts.
     */
    public static class TagInfoDTO {
        private long id;
        private long tagId;
        private String tagName;
        private int tagType;
        private int sportId;
        private String logo;
        private int countryId;

        public long getId() {
            return id;
        }

        public long getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public int getTagType() {
            return tagType;
        }

        public int getSportId() {
            return sportId;
        }

        /**
         * Reads the field logo, so the data key is logo even though callers see a logo URL.
         */
        public String getLogoUrl() {
            return logo;
        }

        public int getCountryId() {
            return countryId;
        }
    }
}
