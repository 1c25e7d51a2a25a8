// Stand-in for Minecraft's SmeltingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

/**
 * Matches one exact item, not ingredients or tags.
 */
public record SmeltingRecipe(Item input, ItemStack m_8043_, int m_43753_)
{
  public ItemStack m_5874_(Container container) { return m_8043_.m_41777_(); }
}
