// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player
{
  public final Inventory inventory = new Inventory(this);
  public AbstractContainerMenu containerMenu;
  private final Level level;

  public Player(Level level) { this.level = level; }

  public Level m_20193_() { return level; }
}
