package ru.pelrorex.task.common;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.OurApps;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.apps.AppGroupItem;
import ru.pelrorex.ui.items.apps.AppItem;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.text.StringUtils;

/**
 * Loads the promoted-apps list and flattens it into UI items: standalone apps first, then
 * non-empty groups.
 */
public class LoadOurAppsTask extends TaskBase<List<Item>> {
    private SportsApi api;
    private AppPreferences preferences;

    @Inject
    public LoadOurAppsTask(SportsApi api, AppPreferences preferences) {
        this.api = api;
        this.preferences = preferences;
    }

    @Override
    protected BaseEvent<List<Item>> buildEvent() {
        return new Event();
    }

    @Override
    public List<Item> run(TaskContext context) throws Exception {
        // %1$s is the host and %2$s the language code, giving ".../data/ru/apps.json".
        String url = String.format("%1$s/s5o/docs/desktop/apps/data/%2$s/apps.json", "http://www.portal.example", "ru");
        Response<OurApps> response = api.getOurApps(url).execute();
        OurApps ourApps = response.body();

        return constructItems(ourApps);
    }

    private List<Item> constructItems(OurApps ourApps) {
        // The capacity is only a size hint; skipped apps and empty groups make the final list
        // shorter.
        List<Item> result = new ArrayList<>(ourApps.getMain().size() + ourApps.getGroups().size());

        for (OurApps.App app : ourApps.getMain()) {
            if (shouldSkip(app)) {
                continue;
            }

            result.add(new AppItem(app));
        }

        for (OurApps.AppGroup group : ourApps.getGroups()) {
            List<AppItem> items = new ArrayList<>(group.getApps().size());

            for (OurApps.App app : group.getApps()) {
                if (shouldSkip(app)) {
                    continue;
                }

                items.add(new AppItem(app));
            }

            // A group whose apps were all skipped is left out entirely rather than shown with no
            // entries.
            if (CollectionUtils.notEmpty(items)) {
                result.add(new AppGroupItem(group, items));
            }
        }

        return result;
    }

    /**
     * Skips apps with no link, and the entry whose bundle id is "ru.pelrorex".
     */
    private boolean shouldSkip(OurApps.App app) {
        return StringUtils.isEmpty(app.getLink())
            || StringUtils.notEmpty(app.getBundleId()) && app.getBundleId().equals("ru.pelrorex");
    }

    public static class Event extends BaseEvent<List<Item>> {}
}
