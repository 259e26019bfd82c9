/*
 * Looks up calendar event ids in a UTC window anchored at a given date: withParams stores the
 * date, and run turns it into start and end epoch milliseconds for CalendarManager.getEventIds.
 * The ids come back as a long array through the nested Event.
 */
package ru.pelrorex.task.center;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.DateTimeUtils;

/**
 * Задача для получения идентификаторов событий календаря начиная с заданной даты.
 */
public class CalendarMatchesTask extends TaskBase<long[]> {
	private final CalendarManager manager;
	private Date date;

	@Inject
	public CalendarMatchesTask(CalendarManager manager) {
		this.manager = manager;
	}

	public CalendarMatchesTask withParams(Date date) {
		this.date = date;
		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}

	/**
	 * date must be set first, as date.getTime() is read directly. For a date at 15:30 UTC on day
	 * D, fromDay becomes 00:00 UTC of D and toDay 00:00 UTC of D+2, whatever the device time zone.
	 */
	@Override
	public long[] run(TaskContext context) throws Exception {
		// Вычисляем диапазон дат (два дня по UTC) для запроса
		Calendar fromDay = DateTimeUtils.startOfDay(date.getTime(), TimeZone.getTimeZone("UTC"));
		Calendar toDay = DateTimeUtils.addDays(fromDay, 2);
		return manager.getEventIds(fromDay.getTimeInMillis(), toDay.getTimeInMillis());
	}

	public static class Event extends BaseEvent<long[]> {
	}
}
