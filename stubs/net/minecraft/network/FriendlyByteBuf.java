// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.*;

import net.minecraft.core.*;

public class FriendlyByteBuf
{
  private final Deque<BlockPos> positions = new ArrayDeque<>();

  public void writeBlockPos(BlockPos pos) { positions.add(pos); }

  public BlockPos m_130135_() { return positions.remove(); }
}
