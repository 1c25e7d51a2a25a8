// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Block extends BlockBehaviour
{
  private final StateDefinition<Block, BlockState> stateDefinition;
  private BlockState defaultState;

  /**
   * The properties are ignored, while Minecraft's block keeps its material, strength and other
   * settings.
   */
  public Block(BlockBehaviour.Properties properties)
  {
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
    m_7926_(builder);
    stateDefinition = new StateDefinition<>(new BlockState(this, builder.values));
    defaultState = stateDefinition.m_61090_();
  }

  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

  protected final void m_49959_(BlockState state) { defaultState = state; }

  public StateDefinition<Block, BlockState> m_49965_() { return stateDefinition; }

  public final BlockState m_49966_() { return defaultState; }

  public BlockState m_5573_(BlockPlaceContext context) { return defaultState; }

  public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

  public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {}

  public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving)
  {
    if (newState.m_60734_() != this)
    {
      level.removeBlockEntity(pos);
    }
  }
}
