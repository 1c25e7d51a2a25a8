// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container
{
  public final Player f_35978_;
  /**
   * Main slots only; Minecraft also keeps armour and offhand slots.
   */
  public final ItemStack[] items = new ItemStack[36];

  public Inventory(Player player)
  {
    f_35978_ = player;
    Arrays.fill(items, ItemStack.f_41583_);
  }

  @Override public ItemStack m_8020_(int slot) { return items[slot]; }

  @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

  @Override public void m_6596_() {}
}
