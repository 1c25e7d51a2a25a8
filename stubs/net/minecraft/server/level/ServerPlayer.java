// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player
{
  /**
   * Minecraft's ServerPlayer has no client field.
   */
  public final Player client;

  public ServerPlayer(Level level, Player client)
  {
    super(level);
    this.client = client;
  }
}
