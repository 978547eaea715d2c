/*
 * Three-argument composable lambda whose tag chooses between two behaviours over one callback. Tag
 * 0 builds a CreatedItem from a String, an int and a boolean and passes it to the callback. Any
 * other tag renders AppBar with a remembered ScreenCallbackAction that wraps the callback.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenActionLambda implements ComposableFunction2 {
    public final byte tag;
    public final cg3 callback;

    public ScreenActionLambda(cg3 callback, byte b) {
        this.tag = b;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.tag;
        Unit unit = Unit.INSTANCE;
        cg3 target = this.callback;
        switch (b) {
            case 0:
                String str = (String) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                // A null string throws NullPointerException here, before any CreatedItem is built
                // or the callback runs.
                str.getClass();
                ((wf2) target).b(new CreatedItem(intValue, str, booleanValue));
                return unit;
            default:
                eq3 scope = (eq3) obj;
                Composer composer = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope.getClass();
                // composer.S gets the low bit of the flags and whether bits 0 and 4 differ from
                // exactly 16. For example, flags 16 give false and flags 17 give true for that
                // second argument. When S returns false, the group is skipped.
                if (composer.S(1 & intValue2, (intValue2 & 17) != 16)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.feature.profiles.ProfilesScreen.<anonymous>.<anonymous>.<anonymous> (ProfilesScreen.kt:118)");
                    }
                    boolean changed = composer.f(target);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only when composer.f reports the callback changed or
                    // the slot is still empty. Otherwise AppBar gets the same instance on every
                    // recomposition.
                    if (changed || remembered == OperationConstants.DEFAULT_OP_CODE) {
                        ScreenCallbackAction action = new ScreenCallbackAction(target, (byte) 25);
                        composer.updateRememberedValue(action);
                        remembered = action;
                    }
                    // The remembered value is cast to Refresher, so anything else stored in that
                    // slot would throw ClassCastException.
                    AppBar.render((Refresher) remembered, composer, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
