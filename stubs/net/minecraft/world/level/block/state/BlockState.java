// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraftforge.registries.*;

public record BlockState(Block m_60734_, Map<Property<?>, Object> values)
{
  /**
   * An absent property gives null here, unlike Minecraft, which throws.
   */
  @SuppressWarnings("unchecked")
  public <T> T m_61143_(Property<T> property) { return (T) values.get(property); }

  public <T, V extends T> BlockState m_61124_(Property<T> property, V value)
  {
    Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
    changed.put(property, value);
    return new BlockState(m_60734_, changed);
  }

  @Override public String toString() { return ForgeRegistries.BLOCKS.getKey(m_60734_) + values.toString(); }
}
