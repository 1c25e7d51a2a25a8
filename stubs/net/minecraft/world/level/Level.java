// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class Level implements LevelAccessor
{
  public static final Block AIR = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76314_));
  public final Level client;
  public final List<ItemEntity> entities = new ArrayList<>();
  private final RecipeManager recipes;
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

  public Level(RecipeManager recipes, Level client)
  {
    this.recipes = recipes;
    this.client = client;
  }

  public boolean m_5776_() { return client == null; }

  public RecipeManager m_7465_() { return recipes; }

  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR.m_49966_()); }

  @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

  public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

  public void setBlockEntity(BlockEntity entity)
  {
    entity.setLevel(this);
    blockEntities.put(entity.m_58899_(), entity);
  }

  public void m_7967_(ItemEntity entity) { entities.add(entity); }

  public boolean m_46597_(BlockPos pos, BlockState state)
  {
    BlockState old = getBlockState(pos);
    if (old.equals(state))
    {
      return false;
    }
    blocks.put(pos, state);
    if (!m_5776_())
    {
      old.m_60734_().m_6810_(old, this, pos, state, false);
    }
    else if (old.m_60734_() != state.m_60734_())
    {
      removeBlockEntity(pos);
    }
    BlockEntity entity = m_7702_(pos);
    if (entity != null)
    {
      entity.setBlockState(state);
    }
    else if (state.m_60734_() instanceof EntityBlock block)
    {
      setBlockEntity(block.m_142194_(pos, state));
    }
    m_7260_(pos, old, state, 3);
    return true;
  }

  /**
   * Copies the state to the client level at once and gives the entity's packet straight to the
   * client copy; Minecraft sends the change later through chunk sync.
   */
  public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags)
  {
    if (m_5776_())
    {
      return;
    }
    client.m_46597_(pos, getBlockState(pos));
    BlockEntity entity = m_7702_(pos);
    BlockEntity copy = client.m_7702_(pos);
    if (copy != null && entity.m_183216_() instanceof ClientboundBlockEntityDataPacket packet)
    {
      copy.onDataPacket(null, packet);
    }
  }

  @SuppressWarnings("unchecked")
  public void tick()
  {
    for (BlockEntity entity : List.copyOf(blockEntities.values()))
    {
      BlockState state = getBlockState(entity.m_58899_());
      if (state.m_60734_() instanceof EntityBlock block)
      {
        BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) entity.getType());
        if (ticker != null)
        {
          ticker.tick(this, entity.m_58899_(), state, entity);
        }
      }
    }
  }

  public static class RecipeManager extends ArrayList<SmeltingRecipe>
  {
    @SuppressWarnings("unchecked")
    public <T> Optional<T> m_44015_(RecipeType<T> type, Container container, Level level)
    {
      // Ignores the type and level and returns the first recipe whose input is exactly slot 0's
      // item.
      return (Optional<T>) stream().filter(recipe -> recipe.input() == container.m_8020_(0).getItem()).findFirst();
    }
  }
}
