/*
 * Callable reference that decides whether a service component is enabled. An explicit component
 * setting of 1 (enabled) answers true at once. The default setting 0 consults a shared cache, then
 * the manifest's service info, and stores the answer in the cache. Any other setting, such as
 * disabled, answers false without touching the cache.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

public final class ServiceEnabledFunction extends FunctionRef implements SuspendBlock{
    /**
     * Shared instance. The arity, owner, name and JVM signature describe
     * ServiceCache.isServiceEnabled, which takes a PackageManager and a ComponentName and returns
     * a boolean.
     */
    public static final ServiceEnabledFunction IS_SERVICE_ENABLED = new ServiceEnabledFunction(2, ServiceCache.class, "isServiceEnabled", "isServiceEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
            final PackageManager packageManager = (PackageManager) obj;
            final ComponentName componentName = (ComponentName) obj2;
            packageManager.getClass();
            componentName.getClass();
            final String tag = ServiceCache.TAG;
            boolean isServiceEnabled = false;
            final int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
            if (componentEnabledSetting != 0) {
                    if (componentEnabledSetting == 1) {
                            isServiceEnabled = true;
                            return Boolean.valueOf(isServiceEnabled);
                    }
            } else {
                    // The cache is locked only for the lookup and again for the store, never
                    // during the PackageManager call. Two threads that miss at the same time may
                    // therefore both query and both write.
                    synchronized (ServiceCache.CACHE) {
                            final Boolean cached = (Boolean) ServiceCache.CACHE.get(componentName);
                            if (cached != null) {
                                    isServiceEnabled = cached.booleanValue();
                                    return Boolean.valueOf(isServiceEnabled);
                            }
                    }
                    try {
                            // 512 is PackageManager.MATCH_DISABLED_COMPONENTS, so a disabled
                            // service is still returned and its manifest enabled value is read.
                            final ComponentInfo serviceInfo = packageManager.getServiceInfo(componentName, 512);
                            if (serviceInfo != null) {
                                    isServiceEnabled = serviceInfo.enabled;
                            }
                    } catch (PackageManager.NameNotFoundException cause) {
                            WorkLogger.get().error(ServiceCache.TAG, componentName.getClassName() + " could not be found in manifest", cause);
                    }
                    synchronized (ServiceCache.CACHE) {
                            ServiceCache.CACHE.put(componentName, Boolean.valueOf(isServiceEnabled));
                    }
                    return Boolean.valueOf(isServiceEnabled);
            }
            return Boolean.valueOf(isServiceEnabled);
    }

    public ServiceEnabledFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }


}
