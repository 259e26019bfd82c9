/*
 * A read-only holder with no setters or constructor arguments. Its fields stay null, or zero for
 * the counts, unless reflection-based deserialization fills them.
 */
package ru.pelrorex.modules.olympics.model;

import java.util.List;

/**
 * A country's Olympic results: its medals and its events, day by day.
 */
public class TeamData {

    private Medals medals;
    private List<ScheduleData> calendar;

    public Medals getMedals() {
        return medals;
    }

    public List<ScheduleData> getCalendar() {
        return calendar;
    }

    public static class Medals {

        private int gold;
        private int silver;
        private int bronze;
        /**
         * The total is kept as given, not summed from the three counts.
         */
        private int total;

        public int getGold() {
            return gold;
        }

        public int getSilver() {
            return silver;
        }

        public int getBronze() {
            return bronze;
        }

        public int getTotal() {
            return total;
        }
    }
}
