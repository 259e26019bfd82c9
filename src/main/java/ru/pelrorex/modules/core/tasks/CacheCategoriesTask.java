/*
 * Fetches the category list with a synchronous Retrofit call, stores it through CategoriesManager,
 * and returns it as the task result, which buildEvent wraps in an Event. A failed HTTP status or a
 * null or empty body throws NetworkException before anything is saved.
 */
package ru.pelrorex.modules.core.tasks;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.legacy.api.services.CoreApi;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

import timber.log.Timber;

public class CacheCategoriesTask extends TaskBase<List<Category>> {

	private CategoriesManager categoriesManager;
	private CoreApi api;

	@Inject
	public CacheCategoriesTask(CategoriesManager categoriesManager,
	                           CoreApi api) {
		this.categoriesManager = categoriesManager;
		this.api = api;
	}

	@Override
	protected BaseEvent<List<Category>> buildEvent() {
		BaseEvent<List<Category>> event = new Event();
		// The sticky flag is set here on each new event rather than by the Event class itself.
		event.setSticky(true);
		return event;
	}

	@Override
	public List<Category> run(TaskContext context) throws Exception {
		Response<List<Category>> response = api.getCategories().execute();
		// Example: a 200 response carrying an empty list still throws, and the message ends with
		// "code 200".
		if (!response.isSuccessful() || CollectionUtils.emptyOrNull((Collection) response.body())) {
			throw new NetworkException("Failed to update categories or response.body() was empty, code " + response.code());
		}

		// Saving happens only after both checks pass, so a bad response leaves the stored
		// categories as they were.
		categoriesManager.saveAll(response.body());

		Timber.d("Categories updated successfully.");
		return response.body();
	}

	public static class Event extends BaseEvent<List<Category>> {
	}
}
