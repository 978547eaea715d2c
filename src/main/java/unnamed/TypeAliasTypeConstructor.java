/*
 * Type constructor for a type alias. Parameters come from the alias descriptor, supertypes come
 * from its underlying type's constructor, and built-ins come from a descriptor lookup. It always
 * reports itself as denotable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasTypeConstructor implements TypeConstructorView {
   public final AliasDescriptor descriptor;

   public TypeAliasTypeConstructor(AliasDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public final List getParameters() {
      List parameters = this.descriptor.typeConstructorParameters;
      // Until typeConstructorParameters has been set, this reports an uninitialized property
      // instead of returning null.
      if (parameters != null) {
         return parameters;
      } else {
         ObfuscatedStateHelpers.throwUninitializedProperty("typeConstructorParameters");
         throw null;
      }
   }

   @Override
   public final Collection getSupertypes() {
      // Supertypes are taken from the underlying type, so an alias has the same supertypes as the
      // type it stands for.
      Collection supertypes = this.descriptor.getUnderlyingType().getConstructor().getSupertypes();
      return supertypes;
   }

   @Override
   public final BuiltInsHolder getBuiltIns() {
      return DescriptorLookup.builtInsOf(this.descriptor);
   }

   @Override
   public final boolean isDenotable() {
      return true;
   }

   @Override
   public final DeclarationRef getDeclarationDescriptor() {
      return this.descriptor;
   }

   @Override
   public final String toString() {
      // Renders as "[typealias Name]" using the descriptor's name.
      return "[typealias " + this.descriptor.getName().asString() + "]";
   }
}
