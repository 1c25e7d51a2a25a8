/*
 * Draws the furnace menu from the furnace GUI texture, then overlays a flame and an arrow whose
 * sizes come from the entity's synced counters. m_6305_ wraps the parent rendering between m_7333_
 * and m_7025_.
 */
package com.nordelin.mods;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DirtFurnaceScreen extends AbstractContainerScreen<DirtFurnaceMenu>
{
  public static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/furnace.png");
  
  public DirtFurnaceScreen(DirtFurnaceMenu pMenu, Inventory pPlayerInventory, Component pTitle)
  {
    super(pMenu, pPlayerInventory, pTitle);
  }
  
  @Override
  public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks)
  {
    m_7333_(pose);
    super.m_6305_(pose, mouseX, mouseY, partialTicks);
    m_7025_(pose, mouseX, mouseY);
  }
  
  @Override
  protected void m_7286_(PoseStack stack, float pPartialTick, int pMouseX, int pMouseY)
  {
    RenderSystem.m_157427_(GameRenderer::m_172817_);
    RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
    RenderSystem.m_157456_(0, TEXTURE);
  
    int x = f_97735_;
    int y = f_97736_;
    m_93228_(stack, x, y, 0, 0, f_97726_, f_97727_);
  
    DirtFurnaceEntity furnace = f_97732_.furnace;
    
    if (furnace.burnTime > 0)
    {
      // The flame height is the remaining share of maxBurnTime times 13. For example, 100 of 200
      // gives 6, drawn from the bottom up by shifting y and the texture's v by w.
      float burn = (float)furnace.burnTime / furnace.maxBurnTime;
      int w = (int) (burn * 13);
      m_93228_(stack, x + 56, y + 12 + 36 - w, 176, 12 - w, 14, w + 1);
    }
    
    int p = furnace.progress;
    int tp = furnace.totalProgress;
    
    // The arrow width scales progress to 24 pixels, so 50 of 200 gives 6. The tp check avoids
    // dividing by zero, and when idle only the 1-pixel base is drawn.
    int pw = tp != 0 && p != 0 ? p * 24 / tp : 0;
    m_93228_(stack, x + 79, y + 34, 176, 14, pw + 1, 16);
  }
}
