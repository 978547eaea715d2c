/*
 * Menu event naming a group to create. The name is required non-null at construction, and equality
 * and hashing use only the name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MenuCreateGroup implements MenuEvent {
    public final String name;
    
    public MenuCreateGroup(final String name) {
        // A null name throws a NullPointerException here, which keeps hashCode and toString from
        // failing later.
        name.getClass();
        this.name = name;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof MenuCreateGroup && Intrinsics.areEqual(this.name, ((MenuCreateGroup)o).name));
    }
    
    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
    
    @Override
    public final String toString() {
        return Assertions.concat("MenuCreateGroup(name=", this.name, ")");
    }
}
