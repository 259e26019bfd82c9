/*
 * Backend stand-in (stubs/backend): the areas of the site API that the stand-in serves, one class each.
 * An area helper adds its class here.
 */
package ru.pelrorex.backend;

import java.util.List;

import ru.pelrorex.backend.areas.CommentsArea;
import ru.pelrorex.backend.areas.CoreArea;
import ru.pelrorex.backend.areas.DonationsArea;
import ru.pelrorex.backend.areas.ExtrasArea;
import ru.pelrorex.backend.areas.FeedArea;
import ru.pelrorex.backend.areas.MatchArea;
import ru.pelrorex.backend.areas.MatchCenterArea;
import ru.pelrorex.backend.areas.Notifications;
import ru.pelrorex.backend.areas.OlympicsArea;
import ru.pelrorex.backend.areas.ProfileArea;
import ru.pelrorex.backend.areas.StatusesArea;
import ru.pelrorex.backend.areas.SettingsArea;
import ru.pelrorex.backend.areas.TagsArea;
import ru.pelrorex.backend.areas.UserArea;
import ru.pelrorex.backend.areas.WebPagesArea;

public final class Areas {

    public static final List<Area> ALL = List.of(
            new UserArea(),
            new CoreArea(),
            new FeedArea(),
            new MatchCenterArea(),
            new MatchArea(),
            new Notifications(),
            new WebPagesArea(),
            new CommentsArea(),
            new DonationsArea(),
            new ProfileArea(),
            new StatusesArea(),
            new TagsArea(),
            new SettingsArea(),
            new ExtrasArea(),
            new OlympicsArea());

    private Areas() {
    }
}
