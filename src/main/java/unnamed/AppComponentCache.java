/*
 * Lazily creates one AppComponent and publishes it through instanceRef without locking. The
 * reference may hold nothing, an AppComponentProvider that supplies the component, or the finished
 * component. Once a component is stored, every later call returns it from the fast check at the
 * top.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AppComponentCache {
    public static final AtomicReference instanceRef = new AtomicReference(null);

    public static final AppComponent resolveInstance(Context context) {
        Object current = instanceRef.get();
        AppComponent component = current instanceof AppComponent ? (AppComponent) current : null;
        if (component == null) {
            AppComponent created = null;
            AtomicReference ref = instanceRef;
            // At most one component is built per call and it is reused across retries. If another
            // thread publishes first, the loop re-reads and returns that thread's component, and
            // this call's own result is dropped.
            while (true) {
                Object observed = ref.get();
                AppComponent observedComponent = observed instanceof AppComponent ? (AppComponent) observed : null;
                if (observedComponent == null) {
                    if (created == null) {
                        Context appContext = context.getApplicationContext();
                        // The source is chosen in this order: a provider already stored in
                        // instanceRef, then the application context if it is a provider, otherwise
                        // the default factory.
                        AppComponentProvider provider = observed instanceof AppComponentProvider ? (AppComponentProvider) observed : null;
                        if (provider != null) {
                            created = provider.create(appContext);
                        } else {
                            AppComponentProvider nextProvider = appContext instanceof AppComponentProvider ? (AppComponentProvider) appContext : null;
                            if (nextProvider != null) {
                                created = nextProvider.create(appContext);
                            } else {
                                created = DefaultComponentFactory.INSTANCE.create(appContext);
                            }
                        }
                    }
                    observedComponent = created;
                }
                // Retry the swap while the observed value is still current; otherwise read again.
                do {
                    if (ref.compareAndSet(observed, observedComponent)) {
                        return observedComponent;
                    }
                } while (ref.get() == observed);
            }
        }
        return component;
    }
}
