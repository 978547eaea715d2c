/*
 * Describes an element by its container, module, qualified name and an attributes map.
 */
package unnamed;

import java.util.Map;

public interface DescriptorProvider {
    ClassContainer getContainer();
    ModuleDescriptor2 getModule();
    ClassName getFqName();

    Map getAttributes();
}
