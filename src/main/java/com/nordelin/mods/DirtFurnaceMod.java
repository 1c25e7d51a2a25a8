/*
 * Entry point for the mod id dirtfurnace. The constructor registers the block, block entity, item
 * and menu registers on the mod event bus, adds a common setup listener, and registers the COMMON
 * config spec that DirtFurnaceEntity reads. Client-only registration runs in setup through
 * DistExecutor.
 */
package com.nordelin.mods;

import com.nordelin.mods.config.Config;
import com.nordelin.mods.registry.ClientRegistry;
import com.nordelin.mods.registry.ModRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("dirtfurnace")
public class DirtFurnaceMod
{
  public static final String MODID = "dirtfurnace";
  
  public DirtFurnaceMod()
  {
    IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
    
    ModRegistry.BLOCKS.register(bus);
    ModRegistry.BLOCK_ENTITIES.register(bus);
    ModRegistry.ITEMS.register(bus);
    ModRegistry.MENU_TYPES.register(bus);
    
    bus.addListener(this::setup);
    
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
  }
  
  private void setup(final FMLCommonSetupEvent event)
  {
    // Passing a supplier of a method reference means ClientRegistry is touched only when running
    // on Dist.CLIENT.
    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientRegistry::init);
  }
}
