/*
 * invoke receives all arguments in one array and lets reflection exceptions propagate to the
 * caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/** A reflective call with its arguments (kotlin-reflect's Caller). */
public interface Invocable {
    Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException;
}
