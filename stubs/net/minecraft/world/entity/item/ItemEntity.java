// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ItemEntity(double x, double y, double z, ItemStack stack)
{
  /**
   * The level is ignored, and nothing is spawned into a world.
   */
  public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(x, y, z, stack); }

  @Override public String toString() { return stack + " at " + x + " " + y + " " + z; }
}
