// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item
{
  final int maxStackSize;
  final Item craftRemainder;

  public Item(Properties properties)
  {
    maxStackSize = properties.maxStackSize;
    craftRemainder = properties.craftRemainder;
  }

  public static class Properties
  {
    private int maxStackSize = 64;
    private Item craftRemainder;

    /**
     * The creative tab is ignored.
     */
    public Properties m_41491_(CreativeModeTab tab) { return this; }

    public Properties stacksTo(int maxStackSize)
    {
      this.maxStackSize = maxStackSize;
      return this;
    }

    public Properties craftRemainder(Item item)
    {
      craftRemainder = item;
      return this;
    }
  }
}
