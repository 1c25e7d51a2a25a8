// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler
{
  private final ItemStack[] stacks;

  public ItemStackHandler() { this(1); }

  public ItemStackHandler(int size)
  {
    stacks = new ItemStack[size];
    Arrays.fill(stacks, ItemStack.f_41583_);
  }

  public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

  public void setStackInSlot(int slot, ItemStack stack)
  {
    stacks[slot] = stack;
    onContentsChanged(slot);
  }

  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
  {
    ItemStack existing = stacks[slot];
    if (stack.m_41619_() || !isItemValid(slot, stack) || !existing.m_41619_() && !ItemStack.m_150942_(stack, existing))
    {
      return stack;
    }
    int moved = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_());
    if (!simulate && moved > 0)
    {
      stacks[slot] = new ItemStack(stack.getItem(), existing.m_41613_() + moved);
      onContentsChanged(slot);
    }
    return new ItemStack(stack.getItem(), stack.m_41613_() - moved);
  }

  public ItemStack extractItem(int slot, int amount, boolean simulate)
  {
    ItemStack existing = stacks[slot];
    int taken = Math.min(amount, existing.m_41613_());
    if (taken <= 0)
    {
      return ItemStack.f_41583_;
    }
    if (!simulate)
    {
      stacks[slot] = new ItemStack(existing.getItem(), existing.m_41613_() - taken);
      onContentsChanged(slot);
    }
    return new ItemStack(existing.getItem(), taken);
  }

  public int getSlotLimit(int slot) { return 64; }

  public boolean isItemValid(int slot, ItemStack stack) { return true; }

  protected void onContentsChanged(int slot) {}

  /**
   * Writes one compound per filled slot under keys like slot0, unlike Forge's Items list with Slot
   * bytes and a Size entry, so saves don't match Forge's format.
   */
  public CompoundTag serializeNBT()
  {
    CompoundTag tag = new CompoundTag();
    for (int slot = 0; slot < stacks.length; slot++)
    {
      if (!stacks[slot].m_41619_())
      {
        tag.m_128365_("slot" + slot, stacks[slot].save(new CompoundTag()));
      }
    }
    return tag;
  }

  public void deserializeNBT(CompoundTag tag)
  {
    for (int slot = 0; slot < stacks.length; slot++)
    {
      stacks[slot] = ItemStack.of(tag.m_128469_("slot" + slot));
    }
  }
}
