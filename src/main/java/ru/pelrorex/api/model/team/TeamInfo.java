/*
 * Describes one team: its ids, name, flag id, image URLs, stadium, trainers and matches. Trainer
 * and Match are nested value types. Match fills in the two command slots that BaseMatch declares,
 * both typed as MatchCommand. No constructor or setter exists, so each field keeps its default (0
 * or null) unless it is set from outside the class, for example by reflection.
 */
package ru.pelrorex.api.model.team;

import ru.pelrorex.api.model.BaseMatch;
import ru.pelrorex.api.model.Flag;
import ru.pelrorex.api.model.MatchCommand;
import ru.pelrorex.api.model.Stadium;

public class TeamInfo {
    private long id;
    private long tagId;
    private long sportId;
    private String name;
    private int flagId;
    private String bigLogo;
    private String bgImage;
    private Stadium stadium;
    private Trainer[] trainers;
    private Match[] matches;

    /**
     * @return Идентификатор
     */
    public long getId() {
        return id;
    }
    
    /**
     * @return Tag id
     */
    public long getTagId() {
        return tagId;
    }

    /**
     * @return Идентификатор вида спорта
     */
    public long getSportId() {
        return sportId;
    }

    /**
     * @return Название
     */
    public String getName() {
        return name;
    }

    /**
     * @return Flag id
     */
    public int getFlagId() {
        return flagId;
    }

    /**
     * Объект стадиона команды
     * @return Stadium
     */
    public Stadium getStadium() {
        return stadium;
    }

    /**
     * @return URL картинки с логотипом
     */
    public String getLogo() {
        return bigLogo;
    }

    /**
     * @return URL фонового изображения
     */
    public String getBgImage() {
        return bgImage;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller's changes to its elements
     * show up in this object; it is null when never set.
     */
    public Trainer[] getTrainers() {
        return trainers;
    }

    public Match[] getMatches() {
        return matches;
    }



    /**
     * Holds a trainer's name in two forms, the plain name and a Latin spelling, along with a photo
     * and an array of flags.
     */
    public static class Trainer {
        private Flag[] flag;
        private String name;
        private String nameLatin;
        private String photo;

        public String getName() {
            return name;
        }

        public String getLatinName() {
            return nameLatin;
        }

        public Flag[] getFlags() {
            return flag;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * Implements both command getters that BaseMatch declares, returning MatchCommand for each
     * side.
     */
    public static class Match extends BaseMatch<MatchCommand> {
        private MatchCommand command1;
        private MatchCommand command2;

        @Override
        public MatchCommand getCommand1() {
            return command1;
        }

        @Override
        public MatchCommand getCommand2() {
            return command2;
        }
    }
}
