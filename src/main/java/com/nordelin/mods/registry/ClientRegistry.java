/*
 * Passes the registered dirt furnace menu type and a DirtFurnaceScreen factory to
 * MenuScreens.m_96206_, so init needs that menu type already registered.
 */
package com.nordelin.mods.registry;

import com.nordelin.mods.DirtFurnaceScreen;

import net.minecraft.client.gui.screens.MenuScreens;

public class ClientRegistry
{
  public static void init()
  {
    MenuScreens.m_96206_(ModRegistry.DIRT_FURNACE_MENU.get(), (menu, inventory, title) ->
    {
      return new DirtFurnaceScreen(menu, inventory, title);
    });
  }
}
