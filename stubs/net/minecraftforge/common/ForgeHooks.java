// Stand-in for Forge's ForgeHooks.
package net.minecraftforge.common;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class ForgeHooks
{
  public static final Map<Item, Integer> FUELS = new HashMap<>();

  /**
   * Reads only FUELS and ignores the recipe type, unlike Forge.
   */
  public static int getBurnTime(ItemStack stack, RecipeType<?> type) { return FUELS.getOrDefault(stack.getItem(), 0); }
}
