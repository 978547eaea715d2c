/*
 * Builds a package fragment provider from a fixed set of package names. Each name's resource is
 * opened and, if present, loaded into a fragment. The fragments go into one provider, and shared
 * components built around that provider are then bound into every fragment.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class PackageFragmentProviderFactory implements ProviderFactory {
   public final PackageFragmentProvider createPackageFragmentProvider(StorageManager storageManager, ModuleDescriptor module, Iterable factories, ItemFilter filter, ExternalSupplier supplier, boolean flag) {
      // These getClass calls throw NullPointerException early when an argument is null;
      // storageManager is not checked.
      module.getClass();
      factories.getClass();
      filter.getClass();
      supplier.getClass();
      Set names = PackageNames.names;
      Iterable nameIterable = (Iterable)names;
      ArrayList fragments = new ArrayList<>();

      for(ClassName name : (Iterable<ClassName>)nameIterable) {
         ModuleRegistry.instance.getClass();
         InputStream stream = Visibility.openStream(ModuleRegistry.resourcePath(name));
         PackageFragment fragment;
         if(stream != null) {
            fragment = PackageFragmentLoader.load(name, storageManager, module, stream);
         } else {
            fragment = null;
         }

         if(fragment != null) {
            fragments.add(fragment);
         }
      }

      PackageFragmentProvider provider = new PackageFragmentProvider(fragments);
      PackageNode node = new PackageNode(storageManager, module);
      ModuleRegistry registry;
      FragmentComponents components = new FragmentComponents(storageManager, module, new ProviderSource(provider, (byte)17), new TypeConverters(module, node, registry = ModuleRegistry.instance), provider, factories, node, supplier, filter, registry.extensionRegistry, null, new Defaults(storageManager), 851968);

      // Binding has to follow construction of the provider and components, since the components
      // hold that provider; names whose resource is missing were already skipped.
      for(PackageFragment fragment : (ArrayList<PackageFragment>)fragments) {
         fragment.bind(components);
      }

      return provider;
   }
}
