// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;

public class NetworkHooks
{
  public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos)
  {
    // Always uses container id 1, where Forge takes the player's next counter value.
    player.containerMenu = provider.m_7208_(1, player.inventory, player);
    FriendlyByteBuf data = new FriendlyByteBuf();
    data.writeBlockPos(pos);
    player.client.containerMenu = player.containerMenu.menuType.factory.create(1, player.client.inventory, data);
    MenuScreens.open(player.client.containerMenu, player.client.inventory, provider.m_5446_());
  }
}
