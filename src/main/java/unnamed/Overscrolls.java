/*
 * Supplies overscroll support for a composable UI. It provides a static composition-local holding
 * the overscroll configuration, a modifier step that appends an OverscrollElement, and a
 * composable function that remembers an EdgeOverscrollEffect built from the current configuration.
 */
package unnamed;

public abstract class Overscrolls
{
    public static final LocalOverscrollConfiguration overscrollFactory;

    static {
        final OverscrollConfigProvider overscrollFactory2 = new OverscrollConfigProvider((byte)23);
        overscrollFactory = new LocalOverscrollConfiguration(overscrollFactory2);
    }

    /**
     * Returns the given chain with a new OverscrollElement appended.
     */
    public static final ContinueState overscrollModifier(final ContinueState continueState) {
        return continueState.then(new OverscrollElement());
    }

    /**
     * Returns null when the local configuration is null. startGroup and endGroup wrap both exits,
     * so the composer's groups stay balanced. The effect is rebuilt from the configuration's four
     * values only when the configuration changed or nothing was remembered yet; otherwise the
     * stored instance is reused across recompositions.
     */
    public static final EdgeOverscrollEffect rememberOverscrollEffect(GroupComposer composer) {
        composer.startGroup(282942128);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("androidx.compose.foundation.rememberOverscrollEffect (Overscroll.kt:343)");
        }
        final Object consume = composer.consume(Overscrolls.overscrollFactory);
        final OverscrollConfig overscrollConfig = (OverscrollConfig)consume;
        if (overscrollConfig == null) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
            composer.endGroup(false);
            return null;
        }
        final boolean changed = composer.changed(overscrollConfig);
        final Object rememberedValue = composer.rememberedValue();
        Object o;
        if (changed || rememberedValue == ComposerSlots.EMPTY) {
            o = new EdgeOverscrollEffect(overscrollConfig.first, overscrollConfig.second, overscrollConfig.third, overscrollConfig.fourth);
            composer.updateRememberedValue(o);
        }
        else {
            o = rememberedValue;
        }
        final EdgeOverscrollEffect o2 = (EdgeOverscrollEffect)o;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        composer.endGroup(false);
        return o2;
    }
}
