/*
 * Answers class-binding lookups from one shared registry, built from defaults when the class
 * initializes.
 */
package app.registry;

import core.ClassBinding;
import core.Registry;

public abstract class TypeRegistry
{
   private static final Registry registry = new Registry(RegistryDefaults.create());

   public static ClassBinding forClass(final Class type)
   {
      return registry.lookup(type);
   }
}
