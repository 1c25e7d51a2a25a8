// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.core.*;

public class FriendlyByteBuf
{
  private BlockPos pos;

  /**
   * Holds one position; a second write replaces it instead of appending.
   */
  public void writeBlockPos(BlockPos pos) { this.pos = pos; }

  public BlockPos m_130135_() { return pos; }
}
