/*
 * Stand-in for Realm's RealmQuery (see Realm.java in this folder): conditions on field paths,
 * joined by AND, with or() starting another group.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final List<?> source;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, List<?> source) {
        this.realm = realm;
        this.source = source;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        groups.get(groups.size() - 1).add(object -> {
            Object value = Realm.read(object, field);
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    if (test.test(item)) {
                        return true;
                    }
                }
                return false;
            }
            return test.test(value);
        });
        return this;
    }

    private static boolean same(Object value, Object expected) {
        if (value instanceof Number && expected instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) expected).doubleValue();
        }
        return value == null ? expected == null : value.equals(expected);
    }

    /**
     * A value whose type does not match the field's type finds nothing here, where Realm throws
     * IllegalArgumentException.
     */
    public RealmQuery<E> equalTo(String field, Object value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return add(field, v -> v instanceof Number && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmQuery<E> contains(String field, String value) {
        return add(field, v -> v != null && v.toString().contains(value));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // The results are a snapshot list: objects stored or deleted afterwards do not show,
        // unlike Realm's live, auto-updating results.
        RealmResults<E> results = new RealmResults<>(realm);
        for (Object object : source) {
            for (List<Predicate<Object>> group : groups) {
                if (group.stream().allMatch(p -> p.test(object))) {
                    results.add((E) object);
                    break;
                }
            }
        }
        if (sortField != null) {
            return results.sort(sortField, sortOrder);
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    public Number min(String field) {
        Number min = null;
        for (E object : findAll()) {
            Number value = (Number) Realm.read(object, field);
            if (value != null && (min == null || value.doubleValue() < min.doubleValue())) {
                min = value;
            }
        }
        return min;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> Comparator<T> comparator(String field, Sort order) {
        Comparator<T> c = Comparator.comparing(o -> (Comparable) Realm.read(o, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return order == Sort.DESCENDING ? c.reversed() : c;
    }
}
