// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class ForgeRegistries
{
  public static final Registry<Block> BLOCKS = new Registry<>();
  public static final Registry<Item> ITEMS = new Registry<>();
  public static final Registry<BlockEntityType<?>> BLOCK_ENTITIES = new Registry<>();
  public static final Registry<MenuType<?>> CONTAINERS = new Registry<>();

  public static class Registry<T>
  {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation name, T value)
    {
      values.put(name, value);
      keys.put(value, name);
    }

    public void clear()
    {
      values.clear();
      keys.clear();
    }

    /**
     * An unknown name gives null here, while Forge gives the registry's default entry, such as air
     * for blocks.
     */
    public T getValue(ResourceLocation name) { return values.get(name); }

    public ResourceLocation getKey(T value) { return keys.get(value); }
  }

  public record Register(Registry<?> registry) {}
}
