// Stand-in for Forge's RecipeWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class RecipeWrapper implements Container
{
  private final ItemStackHandler inventory;

  /**
   * Takes only an ItemStackHandler, while Forge's accepts any IItemHandlerModifiable.
   */
  public RecipeWrapper(ItemStackHandler inventory) { this.inventory = inventory; }

  @Override public ItemStack m_8020_(int slot) { return inventory.getStackInSlot(slot); }

  @Override public void m_6836_(int slot, ItemStack stack) { inventory.setStackInSlot(slot, stack); }

  @Override public void m_6596_() {}
}
