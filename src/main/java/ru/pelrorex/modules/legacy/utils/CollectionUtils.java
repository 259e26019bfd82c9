package ru.pelrorex.modules.legacy.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.pelrorex.modules.utils.func.Func1;
import ru.pelrorex.modules.utils.func.Func2;
import ru.pelrorex.modules.utils.func.Predicate;

@SuppressWarnings({"WeakerAccess", "unused"})
@Deprecated
public class CollectionUtils {
	public static final int[] EMPTY_INT_ARRAY = new int[0];
	public static final long[] EMPTY_LONG_ARRAY = new long[0];
	public static final String[] EMPTY_STRING_ARRAY = new String[0];

	private static final Object[] EMPTY_ARRAY = new Object[0];

	// Returns a new mutable list on each call, so callers may add to it.
	public static <T> List<T> emptyList() {
		return new ArrayList<>(0);
	}

	public static <T> boolean emptyOrNull(T[] array) {
		return array == null || array.length == 0;
	}

	/**
	 * Returns true if the array contains elements
	 */
	/**
	 * Null or empty; the same test as emptyOrNull.
	 */
	public static <T> boolean isEmpty(T[] array) {
		return emptyOrNull(array);
	}

	public static <T> boolean isEmpty(Collection<T> c) {
		return emptyOrNull(c);
	}

	public static <T> boolean notEmpty(T[] array) {
		return !CollectionUtils.emptyOrNull(array);
	}

	public static <T> boolean emptyOrNull(Collection<T> c) {
		return c == null || c.isEmpty();
	}

	/**
	 * Returns true if the collection is not empty and not null
	 */
	public static <T> boolean notEmpty(Collection<T> c) {
		return !CollectionUtils.emptyOrNull(c);
	}

	public static <T> boolean notEmpty(Map m) {
		return m != null && !m.isEmpty();
	}

	// If count is larger than the array, all elements are taken. For example, a 3-element array
	// with count 5 gives 3 elements. A negative count throws when the destination array is
	// allocated.
	public static long[] takeFirst(long[] array, int count) {
		int min = Math.min(array.length, count);

		long[] destination = new long[min];
		System.arraycopy(array, 0, destination, 0, min);
		return destination;
	}

	// ArrayList's constructor only needs toArray() from the wrapper, so this avoids building an
	// intermediate list.
	public static <T> ArrayList<T> toArrayList(T[] array) {
		return new ArrayList<>(new ArrayWrapper<>(array));
	}

	// The returned empty list is immutable, unlike emptyList().
	public static <T> List<T> emptyIfNull(List<T> list) {
		return list != null ? list : Collections.emptyList();
	}

	// Null elements never match. The list itself must not be null.
	public static <T> int indexOf(List<T> list, int predefinedValue, Predicate<T> predicate) {
		for (int i = 0; i < list.size(); i++) {
			T t = list.get(i);
			if (t != null && predicate.apply(t)) {
				return i;
			}
		}

		return predefinedValue;
	}

	public static <T> T find(Collection<T> list, Predicate<T> predicate, T def) {
		if (list == null) {
			return def;
		}

		for (T t : list) {
			if (predicate.apply(t)) {
				return t;
			}
		}

		return def;
	}

	public static <T> T find(Collection<T> list, Predicate<T> predicate) {
		return find(list, predicate, null);
	}

	/**
	 * Бинарный поиск
	 *
	 * @param collection     список, в котором ведется поиск
	 * @param searchedKey    ключ ожидаемого элемента
	 * @param def            значение по умолчанию
	 * @param keyExtractor   функция получения ключа из элемента, список подготовлен, в порядке возрастания ключа!
	 */
	public static <T> T binarySeacrh(List<T> collection, int searchedKey, T def, Func2<T, Integer> keyExtractor) {
		// The list must be sorted by ascending key. A null element met while probing ends the
		// search with def.
		if (emptyOrNull(collection)) {
			return def;
		}

		for (int l = 0, r = collection.size(); l < r; ) {
			// This form keeps l + r from overflowing int. For example, l = 0 and r = 5 gives
			// middle 2. The range is half-open, [l, r).
			int middle = (r - l) / 2 + l;
			T middleItem = collection.get(middle);
			if (middleItem == null) {
				return def;
			}
			int currentKey = keyExtractor.call(middleItem);
			if (currentKey == searchedKey) {
				return middleItem;
			} else if (currentKey > searchedKey) {
				r = middle;
			} else {
				l = middle + 1;
			}
		}

		return def;
	}

