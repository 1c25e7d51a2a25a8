// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.*;

public record StateDefinition<O, S>(S m_61090_)
{
  public static class Builder<O, S>
  {
    public final Map<Property<?>, Object> values = new LinkedHashMap<>();

    public Builder<O, S> m_61104_(Property<?>... properties)
    {
      for (Property<?> property : properties)
      {
        // A repeated property is overwritten here, where Minecraft rejects duplicates.
        values.put(property, property.values.get(0));
      }
      return this;
    }
  }
}
