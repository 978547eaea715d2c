/*
 * Declares the two name-keyed calls a receiver answers; each takes a kotlin-reflect Name and
 * returns any object.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * The receiver a ModifierAdapter calls by name: kind 0 goes to invokeFirst, every other kind to
 * invokeSecond.
 */
public interface ModifierSource {
    Object invokeFirst(Name name);

    Object invokeSecond(Name name);
}
