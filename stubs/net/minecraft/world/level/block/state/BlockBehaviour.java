// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour
{
  public static class Properties
  {
    public static Properties m_60939_(Material material) { return new Properties(); }

    /**
     * Ignores strength, unlike Minecraft, which stores it as hardness and resistance.
     */
    public Properties m_60978_(float strength) { return this; }
  }
}
