// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class ItemStack
{
  public static final ItemStack f_41583_ = new ItemStack(null, 0);
  /**
   * No tag is kept, so stacks differ only by item and count, and equality checks compare the item
   * alone.
   */
  private final Item item;
  private int count;

  public ItemStack(Item item, int count)
  {
    this.item = item;
    this.count = count;
  }

  public static ItemStack of(CompoundTag tag)
  {
    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
    return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
  }

  public CompoundTag save(CompoundTag tag)
  {
    tag.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
    tag.m_128405_("Count", count);
    return tag;
  }

  /**
   * Empty stacks give null here, where Minecraft gives the air item.
   */
  public Item getItem() { return m_41619_() ? null : item; }

  public boolean m_41619_() { return item == null || count <= 0; }

  public int m_41613_() { return m_41619_() ? 0 : count; }

  public void m_41764_(int count) { this.count = count; }

  public void m_41769_(int amount) { count += amount; }

  public void m_41774_(int amount) { count -= amount; }

  public int m_41741_() { return item == null ? 64 : item.maxStackSize; }

  public boolean m_41753_() { return m_41741_() > 1; }

  public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

  public boolean m_41656_(ItemStack other) { return m_150942_(this, other); }

  public static boolean m_150942_(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

  public boolean hasContainerItem() { return getItem() != null && item.craftRemainder != null; }

  public ItemStack getContainerItem() { return hasContainerItem() ? new ItemStack(item.craftRemainder, 1) : f_41583_; }

  @Override public String toString() { return m_41619_() ? "0 minecraft:air" : count + " " + ForgeRegistries.ITEMS.getKey(item); }
}
