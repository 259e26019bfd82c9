/*
 * Stores seven pieces of display text for a player popup, each behind a plain getter and setter
 * pair with no checks or conversion. Callers fill it field by field and read the values back, and
 * no field depends on another.
 */
package ru.pelrorex.modules.match.legacy.entities;

/**
 * Mutable view data for a player popup; every field is display text and may be null until set.
 */
public class PlayerPopUp {
    /**
     * CharSequence lets callers store styled text as well as plain strings without converting it
     * first.
     */
    private CharSequence name;
    private CharSequence age;
    private CharSequence height;
    private CharSequence weight;
    private CharSequence games;
    private CharSequence goals;
    private CharSequence goalPasses;

    public CharSequence getAge() {
        return age;
    }

    /**
     * Each setter keeps the reference it is given, so later edits to a mutable value such as a
     * StringBuilder show through the matching getter.
     */
    public void setAge(CharSequence age) {
        this.age = age;
    }

    public CharSequence getHeight() {
        return height;
    }

    public void setHeight(CharSequence height) {
        this.height = height;
    }

    public CharSequence getWeight() {
        return weight;
    }

    public void setWeight(CharSequence weight) {
        this.weight = weight;
    }

    public CharSequence getGames() {
        return games;
    }

    public void setGames(CharSequence games) {
        this.games = games;
    }

    public CharSequence getGoals() {
        return goals;
    }

    public void setGoals(CharSequence goals) {
        this.goals = goals;
    }

    public CharSequence getGoalPasses() {
        return goalPasses;
    }

    public void setGoalPasses(CharSequence goalPasses) {
        this.goalPasses = goalPasses;
    }

    public CharSequence getName() {
        return name;
    }

    public void setName(CharSequence name) {
        this.name = name;
    }
}
