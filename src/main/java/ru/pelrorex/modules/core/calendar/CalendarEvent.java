package ru.pelrorex.modules.core.calendar;

import android.content.res.Resources;

/**
 * Контракт события записываемого в календарь устройства
 */
public interface CalendarEvent {
	/**
	 * Идентификатор события
	 * @return уникальный идентификатор события
	 */
	long getCalendarEventId();

	/**
	 * Начало события
	 * @return timestamp
	 */
	long getCalendarEventTimeStart();

	/**
	 * Конец события
	 * @return timestamp
	 */
	long getCalendarEventTimeEnd();

	/**
	 * Коротекий заголовок события
	 * @param resources ресурсы для локализации
	 * @return локализованная строка
	 */
	String getCalendarTitle(Resources resources);

	/**
	 * Описание события
	 * @param resources ресурсы для локализации
	 * @return локализованная строка
	 */
	String getCalendarDescription(Resources resources);

	/**
	 * Cached flag for whether the event is already in the device calendar; CalendarManager
	 * refreshes it only for MutableCalendarEvent implementations.
	 */
	boolean isInCalendar();
}
