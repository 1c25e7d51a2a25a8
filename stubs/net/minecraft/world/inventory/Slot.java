// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot
{
  public final Container container;
  public final int index;

  public Slot(Container container, int index, int x, int y)
  {
    this.container = container;
    this.index = index;
  }

  public ItemStack m_7993_() { return container.m_8020_(index); }

  public boolean m_6657_() { return !m_7993_().m_41619_(); }

  public void m_5852_(ItemStack stack)
  {
    container.m_6836_(index, stack);
    m_6654_();
  }

  public void m_6654_() { container.m_6596_(); }

  public int m_6641_() { return 64; }

  public boolean m_5857_(ItemStack stack) { return true; }

  /**
   * Does nothing here; Minecraft compares the counts and reports the crafted amount.
   */
  public void m_40234_(ItemStack stack, ItemStack original) {}

  public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
}
