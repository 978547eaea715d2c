/*
 * Suspendable two-argument block whose body is chosen by mode; modes 0 to 28 have their own cases
 * and any other value goes to the default branches. invoke builds a fresh instance through create
 * and runs it with UnitResult.INSTANCE, except for modes 2 and 9, which hand off to a
 * FocusRequestEffect of the same mode. invokeSuspend then either requests focus on the scope
 * (modes 8 and 27) or checks the resumed result and processes the scope, ignoring anything that
 * process throws. create copies the scope and mode into each new instance, so every instance made
 * from one block shares its scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendAction2 extends SuspendBlock implements Invocable2 {
    /**
     * Set by create to the first argument passed to invoke.
     */
    public Object receiver;
    public final byte mode;
    /**
     * Shared by every instance that create makes from this one; it is the object that
     * invokeSuspend processes or focuses.
     */
    public final ScopeHandle scope;

    public SuspendAction2(ScopeHandle scope, Continuation continuation, byte mode) {
        // The 2 and the continuation go straight to the base class; apart from receiver, mode and
        // scope are the only state this class adds.
        super(2, continuation);
        this.mode = mode;
        this.scope = scope;
    }


    @Override
    public Object invoke(Object receiver, Object continuation) {
        // Every call makes a new instance, so each run gets its own receiver field rather than
        // overwriting this one's.
        switch (mode) {
            case 0:
                // The new instance is cast back to SuspendAction2 because create is declared to
                // return a Continuation; runStep is given UnitResult.INSTANCE as the starting
                // result.
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 1:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 2:
                // The first-focus body runs as FocusRequestEffect (ComposeLambda's episodes panel / add-profile dialog).
                return new FocusRequestEffect(scope, (kotlin.coroutines.Continuation) continuation, (byte) 2).K(receiver, continuation);
            case 3:
                // Modes 3 to 8 take the same path as modes 0 and 1; how they differ is decided
                // only in invokeSuspend.
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 4:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 5:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 6:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 7:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 8:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 9:
                // The first-focus body runs as FocusRequestEffect (ComposeLambda's episodes panel / add-profile dialog).
                return new FocusRequestEffect(scope, (kotlin.coroutines.Continuation) continuation, (byte) 9).K(receiver, continuation);
            case 10:
                // Modes 10 to 28 again go through create and runStep; among them, only 27 requests
                // focus in invokeSuspend instead of processing the scope.
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 11:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 12:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 13:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 14:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 15:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 16:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 17:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 18:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 19:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 20:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 21:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 22:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 23:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 24:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 25:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 26:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 27:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
            case 28:
                return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
        }
        // Reached only by a mode with no case above, that is below 0 or above 28, because every
        // listed case returns; create turns such a mode into 29.
        return ((SuspendAction2) create((Continuation) continuation, receiver)).runStep(UnitResult.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object obj) {
        // Builds the per-call instance with the same scope, the given continuation and the mode
        // copied case by case; obj is stored as receiver after construction because the
        // constructor has no parameter for it.
        switch (mode) {
            case 0: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 0);
                action.receiver = obj;
                return action;
            }
            case 1: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 1);
                action.receiver = obj;
                return action;
            }
            // Mode 2 has no case here, so a create call with mode 2 falls to the default and
            // yields mode 29.
            case 3: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 3);
                action.receiver = obj;
                return action;
            }
            case 4: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 4);
                action.receiver = obj;
                return action;
            }
            case 5: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 5);
                action.receiver = obj;
                return action;
            }
            case 6: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 6);
                action.receiver = obj;
                return action;
            }
            case 7: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 7);
                action.receiver = obj;
                return action;
            }
            case 8: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 8);
                action.receiver = obj;
                return action;
            }
            // Mode 9 is likewise absent and would also yield mode 29.
            case 10: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 10);
                action.receiver = obj;
                return action;
            }
            case 11: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 11);
                action.receiver = obj;
                return action;
            }
            case 12: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 12);
                action.receiver = obj;
                return action;
            }
            case 13: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 13);
                action.receiver = obj;
                return action;
            }
            case 14: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 14);
                action.receiver = obj;
                return action;
            }
            case 15: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 15);
                action.receiver = obj;
                return action;
            }
            case 16: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 16);
                action.receiver = obj;
                return action;
            }
            case 17: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 17);
                action.receiver = obj;
                return action;
            }
            case 18: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 18);
                action.receiver = obj;
                return action;
            }
            case 19: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 19);
                action.receiver = obj;
                return action;
            }
            case 20: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 20);
                action.receiver = obj;
                return action;
            }
            case 21: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 21);
                action.receiver = obj;
                return action;
            }
            case 22: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 22);
                action.receiver = obj;
                return action;
            }
            case 23: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 23);
                action.receiver = obj;
                return action;
            }
            case 24: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 24);
                action.receiver = obj;
                return action;
            }
            case 25: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 25);
                action.receiver = obj;
                return action;
            }
            case 26: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 26);
                action.receiver = obj;
                return action;
            }
            case 27: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 27);
                action.receiver = obj;
                return action;
            }
            case 28: {
                SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 28);
                action.receiver = obj;
                return action;
            }
        }
        // Default for modes 2, 9 and any mode outside 0 to 28: the new instance always has mode
        // 29, which invokeSuspend handles in its default branch.
        SuspendAction2 action = new SuspendAction2(scope, continuation, (byte) 29);
        action.receiver = obj;
        return action;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Returns UnitResult.INSTANCE after the scope is processed, or
        // FocusRequestEffect.request's own result for modes 8 and 27.
        switch (mode) {
            case 0:
                // check runs outside the try, so anything it throws propagates and process is not
                // attempted for that result.
                ResultChecks.check(result);
                try {
                    // Any Throwable from process, errors included, is caught and dropped, so the
                    // block completes with UnitResult.INSTANCE whether processing succeeded or
                    // not.
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    // The catch only breaks out of the switch; nothing is logged or rethrown.
                    break;
                }
            // Modes 1 and 3 to 7 repeat mode 0's check-then-process steps unchanged.
            case 1:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 3:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 4:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 5:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 6:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 7:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 8:
                // The dialogs' first-focus effect (moved to FocusRequestEffect).
                return FocusRequestEffect.request(scope);
            // Modes 10 to 26 follow the same check-then-process steps as mode 0.
            case 10:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 11:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 12:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 13:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 14:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 15:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 16:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 17:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 18:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 19:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 20:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 21:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 22:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 23:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 24:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 25:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 26:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 27:
                // The dialogs' first-focus effect (moved to FocusRequestEffect).
                return FocusRequestEffect.request(scope);
            // Mode 28 also follows mode 0's steps.
            case 28:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
            // Mode 29, which create produces for unlisted modes, lands here, as does any instance
            // constructed directly with mode 2 or 9.
            default:
                ResultChecks.check(result);
                try {
                    ScopeHandle.process(scope);
                    break;
                } catch (Throwable th) {
                    break;
                }
        }
        // Shared exit for every processing branch; the focus-request branches have already
        // returned.
        return UnitResult.INSTANCE;
    }
}
