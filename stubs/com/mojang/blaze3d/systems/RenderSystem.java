// Stand-in for Mojang's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.*;

import net.minecraft.resources.*;

public class RenderSystem
{
  public static ResourceLocation texture;

  public static void m_157427_(Supplier<?> shader) {}

  public static void m_157429_(float red, float green, float blue, float alpha) {}

  /**
   * Only records the last texture and ignores the unit; the other calls do nothing.
   */
  public static void m_157456_(int unit, ResourceLocation texture) { RenderSystem.texture = texture; }
}
