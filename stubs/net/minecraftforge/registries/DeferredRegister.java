// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T>
{
  private final ForgeRegistries.Registry<T> registry;
  private final String modid;
  private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  private DeferredRegister(ForgeRegistries.Registry<T> registry, String modid)
  {
    this.registry = registry;
    this.modid = modid;
  }

  public static <B> DeferredRegister<B> create(ForgeRegistries.Registry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

  @SuppressWarnings("unchecked")
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier)
  {
    RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
    // A repeated name is kept here, unlike Forge, which throws on a duplicate name and on
    // registering after the registry event has fired.
    entries.put((RegistryObject<T>) object, supplier);
    return object;
  }

  public void register(IEventBus bus)
  {
    bus.addListener((ForgeRegistries.Register event) ->
    {
      if (event.registry() == registry)
      {
        entries.forEach((object, supplier) -> registry.register(object.name, object.value = supplier.get()));
      }
    });
  }
}
