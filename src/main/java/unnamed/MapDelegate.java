/*
 * Property accessor bound to one MapPropertyImpl. getProperty and getOwner both return that same
 * object, and invoke reads a value by passing its argument to that object's get.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class MapDelegate extends PropertyBase implements PropertyAccessor {
    public final MapPropertyImpl this$0;

    public MapDelegate(MapPropertyImpl mapPropertyImpl) {
        this.this$0 = mapPropertyImpl;
    }

    @Override
    public final KProperty getProperty() {
        return this.this$0;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.this$0.get(obj);
    }

    @Override
    public final DeclarationContainer getOwner() {
        return this.this$0;
    }
}
