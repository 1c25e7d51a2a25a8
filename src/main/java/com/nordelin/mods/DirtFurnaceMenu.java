/*
 * Builds the container shown for a furnace. It holds three slots bound directly to the entity's
 * item handlers, then 27 player inventory slots and 9 hotbar slots, so the last 36 indices are
 * always the player's. A shift-click in m_7648_ first offers a player stack to any furnace slot
 * that accepts it, through tryShiftItem. If none accepts it, the stack moves between the main
 * inventory and the hotbar, and furnace stacks move into the player's 36 slots. shiftItemStack
 * does the moving: it first tops up matching stacks and then fills empty slots.
 */
package com.nordelin.mods;

import com.nordelin.mods.registry.ModRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.SlotItemHandler;

public class DirtFurnaceMenu extends AbstractContainerMenu
{
  public final DirtFurnaceEntity furnace;
  
  public DirtFurnaceMenu(int id, Level level, BlockPos at, Inventory playerInventory)
  {
    super(ModRegistry.DIRT_FURNACE_MENU.get(), id);
    
    // Looks up the furnace by position in the given level, and orElseThrow makes construction fail
    // if no DirtFurnaceEntity is there.
    furnace = ModRegistry.DIRT_FURNACE_BLOCK.get().getEntity(level, at).orElseThrow();
    
    // These are added first, so the furnace slots take menu indices 0 to 2 in input, fuel and
    // output order.
    m_38897_(new SlotItemHandler(furnace.handlers[DirtFurnaceEntity.SLOT_INPUT], 0, 56, 17));
    m_38897_(new SlotItemHandler(furnace.handlers[DirtFurnaceEntity.SLOT_FUEL], 0, 56, 53));
    m_38897_(new SlotItemHandler(furnace.handlers[DirtFurnaceEntity.SLOT_OUTPUT], 0, 116, 35));
  
    playerInventorySlots(playerInventory, 9, 84);
    playerHotBarSlots(playerInventory, 9, 142);
  }
  
  protected void playerInventorySlots(Inventory playerInventory, int x, int y)
  {
    for (int yy = 0; yy < 3; yy++)
    {
      for (int xx = 0; xx < 9; xx++)
      {
        // The player inventory index 9 + column + row*9 skips hotbar indices 0 to 8, and slots are
        // 18 pixels apart. For example, row 2, column 3 is index 30, placed at x+54, y+36.
        m_38897_(new Slot(playerInventory, 9 + xx + yy * 9, x + xx * 18, y + yy * 18));
      }
    }
  }
  
  protected void playerHotBarSlots(Inventory playerInventory, int x, int y)
  {
    for (int i = 0; i < 9; i++)
    {
      m_38897_(new Slot(playerInventory, i, x + i * 18, y));
    }
  }
  
  @Override
  public boolean m_6875_(Player pPlayer)
  {
    BlockPos at = furnace.m_58899_();
    // The menu stays valid only while the same entity object is at the position and the m_20275_
    // value to the block centre is at most 64.
    return furnace.m_58904_().m_7702_(at) == furnace && pPlayer.m_20275_(at.m_123341_() + .5, at.m_123342_() + .5, at.m_123343_() + .5) <= 64;
  }
  
  @Override
  public ItemStack m_7648_(Player playerIn, int slotIndex)
  {
    ItemStack originalStack = ItemStack.f_41583_;
    Slot slot = this.f_38839_.get(slotIndex);
    int numSlots = this.f_38839_.size();
    
    // With 39 slots, indices 0 to 2 are the furnace, 3 to 29 the main inventory and 30 to 38 the
    // hotbar. A player stack that no furnace slot accepts moves between the main inventory and the
    // hotbar, and a furnace stack may go anywhere in 3 to 38.
    if (slot.m_6657_())
    {
      ItemStack stackInSlot = slot.m_7993_();
      originalStack = stackInSlot.m_41777_();
      
      //First try to shift items from the player inventory into the furnace slots
      if (slotIndex >= numSlots - 36 && tryShiftItem(stackInSlot, numSlots))
      {
        //already moved into a furnace slot
      }
      
      else if (slotIndex >= numSlots - 36 && slotIndex < numSlots - 9)
      {
        if (!shiftItemStack(stackInSlot, numSlots - 9, numSlots))
        {
          return ItemStack.f_41583_;
        }
      }
      else if (slotIndex >= numSlots - 9 && slotIndex < numSlots)
      {
        if (!shiftItemStack(stackInSlot, numSlots - 36, numSlots - 9))
        {
          return ItemStack.f_41583_;
        }
      }
      else if (!shiftItemStack(stackInSlot, numSlots - 36, numSlots))
      {
        return ItemStack.f_41583_;
      }
      
      // stackInSlot is the slot's own stack and was shrunk in place by the moves, so the slot is
      // then cleared or updated to match.
      slot.m_40234_(stackInSlot, originalStack);

      if (stackInSlot.m_41613_() <= 0)
      {
        slot.m_5852_(ItemStack.f_41583_);
      }
      else
      {
        slot.m_6654_();
      }
      
      // Returns empty when no item moved, and otherwise returns the copy taken before moving.
      if (stackInSlot.m_41613_() == originalStack.m_41613_())
      {
        return ItemStack.f_41583_;
      }
      slot.m_142406_(playerIn, stackInSlot);
    }
    return originalStack;
  }
  
