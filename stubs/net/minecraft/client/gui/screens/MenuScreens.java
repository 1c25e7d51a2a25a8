// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens
{
  private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
  public static AbstractContainerScreen<?> screen;

  public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<?>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor)
  {
    // Registering the same type again replaces the factory silently here, where Minecraft throws.
    SCREENS.put(type, constructor);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void open(AbstractContainerMenu menu, Inventory inventory, Component title)
  {
    ScreenConstructor constructor = SCREENS.get(menu.menuType);
    screen = constructor == null ? null : constructor.create(menu, inventory, title);
  }

  public interface ScreenConstructor<M extends AbstractContainerMenu, U extends AbstractContainerScreen<?>>
  {
    U create(M menu, Inventory inventory, Component title);
  }
}
