/*
 * Defines a placeable block that keeps a facing direction and a lit flag, creates a
 * DirtFurnaceEntity for each placed block, and passes interaction, ticking and removal to that
 * entity. The constructor sets the default state to NORTH and unlit, and m_5573_ replaces only the
 * facing when the block is placed. Interaction opens the entity's menu through NetworkHooks only
 * when m_5776_ is false. The ticker it returns runs DirtFurnaceEntity.serverTick only on that same
 * side. getEntity is the shared lookup used by both interaction and removal.
 */
package com.nordelin.mods;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Block paired with a DirtFurnaceEntity. Its states carry only FACING and LIT, the two properties
 * that m_7926_ registers.
 */
public class DirtFurnaceBlock extends Block implements EntityBlock
{
  public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
  public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
  
  public DirtFurnaceBlock(BlockBehaviour.Properties properties)
  {
    super(properties.m_60978_(3f));
    // The block starts unlit and facing NORTH, and m_5573_ later replaces only FACING, so a newly
    // placed block always starts with LIT false.
    m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
  }
  
  @Override
  public BlockState m_5573_(BlockPlaceContext pContext)
  {
    // Takes the direction from the placement context, applies m_122424_ to it and stores the
    // result as FACING, while LIT keeps its default from m_49966_.
    return m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
  }
  
  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder)
  {
    pBuilder.m_61104_(new Property[]{FACING, LIT});
  }
  
  @Override
  public void m_7100_(BlockState pState, Level pLevel, BlockPos pPos, Random pRand)
  {
  }
  
  @Nullable
  @Override
  public BlockEntity m_142194_(BlockPos pPos, BlockState pState)
  {
    return new DirtFurnaceEntity(pPos, pState);
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
  {
    // Only the side where m_5776_ is false opens the menu, and the player is cast to ServerPlayer
    // there. If no DirtFurnaceEntity is at pos, no menu opens but CONSUME is still returned.
    if (!level.m_5776_())
    {
      getEntity(level, pos).ifPresent(f -> {
        NetworkHooks.openGui((ServerPlayer) player, f, pos);
      });
      return InteractionResult.CONSUME;
    }
    return InteractionResult.SUCCESS;
  }
  
  @Nullable
  @Override
  public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType)
  {
    // No ticker is given when m_5776_ is true, so burn time and progress advance on one side only
    // and reach the other through the entity's sync tag and packet.
    return pLevel.m_5776_() ? null : DirtFurnaceEntity::serverTick;
  }
  
  @Override
  public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving)
  {
    // The inventory is dropped only when the block at this position becomes a different block. A
    // state change that keeps this block, such as setLit toggling LIT, leaves the items in place.
    if (pNewState.m_60734_() != this)
    {
      getEntity(pLevel, pPos).ifPresent(DirtFurnaceEntity::dropInventory);
    }
    super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
  }
  
  /**
   * Returns empty when there is no block entity at pos or when it is of another type, so callers
   * can use ifPresent without a null check or a cast.
   */
  public Optional<DirtFurnaceEntity> getEntity(LevelAccessor accessor, BlockPos pos)
  {
    BlockEntity entity = accessor.m_7702_(pos);
    return Optional.ofNullable(entity instanceof DirtFurnaceEntity ? (DirtFurnaceEntity) entity : null);
  }
}
