// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class BlockEntity
{
  public Level f_58857_;
  public final BlockPos f_58858_;
  private final BlockEntityType<?> type;
  private BlockState state;

  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
  {
    this.type = type;
    f_58858_ = pos;
    this.state = state;
  }

  public BlockEntityType<?> getType() { return type; }

  public BlockPos m_58899_() { return f_58858_; }

  public BlockState m_58900_() { return state; }

  public void setBlockState(BlockState state) { this.state = state; }

  public Level m_58904_() { return f_58857_; }

  public void setLevel(Level level) { f_58857_ = level; }

  /**
   * Does nothing here; Minecraft marks the chunk for saving and updates neighbouring comparators.
   */
  public void m_6596_() {}

  public void m_142466_(CompoundTag tag) {}

  protected void m_183515_(CompoundTag tag) {}

  public CompoundTag save()
  {
    CompoundTag tag = new CompoundTag();
    m_183515_(tag);
    return tag;
  }

  public Packet<ClientGamePacketListener> m_183216_() { return null; }

  public CompoundTag m_5995_() { return new CompoundTag(); }

  public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet) {}

  public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }

  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}
