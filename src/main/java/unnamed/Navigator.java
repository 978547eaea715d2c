/*
 * Base for navigators that work on a NavigatorState attached from outside, and state must be set
 * before getState, popBackStack or pushAll run. popBackStack finds an entry in the state's
 * back-stack list and asks the state to pop it. pushAll runs each entry through a transform bound
 * to this navigator and the options, passes the results through a filtered sequence and pushes
 * each one it yields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class Navigator
{
    public NavigatorState state;
    public boolean enabled;
    
    public NavDestination adjustExtras(final NavDestination destination) {
        return destination;
    }
    
    public abstract NavDestination createNavigator();
    
    /**
     * Returns the attached state. When state is null, Checks.error gets the message, and null is
     * returned if that call returns.
     */
    public final NavigatorState getState() {
        final NavigatorState state;
        if ((state = this.state) != null) {
            return state;
        }
        Checks.error("You cannot access the Navigator's state until the Navigator is attached");
        return null;
    }
    
    public boolean isPopAllowed() {
        return true;
    }
    
    /**
     * Precondition: entry must be in the current back stack. Otherwise StandardJSONParser.fail is
     * called with the entry and the whole list.
     */
    public void popBackStack(final NavBackStackEntry entry, final boolean saveState) {
        final List list = (List)this.getState().backStack.values.getValue();
        if (list.contains(entry)) {
            // Starting at list.size() makes the first previous() yield the top of the stack.
            final ListIterator listIterator = list.listIterator(list.size());
            NavBackStackEntry navBackStackEntry = null;
            // Walk back from the top of the stack until the requested entry is reached.
            while (this.isPopAllowed()) {
                navBackStackEntry = (NavBackStackEntry)listIterator.previous();
                if (Intrinsics.areEqual(navBackStackEntry, entry)) {
                    break;
                }
            }
            // isPopAllowed is checked before each step. A false on the first check leaves this
            // null and nothing is popped. A false partway through pops the last entry stepped over
            // rather than entry. With the default true, the walk always reaches entry, because
            // contains was checked.
            if (navBackStackEntry != null) {
                this.getState().pop(navBackStackEntry, saveState);
            }
            return;
        }
        StandardJSONParser.fail("popBackStack was called with ", entry, " which does not exist in back stack ", list);
    }
    
    /**
     * The BoundLambda carries this navigator and navOptions into the transform. The
     * FilteredSequence is built with false and a KeyMapper, and every element its iterator yields
     * is pushed onto the state one at a time.
     */
    public void pushAll(final List list, final NavOptions navOptions) {
        final ListItemSource source = new ListItemSource(list, (byte) 0);
        final BoundLambda transform = new BoundLambda(this, navOptions, (byte) 17);
        final TransformedIterable transformed = new TransformedIterable(source, transform);
        final KeyMapper keyMapper = new KeyMapper((byte) 12);
        final Iterator iterator = new FilteredSequence(transformed, false, keyMapper).iterator();
        while (true) {
            // Relies on FilteredSequence.iterator returning a FilteringIterator. Any other type
            // makes this cast throw ClassCastException.
            final FilteringIterator filtering = (FilteringIterator) iterator;
            if (!filtering.hasNext()) {
                return;
            }
            final NavBackStackEntry navBackStackEntry = (NavBackStackEntry) filtering.next();
            this.getState().push(navBackStackEntry);
        }
    }
}
