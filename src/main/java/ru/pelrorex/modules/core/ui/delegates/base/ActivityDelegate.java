package ru.pelrorex.modules.core.ui.delegates.base;

/**
 * Базовый класс для объектов-делегатов, которые путем композиции добавляют
 * новый функционал в активности.
 */
public class ActivityDelegate extends BaseDelegate {
}
