// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record BlockEntityType<T extends BlockEntity>(BlockEntitySupplier<? extends T> supplier)
{
  public T create(BlockPos pos, BlockState state) { return supplier.create(pos, state); }

  public interface BlockEntitySupplier<T extends BlockEntity>
  {
    T create(BlockPos pos, BlockState state);
  }

  public record Builder<T extends BlockEntity>(BlockEntitySupplier<? extends T> supplier)
  {
    /**
     * The valid blocks and the data fixer are dropped, so nothing ties the type to a block, unlike
     * Minecraft.
     */
    public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> supplier, Block... blocks) { return new Builder<>(supplier); }

    public BlockEntityType<T> m_58966_(Object dataFixer) { return new BlockEntityType<>(supplier); }
  }
}
