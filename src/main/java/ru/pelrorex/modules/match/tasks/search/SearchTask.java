/*
 * Runs a tag search for the trimmed query in two categories, football and then hockey, and joins
 * the hits into one list with football first. Only the first result block of each response is
 * used. Its items are filtered by tag type and flagged as favorite when their tag id matches a
 * favorite stored for that same category. withParams must be called before run, because run reads
 * the query field that withParams sets.
 */
package ru.pelrorex.modules.match.tasks.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.search.TagUniversalSearchResultDTO;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.entities.search.TagInfo;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.services.SearchApi;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class SearchTask extends TaskBase<ArrayList<TagInfo>> {
	private String query;
	/**
	 * Only items whose tag type appears in this set reach the result. build drops every other item
	 * before it creates a TagInfo.
	 */
	private int[] allowedTagTypes = new int[] {1, 2, 4};

	@Inject SearchApi api;
	@Inject FavoritesManager favManager;

	@Inject
	public SearchTask(SearchApi api, FavoritesManager favManager) {
		this.api = api;
		this.favManager = favManager;
	}

	/**
	 * Stores the trimmed query and returns this task, so the call can be chained with execution.
	 */
	public SearchTask withParams(String query) {
		this.query = StringUtils.trim(query);
		return this;
	}

	@Override
	protected BaseEvent<ArrayList<TagInfo>> buildEvent() {
		return new Event();
	}

	@Override
	public ArrayList<TagInfo> run(TaskContext context) throws Exception {
		// Joins the three tag-type names with a comma divider, giving the type filter that both
		// search calls send.
		String tagsTypes = StringUtils.concatThroughDivider(",", "team", "player", "tournament");

		// Both requests run synchronously and one after the other, so run takes at least as long
		// as the two calls together.
		TagUniversalSearchResultDTO[] footbalResults = api.search(query, tagsTypes, Categories.FOOTBALL.id).execute().body();
		TagUniversalSearchResultDTO[] hockeyResults = api.search(query, tagsTypes, Categories.HOCKEY.id).execute().body();

		ArrayList<TagInfo> allResults = new ArrayList<>();

		// An empty or missing response array adds nothing. For a non-empty array, only element 0
		// is read and any further blocks are ignored.
		if (CollectionUtils.notEmpty(footbalResults)) {
			TagUniversalSearchResultDTO footballResult = footbalResults[0];
			// Favorites are loaded per category, so a football item is matched only against
			// football favorites.
			List<Favorite> favorites = favManager.getFavorites(Categories.FOOTBALL.id);
			allResults.addAll(build(footballResult.getItems(), favorites));
		}

		if (CollectionUtils.notEmpty(hockeyResults)) {
			TagUniversalSearchResultDTO hockeyResult = hockeyResults[0];
			List<Favorite> favorites = favManager.getFavorites(Categories.HOCKEY.id);
			allResults.addAll(build(hockeyResult.getItems(), favorites));
		}

		return allResults;
	}

	/**
	 * Checks each item's tag type against allowedTagTypes, then scans the whole favorites list for
	 * a matching tag id, so the cost grows as items times favorites. An empty favorites list
	 * leaves every item non-favorite. The output keeps the input order, and its capacity is preset
	 * to the input size as an upper bound.
	 */
	private ArrayList<TagInfo> build(List<TagUniversalSearchResultDTO.TagInfoDTO> tagItems, List<Favorite> favorites) {
		ArrayList<TagInfo> resultList = new ArrayList<>(tagItems.size());

        for (TagUniversalSearchResultDTO.TagInfoDTO dto : tagItems) {
			if (CollectionUtils.contains(allowedTagTypes, dto.getTagType())) {
				boolean isFavorite = false;
				if (CollectionUtils.notEmpty(favorites)) {
					for (Favorite favorite : favorites) {
						if (dto.getTagId() == favorite.getTagId()) {
							isFavorite = true;
							break;
						}
					}
				}
				TagInfo tagInfo = new TagInfo(dto, isFavorite);
				// An item can pass the type filter and still be dropped if the TagInfo built from
				// it reports no tag type.
				if (tagInfo.getTagType() != null) {
					resultList.add(tagInfo);
				}
			}
        }

		return resultList;
	}

	/**
	 * Carries no fields of its own. It only gives this task's result a distinct event class.
	 */
	public static class Event extends BaseEvent<ArrayList<TagInfo>> {};
}
