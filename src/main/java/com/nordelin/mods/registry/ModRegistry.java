/*
 * Declares deferred registers for the dirt furnace's block, block entity type, item and menu type,
 * each using "dirtfurnace" as both namespace and id. A supplier runs only when its register fires,
 * and the registers do nothing until they are registered on a mod event bus. The block entity and
 * item suppliers call DIRT_FURNACE_BLOCK.get(), so they depend on the block already being
 * registered.
 */
package com.nordelin.mods.registry;

import com.nordelin.mods.DirtFurnaceBlock;
import com.nordelin.mods.DirtFurnaceEntity;
import com.nordelin.mods.DirtFurnaceMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRegistry
{
  public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "dirtfurnace");
  public static final RegistryObject<DirtFurnaceBlock> DIRT_FURNACE_BLOCK = BLOCKS.register("dirtfurnace", () ->
  {
    return new DirtFurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76314_));
  });
  
  public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "dirtfurnace");
  public static final RegistryObject<BlockEntityType<?>> DIRT_FURNACE_ENTITY_TYPE = BLOCK_ENTITIES.register("dirtfurnace", () ->
  {
    // The block is looked up inside the supplier rather than at class load, because it does not
    // exist until its register fires.
    return BlockEntityType.Builder.m_155273_(DirtFurnaceEntity::new, DIRT_FURNACE_BLOCK.get()).m_58966_(null);
  });
  
  public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "dirtfurnace");
  public static final RegistryObject<Item> DIRT_FURNACE_ITEM = ITEMS.register("dirtfurnace", () ->
  {
    return new BlockItem(DIRT_FURNACE_BLOCK.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40750_));
  });

  public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.CONTAINERS, "dirtfurnace");

  public static final RegistryObject<MenuType<DirtFurnaceMenu>> DIRT_FURNACE_MENU =
      MENU_TYPES.register("dirtfurnace", () ->
      {
        return IForgeMenuType.create((windowId, inv, data) ->
        {
          // IForgeMenuType.create hands this factory the extra data buffer sent when the menu
          // opens, so the m_130135_ read must match what the opening side wrote.
          return new DirtFurnaceMenu(windowId, inv.f_35978_.m_20193_(), data.m_130135_(), inv);
        });
      });
}