	/**
	 * Фильтрует список
	 *
	 * @param list      список, в котором ведется поиск
	 * @param predicate отрицательный предикат удаляет элемент список. Положительный - нет.
	 */
	public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
		// With no predicate, the same list instance is returned rather than a filtered copy.
		if (predicate == null) {
			return list;
		}

		List<T> result = new ArrayList<>();
		if (notEmpty(list)) {
			for (T item : list) {
				// Null elements are always dropped, whatever the predicate would say.
				if (item == null) {
					continue;
				}

				if (predicate.apply(item)) {
					result.add(item);
				}
			}
		}

		return result;
	}

	/**
	 * Выполняеть действие над всеми элементами списка
	 *
	 * @param collection список для обхода
	 * @param func       действие над каждым элементом
	 */
	public static <T> T[] perform(T[] collection, Func1<T> func) {
		// Null elements are skipped, and func is never called with null. The same array is
		// returned.
		if (collection != null) {
			for (T item : collection) {
				if (item == null) {
					continue;
				}

				func.call(item);
			}
		}

		return collection;
	}

	/**
	 * Выполняеть действие над всеми элементами списка
	 *
	 * @param collection список для обхода
	 * @param func       действие над каждым элементом
	 */
	public static <T> List<T> perform(List<T> collection, Func1<T> func) {
		// Returns the same list instance, which allows chaining.
		if (notEmpty(collection)) {
			for (T item : collection) {
				if (item == null) {
					continue;
				}

				func.call(item);
			}
		}

		return collection;
	}

	/**
	 * Выполняеть действие над всеми элементами списка
	 *
	 * @param collection список для обхода
	 * @param func       действие над каждым элементом
	 */
	public static <T> void perform(Collection<T> collection, Func1<T> func) {
		if (notEmpty(collection)) {
			for (T item : collection) {
				if (item == null) {
					continue;
				}

				func.call(item);
			}
		}
	}

	/**
	 * Преобразует список элементов типа X в список элементов типа Y
	 *
	 * @param collection список элементов для конвертации
	 * @param func       функция преобразования элемента
	 * @return список элементов типа Y
	 */
	public static <X, Y> List<Y> convert(List<X> collection, Func2<X, Y> func) {
		// A null input gives a new empty mutable list.
		if (collection == null) {
			return emptyList();
		}

		List<Y> result = new ArrayList<>(collection.size());

		for (X x : collection) {
			Y y = func.call(x);
			// Null results are dropped, so the output can be shorter than the input and indexes
			// may not line up.
			if (y != null) {
				result.add(y);
			}
		}

		return result;
	}

	// Read-only view used only to hand the array to ArrayList. Mutators and queries return fixed
	// values and do not reflect the contents. Only size, isEmpty and toArray() use the array.
	private static class ArrayWrapper<T> implements Collection<T> {
		private final T[] array;

		public ArrayWrapper(T[] array) {
			this.array = array;
		}

		@Override
		public boolean add(T object) {
			return false;
		}

		@Override
		public boolean addAll(@NonNull Collection<? extends T> collection) {
			return false;
		}

		@Override
		public void clear() {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean contains(Object object) {
			return false;
		}

		@Override
		public boolean containsAll(@NonNull Collection<?> collection) {
			return false;
		}

		@Override
		public boolean isEmpty() {
			return array.length == 0;
		}

		@NonNull
		@Override
		public Iterator<T> iterator() {
			return null;
		}

		@Override
		public boolean remove(Object object) {
			return false;
		}

		@Override
		public boolean removeAll(@NonNull Collection<?> collection) {
			return false;
		}

		@Override
		public boolean retainAll(@NonNull Collection<?> collection) {
			return false;
		}

		@Override
		public int size() {
			return array.length;
		}

		@NonNull
		@Override
		public <T1> T1[] toArray(@NonNull T1[] array) {
			throw new UnsupportedOperationException();
		}

		@NonNull
		@Override
		public T[] toArray() {
			// Returns the wrapped array itself, not a copy.
			return array;
		}
	}
}
