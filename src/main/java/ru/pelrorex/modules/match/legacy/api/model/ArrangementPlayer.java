/*
 * Player entry in a match line-up, holding identity, photo, substitution status, card and goal
 * counts, and an X/Y position. Setters let code fill it by hand, and the transient flags carry
 * UI-only state for best and worst player selection.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArrangementPlayer {

	private long playerId;
	private long tagId;
	private String name;
	@Nullable
	private String photo;
	private boolean replacement;
	private WasReplacedInfo wasReplaced;
	private int card;
	private int redCard;
	private int goal;
	private int positionX;
	private int positionY;

	/**
	 * These three fields are transient, so field-based serializers skip them; after parsing they
	 * start as false, false and null until set.
	 */
	private transient boolean best;
	private transient boolean worse;
	private transient String fullName;

	public long getId() {
		return playerId;
	}

	public long getTagId() {
		return tagId;
	}

	public String getName() {
		return name;
	}

	@Nullable
	public String getPhotoUrl() {
		return photo;
	}

	public boolean isReplacement() {
		return replacement;
	}

	/**
	 * The yellow-card count is stored in the field named card; the red-card count is separate.
	 */
	public int getYellowCard() {
		return card;
	}

	public int getRedCard() {
		return redCard;
	}

	public int getGoals() {
		return goal;
	}

	public int getPositionX() {
		return positionX;
	}

	public int getPositionY() {
		return positionY;
	}

	public void setName(String name) {
		this.name = name;
	}

	public WasReplacedInfo getWasReplacedInfo() {
		return wasReplaced;
	}

	public boolean isBest() {
		return best;
	}

	public void setBest(boolean best) {
		this.best = best;
	}

	public boolean isWorse() {
		return worse;
	}

	public void setWorse(boolean worse) {
		this.worse = worse;
	}

	public void setPlayerId(long playerId) {
		this.playerId = playerId;
	}

	public void setTagId(long tagId) {
		this.tagId = tagId;
	}

	public void setPhoto(@Nullable String photo) {
		this.photo = photo;
	}

	public void setReplacement(boolean replacement) {
		this.replacement = replacement;
	}

	public void setYellowCard(int card) {
		this.card = card;
	}

	public void setRedCard(int redCard) {
		this.redCard = redCard;
	}

	public void setGoal(int goal) {
		this.goal = goal;
	}

	public void setPositionX(int positionX) {
		this.positionX = positionX;
	}

	public void setPositionY(int positionY) {
		this.positionY = positionY;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * The label says SetUpPlayer and only the name and both coordinates are printed, which is
	 * enough to spot a player's place on the pitch in logs.
	 */
	@Override
	@NonNull
	public String toString() {
		return "SetUpPlayer {" +
				"playerName='" + name + '\'' +
				", positionX=" + positionX +
				", positionY=" + positionY +
				'}';
	}

	/**
	 * Carries no fields, so a parsed value only shows whether the replacement data was present or
	 * null.
	 */
	public static class WasReplacedInfo {
	}
}
