// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player
{
  public final Inventory inventory = new Inventory(this);
  public AbstractContainerMenu containerMenu;
  private final Level level;
  public BlockPos at;

  public Player(Level level) { this.level = level; }

  public Level m_20193_() { return level; }

  /**
   * Measured from at, which is set directly, not from the entity's position.
   */
  public double m_20275_(double x, double y, double z) { return (x - at.x()) * (x - at.x()) + (y - at.y()) * (y - at.y()) + (z - at.z()) * (z - at.z()); }
}
