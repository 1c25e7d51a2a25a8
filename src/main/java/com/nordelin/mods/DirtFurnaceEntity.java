/*
 * Holds a furnace's three one-item slots and its burn and cooking counters, advances them in
 * serverTick, and exposes them to automation, saving and the menu. Each slot is its own
 * ItemStackHandler, wrapped in a LazyOptional that getCapability hands out per side, and
 * DirtFurnaceMenu binds its slots to the same handlers. serverTick looks up a smelting recipe for
 * the input and spends one unit of burnTime per tick. When burnTime is zero, it lights new fuel
 * only if a recipe exists and the output can take its result. read and write share one tag layout
 * for saves, update tags and data packets.
 */
package com.nordelin.mods;

import com.nordelin.mods.config.Config;
import com.nordelin.mods.registry.ModRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DirtFurnaceEntity extends BlockEntity implements MenuProvider
{
  /**
   * These are indices into handlers and handlerCaps, not slot numbers inside a handler. Each
   * handler has a single slot, which is always addressed as 0.
   */
  public static final int SLOT_INPUT = 0;
  public static final int SLOT_FUEL = 1;
  public static final int SLOT_OUTPUT = 2;
  
  /**
   * A reused scratch container for recipe lookups. getWrapper overwrites its slot 0 on every call,
   * so its contents hold only until the next call.
   */
  public final RecipeWrapper wrapper;
  public final ItemStackHandler[] handlers = new ItemStackHandler[3];
  public final LazyOptional<ItemStackHandler>[] handlerCaps = new LazyOptional[3];
  
  /**
   * progress counts ticks up toward totalProgress, and burnTime counts down from maxBurnTime. The
   * screen divides by both pairs, which is why write includes all four.
   */
  public int progress = 0;
  public int totalProgress = 0;
  public int maxBurnTime = 0;
  public int burnTime = 0;
  
  public DirtFurnaceEntity(BlockPos pos, BlockState blockState)
  {
    super(ModRegistry.DIRT_FURNACE_ENTITY_TYPE.get(), pos, blockState);
    
    wrapper = new RecipeWrapper(new ItemStackHandler());
    
    handlers[SLOT_INPUT] = new ItemStackHandler(1)
    {
      @Override
      protected void onContentsChanged(int slot)
      {
        // Every handler reports edits through m_6596_, the same call serverTick makes when dirty,
        // so changes from menus or pipes are treated the same way.
        m_6596_();
      }
    };
    
    handlers[SLOT_OUTPUT] = new ItemStackHandler(1)
    {
      @Override
      public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate)
      {
        // Insertion always returns the whole stack as the remainder and isItemValid is false, so
        // outside code can only extract from the output. serverTick fills it through setItem
        // instead.
        return stack;
      }
  
      @Override
      protected void onContentsChanged(int slot)
      {
        m_6596_();
      }
  
      @Override
      public boolean isItemValid(int slot, @NotNull ItemStack stack)
      {
        return false;
      }
    };
    
    handlers[SLOT_FUEL] = new ItemStackHandler(1)
    {
      @Override
      protected void onContentsChanged(int slot)
      {
        m_6596_();
      }
  
      @Override
      public boolean isItemValid(int slot, @NotNull ItemStack stack)
      {
        // Only stacks with a positive smelting burn time are accepted as fuel, and this check uses
        // the raw value rather than the Config-scaled value from getBurnTime.
        return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0;
      }
    };
    
    for (int i = 0; i < handlers.length; i++)
    {
      final int slot = i;
      // Copies the loop index into slot because a lambda can capture only effectively final
      // variables.
      handlerCaps[i] = LazyOptional.of(() -> handlers[slot]);
    }
  }
  
  // top exposes the input, bottom the output, all other sides the fuel slot
  @Override
  public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
  {
    // A null side falls through to super instead of returning one of the three slots.
    if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && side != null)
    {
      if (side == Direction.UP)
      {
        return handlerCaps[SLOT_INPUT].cast();
      }
      if (side == Direction.DOWN)
      {
        return handlerCaps[SLOT_OUTPUT].cast();
      }
      
      return handlerCaps[SLOT_FUEL].cast();
    }
    
    return super.getCapability(cap, side);
  }
  
  public boolean isLit()
  {
    return m_58900_().m_61143_(DirtFurnaceBlock.LIT);
  }
  
  public void setLit(boolean lit)
  {
    // Replaces the whole block state with only LIT changed. DirtFurnaceBlock.m_6810_ keeps the
    // inventory because the block itself stays the same.
    m_58904_().m_46597_(f_58858_, m_58900_().m_61124_(DirtFurnaceBlock.LIT, lit));
  }
  
  public ItemStack getItem(int slot)
  {
    return handlers[slot].getStackInSlot(0);
  }
  
  public void setItem(int slot, ItemStack stack)
  {
    handlers[slot].setStackInSlot(0, stack);
  }
  
  /**
   * Overwrites the wrapper's slot 0 with the given stack and returns the shared wrapper.
   * serverTick relies on the wrapper still holding the input when it later calls m_5874_.
   */
  public RecipeWrapper getWrapper(ItemStack stack)
  {
    wrapper.m_6836_(0, stack);
    return wrapper;
  }
  
  /**
   * Spawns each of the three stacks as an item entity at the block centre, at x+0.5, y+0.5 and
   * z+0.5. It is called from DirtFurnaceBlock.m_6810_ when the block is replaced.
   */
  public void dropInventory()
  {
    dropItemStack(getItem(SLOT_INPUT));
    dropItemStack(getItem(SLOT_FUEL));
    dropItemStack(getItem(SLOT_OUTPUT));
  }
  
  private void dropItemStack(ItemStack stack) {
    ItemEntity entity = new ItemEntity(f_58857_, f_58858_.m_123341_() + .5, f_58858_.m_123342_() + .5, f_58858_.m_123343_() + .5, stack);
    f_58857_.m_7967_(entity);
  }
  
  @Override
  public void m_142466_(CompoundTag pTag)
  {
    super.m_142466_(pTag);
    read(pTag);
  }
  
  @Override
  protected void m_183515_(CompoundTag pTag)
  {
    // Saves with the same layout that m_142466_ reads back through read.
    write(pTag);
  }
  
  @Nullable
  @Override
  public Packet<ClientGamePacketListener> m_183216_()
  {
    return ClientboundBlockEntityDataPacket.m_195640_(this);
  }
  
  @Override
  public CompoundTag m_5995_()
  {
    // The update tag carries the counters and all three inventories, and handleUpdateTag reads it
    // back with the same read used for saves.
    return write(new CompoundTag());
  }
  
  @Override
  public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
  {
    // A packet without a tag is ignored, so the client keeps its last values.
    if (pkt.m_131708_() != null) {
      read(pkt.m_131708_());
    }
  }
  
  @Override
  public void handleUpdateTag(CompoundTag tag)
  {
    read(tag);
  }
  
  private void read(CompoundTag tag)
  {
    // Key names must match write exactly. Handlers are read by index, so inventory0 is the input,
    // inventory1 the fuel and inventory2 the output.
    burnTime = tag.m_128451_("burnTime");
    maxBurnTime = tag.m_128451_("maxBurnTime");
    progress = tag.m_128451_("progress");
    totalProgress = tag.m_128451_("totalProgress");
    
    for (int i = 0; i < handlers.length; i++)
    {
      handlers[i].deserializeNBT(tag.m_128469_("inventory" + i));
    }
  }
  
  private CompoundTag write(CompoundTag tag)
  {
    tag.m_128405_("burnTime", burnTime);
    tag.m_128405_("maxBurnTime", maxBurnTime);
    tag.m_128405_("progress", progress);
    tag.m_128405_("totalProgress", totalProgress);
    for (int i = 0; i < handlers.length; i++)
    {
      tag.m_128365_("inventory" + i, handlers[i].serializeNBT());
    }
    return tag;
  }
  
  @Override
  public Component m_5446_()
  {
    return new TranslatableComponent("dirtfurnace.gui.container.dirtfurnace");
  }
  
  @Nullable
  @Override
  public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player)
  {
    return new DirtFurnaceMenu(id, m_58904_(), m_58899_(), inventory);
  }
  
  /**
   * A per-entity counter used only for the periodic sync. It is not saved, so it starts at 0
   * whenever the entity is created.
   */
  private int tick;
  
  public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, BlockEntity blockEntity)
  {
    DirtFurnaceEntity furnace = (DirtFurnaceEntity) blockEntity;
    boolean dirty = false;
    boolean lit = false;
    
    ItemStack input = furnace.getItem(SLOT_INPUT);
    ItemStack fuel = furnace.getItem(SLOT_FUEL);
    ItemStack output = furnace.getItem(SLOT_OUTPUT);
    
    // The recipe lookup runs every tick with the current input placed in the shared wrapper, and
    // the result is null when no smelting recipe matches.
    SmeltingRecipe recipe = level.m_7465_().m_44015_(RecipeType.f_44108_, furnace.getWrapper(input), level)
      .orElse(null);
    
    // While fuel burns, lit stays true and burnTime falls even without a recipe. progress advances
    // only when a recipe exists and the output can take its result.
    if (furnace.burnTime > 0)
    {
      lit = true;
      dirty = true;
      
      furnace.burnTime--;
      
      if (recipe != null)
      {
        ItemStack result = recipe.m_8043_();
        
        // The output fits if it is empty, or if it passes ItemStack.m_150942_ against the result
        // and has room. For example, 60 items with a maximum of 64 leaves 4, which fits a result
        // of 1.
        if (output.m_41619_() || (ItemStack.m_150942_(output, result) && output.m_41741_() - output.m_41613_() >= result.m_41613_()))
        {
          // Recomputed every tick from m_43753_ scaled by Config.multiplier, so a config change
          // takes effect in the middle of cooking.
          furnace.totalProgress = getCookingTime(recipe.m_43753_());
  
          furnace.progress++;
          // Uses >= rather than ==, so if totalProgress shrinks below the current progress, the
          // item still completes on this tick.
          if (furnace.progress >= furnace.totalProgress)
          {
            // furnace.wrapper still holds the input set by getWrapper above.
            result = recipe.m_5874_(furnace.wrapper);
            
            // An empty output takes the assembled result directly. Otherwise the output grows by
            // the result's count, which was already checked to fit above.
            if (output.m_41619_())
            {
              input.m_41774_(1);
              furnace.setItem(SLOT_INPUT, input);
              furnace.setItem(SLOT_OUTPUT, result);
            }
            else
            {
              input.m_41774_(1);
              furnace.setItem(SLOT_INPUT, input);
              output.m_41769_(result.m_41613_());
              furnace.setItem(SLOT_OUTPUT, output);
            }
  
            furnace.progress = 0;
          }
          
        }
        else
        {
          // A blocked output, or a missing recipe, resets progress and discards partial cooking
          // while the current fuel keeps burning.
          furnace.progress = 0;
        }
      }
      else
      {
        furnace.progress = 0;
      }
    }
    else if (recipe != null)
    {
      // When no fuel is burning, a recipe alone starts nothing without usable fuel, and both
      // counters reset so the screen's arrow clears.
      if (fuel.m_41619_() || getBurnTime(fuel) <= 0)
      {
        furnace.progress = 0;
        furnace.totalProgress = 0;
      }
      else
      {
        ItemStack result = recipe.m_8043_();
  
        if (output.m_41619_() || (ItemStack.m_150942_(output, result) && output.m_41741_() - output.m_41613_() >= result.m_41613_()))
        {
          dirty = true;
          lit = true;
          // New fuel is used only when the output can take the result. burnTime becomes the
          // Config-scaled value, and maxBurnTime keeps it for the flame height. Cooking begins on
          // the next tick because this branch does not advance progress.
          furnace.burnTime = getBurnTime(fuel);
          furnace.maxBurnTime = furnace.burnTime;
  
          // Fuel that has a container item is replaced by that container instead of shrinking by
          // one.
          if (fuel.hasContainerItem())
          {
            fuel = fuel.getContainerItem();
          }
          else
          {
            fuel.m_41774_(1);
          }
          furnace.setItem(SLOT_FUEL, fuel);
        }
      }
    }
    
    // Writes the block state only when LIT actually changes, rather than on every tick.
    if (furnace.isLit() != lit)
    {
      furnace.setLit(lit);
    }
    
    if (dirty)
    {
      furnace.m_6596_();
    }
    
    // sync to clients once a second
    if (furnace.tick++ % 20 == 0)
    {
      // Passes the same state as both old and new with flag 2. Because tick++ tests the value
      // before incrementing, this runs on ticks 0, 20, 40 and so on.
      level.m_7260_(blockPos, blockState, blockState, 2);
    }
  }
  
  public static int getCookingTime(int original)
  {
    // Multiplies and then truncates. For example, 200 ticks with a multiplier of 0.25 gives 50.
    return (int) (original * Config.multiplier.get());
  }
  
  public static int getBurnTime(ItemStack stack)
  {
    int burnTime = ForgeHooks.getBurnTime(stack, RecipeType.f_44108_);
    // Fuel duration is scaled only when scaleFuel is on, and it uses the same multiplier as
    // cooking time, so the number of items smelted per fuel stays roughly level.
    if (Config.scaleFuel.get())
    {
      burnTime = (int) (burnTime * Config.multiplier.get());
    }
    return burnTime;
  }
}
