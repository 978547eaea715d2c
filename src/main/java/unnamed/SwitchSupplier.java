/*
 * Each call to create returns a value picked by a fixed kind byte. Kinds 0 to 28 map to a state
 * holder, a factory, a serializer, a client, a scope or a constant, and any other kind, negative
 * ones included, yields Boolean.FALSE. Cases that call a constructor build a new object on every
 * call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

public final class SwitchSupplier implements Provider3 {
    public final byte kind;

    /**
     * The owner is not read; kind is fixed at 2, so create returns null.
     */
    public SwitchSupplier(SupplierOwner owner) {
        kind = 2;
    }

    @Override
    public Object create() {
        switch (kind) {
            case   0: return new StateHolder();
            case   1: {
                // Registers an initializer keyed by the StateViewModel class, then returns the
                // built factory.
                FactoryBuilder builder = new FactoryBuilder((byte) 2);
                ModelInitializer initializer = new ModelInitializer((byte) 24);
                builder.addInitializer(ClassRefs.factory.kotlinClass(StateViewModel.class), initializer);
                return builder.build();
            }
            // Kinds 2, 9, 16 and 18 return null, so callers that use those kinds must accept a
            // null result.
            case   2: return null;
            case   3: return new PanelState(PanelValue.Closed);
            case   4: {
                // The scope is configured with null before it is returned.
                TaskScope scope = ScopeUtils.create(ContextDefaults.base);
                ScopeUtils.configure(scope, null);
                return scope;
            }
            case   5: return new NetworkClient(new NetworkClientConfig());
            // Each serializer pairs a serial name string with its route singleton and an empty
            // annotation array.
            case   6: return new SingletonSerializer("tv.bribevik.feature.onboarding.OnboardingRoute", OnboardingRoute.INSTANCE, new Annotation[0]);
            case   7: return new DataCache();
            case   8: return ComponentDefaults.create();
            case   9: return null;
            case  10: return new ElementListSerializer(TextSerializer.INSTANCE);
            case  11: return StateFactory.mutable(Boolean.FALSE);
            case  12: return new SingletonSerializer("tv.bribevik.feature.settings.PlaylistsRoute", PlaylistsRoute.INSTANCE, new Annotation[0]);
            case  13: return new SingletonSerializer("tv.bribevik.feature.profiles.ProfilesRoute", ProfilesRoute.INSTANCE, new Annotation[0]);
            case  14: return StateFactory.mutable(Boolean.FALSE);
            case  15: return new EntryRegistry(new LinkedHashMap<>());
            case  16: return null;
            case  17: return new SingletonSerializer("tv.bribevik.feature.search.SearchRoute", SearchRoute.INSTANCE, new Annotation[0]);
            case  18: return null;
            case  19: return new SingletonSerializer("tv.bribevik.feature.movies.SeriesRoute", SeriesRoute.INSTANCE, new Annotation[0]);
            case  20: return new SingletonSerializer("tv.bribevik.feature.settings.SettingsRoute", SettingsRoute.INSTANCE, new Annotation[0]);
            case  21: return new StateStore();
            case  22: return new SingletonSerializer("tv.bribevik.feature.settings.StreamDiagnosticsRoute", StreamDiagnosticsRoute.INSTANCE, new Annotation[0]);
            // Kinds 23 and 25 return the same Boolean.FALSE as the default branch.
            case  23: return Boolean.FALSE;
            case  24: return new FloatState(0f);
            case  25: return Boolean.FALSE;
            case  26: return EmptyMarker.INSTANCE;
            case  27: return ConfigDefaults.get();
            case  28: return SettingsDefaults.shared.initial;
            default: return Boolean.FALSE;
        }
    }

    /**
     * Any byte is accepted here; its value is checked only in create.
     */
    public SwitchSupplier(byte kind) {
        this.kind = kind;
    }
}
