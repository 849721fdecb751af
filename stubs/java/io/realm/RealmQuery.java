/*
 * Stand-in for Realm's RealmQuery (see Realm.java). Conditions, distinct and sort apply in the
 * order they are called; fields are read through the models' realmGet$ methods.
 */
package io.realm;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.UnaryOperator;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> type;
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        realm.stored(type);
    }

    static Object value(Object object, String field) {
        try {
            Method getter = object.getClass().getMethod("realmGet$" + field);
            return getter.invoke(object);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Invalid query: field '" + field + "' not found");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private RealmQuery<E> filter(String field, Object expected, boolean equal) {
        steps.add(list -> {
            List<E> kept = new ArrayList<>();
            for (E object : list) {
                if (Objects.equals(value(object, field), expected) == equal) {
                    kept.add(object);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return filter(field, value, true);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, value, true);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return filter(field, value, false);
    }

    /** Conditions are joined by AND already. */
    public RealmQuery<E> and() {
        return this;
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String field) {
        steps.add(list -> {
            Set<Object> seen = new HashSet<>();
            List<E> kept = new ArrayList<>();
            for (E object : list) {
                if (seen.add(value(object, field))) {
                    kept.add(object);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> sort(String field) {
        steps.add(list -> {
            List<E> sorted = new ArrayList<>(list);
            sorted.sort(RealmResults.order(field, Sort.ASCENDING));
            return sorted;
        });
        return this;
    }

    /**
     * The result is a copy taken when findAll runs, so later writes do not show in it, unlike
     * Realm's live results.
     */
    public RealmResults<E> findAll() {
        List<E> result = new ArrayList<>(realm.stored(type));
        for (UnaryOperator<List<E>> step : steps) {
            result = step.apply(result);
        }
        return new RealmResults<>(realm, type, result);
    }
}
