/*
 * Downloads the app list for a locale and turns it into UI items: first one AppItem per main app,
 * then one AppGroupItem per group, in response order. Apps with no link, or whose bundle id equals
 * this application's id, are left out, and a group left with no apps is dropped. The locale stays
 * null until withCountryCode sets it.
 */
package ru.pelrorex.modules.core.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.core.api.model.apps.OurApps;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.legacy.api.services.CoreApi;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.items.apps.AppGroupItem;
import ru.pelrorex.modules.core.ui.items.apps.AppItem;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class LoadOurAppsTask extends TaskBase<List<Item>> {

	private final CoreApi api;
	private final ApplicationConfig config;

	private String locale;

	@Inject
	public LoadOurAppsTask(CoreApi api, ApplicationConfig config) {
		this.api = api;
		this.config = config;
	}

	@Override
	protected BaseEvent<List<Item>> buildEvent() {
		return new Event();
	}

	@Override
	public List<Item> run(TaskContext context) throws Exception {
		Response<OurApps> response = api.getOurApps(locale).execute();
		return constructItems(response.body());
	}

	private List<Item> constructItems(OurApps ourApps) {
		// The capacity counts main apps plus groups, which is the most top-level items possible.
		// Skipped entries just leave part of it unused.
		List<Item> items = new ArrayList<>(ourApps.getMain().size() + ourApps.getGroups().size());

		for (OurApps.App item : ourApps.getMain()) {
			if (shouldSkip(item)) continue;

			items.add(new AppItem(item));
		}

		for (OurApps.AppGroup group : ourApps.getGroups()) {
			List<AppItem> groupItems = new ArrayList<>(group.getApps().size());

			for (OurApps.App item : group.getApps()) {
				if (shouldSkip(item)) continue;

				groupItems.add(new AppItem(item));
			}

			// Example: a group whose two apps are both skipped yields an empty list here, so no
			// group item is added for it.
			if (CollectionUtils.notEmpty(groupItems)) {
				AppGroupItem groupItem = new AppGroupItem(group, groupItems);
				items.add(groupItem);
			}
		}

		return items;
	}

	protected boolean shouldSkip(OurApps.App app) {
		// Example: when config.getAppId() is "a.b", an app with a link and bundle id "a.b" is
		// skipped, while an app with a link and no bundle id is kept.
		return StringUtils.emptyOrNull(app.getLink()) || (StringUtils.notEmpty(app.getBundleId()) && app.getBundleId().equals(config.getAppId()));
	}

	public LoadOurAppsTask withCountryCode(String countryCode) {
		// Example: "RU" becomes "ru". countryCode must not be null.
		this.locale = countryCode.toLowerCase();
		return this;
	}

	public static class Event extends BaseEvent<List<Item>> {
	}
}
