// Stand-in for Forge's SlotItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot
{
  private final ItemStackHandler handler;

  public SlotItemHandler(ItemStackHandler handler, int index, int x, int y)
  {
    // Passes a null container, where Forge passes an empty SimpleContainer.
    super(null, index, x, y);
    this.handler = handler;
  }

  @Override public ItemStack m_7993_() { return handler.getStackInSlot(index); }

  @Override public void m_5852_(ItemStack stack) { handler.setStackInSlot(index, stack); }

  @Override public void m_6654_() {}

  @Override public int m_6641_() { return handler.getSlotLimit(index); }

  @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && handler.isItemValid(index, stack); }
}
