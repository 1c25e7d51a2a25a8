// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;

public class MenuType<T extends AbstractContainerMenu>
{
  public final Factory<T> factory;

  public MenuType(Factory<T> factory) { this.factory = factory; }

  public interface Factory<T>
  {
    T create(int id, Inventory inventory, FriendlyByteBuf data);
  }
}