  protected boolean shiftItemStack(ItemStack stackToShift, int start, int end)
  {
    boolean changed = false;
    // The merge pass runs only for stackable items, and unstackable ones go straight to the
    // empty-slot pass.
    if (stackToShift.m_41753_())
    {
      for (int slotIndex = start; stackToShift.m_41613_() > 0 && slotIndex < end; slotIndex++)
      {
        Slot slot = this.f_38839_.get(slotIndex);
        ItemStack stackInSlot = slot.m_7993_();
        
        if (!stackInSlot.m_41619_() && canStacksMerge(stackInSlot, stackToShift))
        {
          int resultingStackSize = stackInSlot.m_41613_() + stackToShift.m_41613_();
          // The limit is the smaller of the item's maximum stack size and the slot's own limit.
          int max = Math.min(stackToShift.m_41741_(), slot.m_6641_());
          
          if (resultingStackSize <= max)
          {
            stackToShift.m_41764_(0);
            stackInSlot.m_41764_(resultingStackSize);
            slot.m_6654_();
            changed = true;
          }
          else if (stackInSlot.m_41613_() < max)
          {
            // A partial merge: with max 64, a slot holding 50 and 20 to shift, the slot becomes 64
            // and 20 - 14 = 6 remain.
            stackToShift.m_41764_(stackToShift.m_41613_() - (max - stackInSlot.m_41613_()));
            stackInSlot.m_41764_(max);
            slot.m_6654_();
            changed = true;
          }
        }
      }
    }
    if (stackToShift.m_41613_() > 0)
    {
      for (int slotIndex = start; stackToShift.m_41613_() > 0 && slotIndex < end; slotIndex++)
      {
        Slot slot = this.f_38839_.get(slotIndex);
        ItemStack stackInSlot = slot.m_7993_();
        
        // Each empty slot gets a copy capped at max. For example, with 20 to shift and max 16, the
        // slot receives 16 and 4 remain for later slots.
        if (stackInSlot.m_41619_())
        {
          int max = Math.min(stackToShift.m_41741_(), slot.m_6641_());
          stackInSlot = stackToShift.m_41777_();
          stackInSlot.m_41764_(Math.min(stackToShift.m_41613_(), max));
          stackToShift.m_41764_(stackToShift.m_41613_() - stackInSlot.m_41613_());
          slot.m_5852_(stackInSlot);
          slot.m_6654_();
          changed = true;
        }
      }
    }
    return changed;
  }
  
  protected boolean tryShiftItem(ItemStack stackToShift, int numSlots)
  {
    // Furnace slots are the indices below numSlots - 36. Each slot that accepts the stack through
    // m_5857_ is tried on its own, and the first that takes any items ends the search.
    for (int index = 0; index < numSlots - 36; ++index)
    {
      Slot slot = this.f_38839_.get(index);
      
      if (slot.m_5857_(stackToShift))
      {
        if (shiftItemStack(stackToShift, index, index + 1))
        {
          return true;
        }
      }
    }
    return false;
  }
  
  public static boolean canStacksMerge(ItemStack stack1, ItemStack stack2)
  {
    // Stacks merge only when both are non-empty and they pass both m_41656_ and
    // ItemStack.m_150942_.
    return !stack1.m_41619_() && !stack2.m_41619_() && stack1.m_41656_(stack2) && ItemStack.m_150942_(stack1, stack2);
  }
}
