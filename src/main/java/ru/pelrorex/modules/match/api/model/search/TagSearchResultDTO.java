/*
 * Holds the raw tag search response, whose items field is a list of lists of TagInfoDTO, and hands
 * out the first inner list. TagSearchResult is built from one TagInfoDTO.
 */
package ru.pelrorex.modules.match.api.model.search;

import java.util.List;

public class TagSearchResultDTO {
    private List<List<TagInfoDTO>> items;

    /**
     * Later inner lists are ignored. An empty outer list makes get(0) throw
     * IndexOutOfBoundsException, and a null items field throws NullPointerException.
     */
    public List<TagInfoDTO> getItems() {
        return items.get(0); // tags come wrapped in an outer list
    }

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

        public String getLogoUrl() {
            return logo;
        }

        public int getCountryId() {
            return countryId;
        }
    }
}
