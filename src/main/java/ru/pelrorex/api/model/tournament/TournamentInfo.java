/*
 * Extends BaseTournament with a tag id, sport id, logo and background URLs, and flags. The flags
 * use the nested Flag class, which holds only an int id. It is not the Flag type from the model
 * package that the team classes import.
 */
package ru.pelrorex.api.model.tournament;

import ru.pelrorex.api.model.BaseTournament;

public class TournamentInfo extends BaseTournament {
    private long tagId;
    private int sportId;
    private String logo;
    private String bgImage;
    private Flag[] flag;

    /**
     * @return Tag id
     */
    public long getTagId() {
        return tagId;
    }

    public int getSportId() {
        return sportId;
    }

    /**
     * @return Url логотипа
     */
    public String getLogo() {
        return logo;
    }

    /**
     * @return URL фонового изображения
     */
    public String getBgImage() {
        return bgImage;
    }

    /**
     * @return Массив флагов
     */
    public Flag[] getFlags() {
        return flag;
    }

    public static class Flag {
        private int flagId;

        public int getId() {
            return flagId;
        }
    }
}
