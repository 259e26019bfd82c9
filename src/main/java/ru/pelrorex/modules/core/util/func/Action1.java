package ru.pelrorex.modules.core.util.func;

/**
 * Представляет 1-арный обобщенный action, который ничего не возвращает
 *
 * @param <T> the first argument type
 */
public interface Action1<T> {
}
