// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu>
{
  public final List<String> blits = new ArrayList<>();
  public final Component title;
  protected final T f_97732_;
  /**
   * This field and the next stay 0 because nothing sets them; Minecraft sets them on init to
   * centre the screen.
   */
  protected int f_97735_;
  protected int f_97736_;
  protected int f_97726_ = 176;
  protected int f_97727_ = 166;

  public AbstractContainerScreen(T menu, Inventory inventory, Component title)
  {
    f_97732_ = menu;
    this.title = title;
  }

  public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) { m_7286_(pose, partialTicks, mouseX, mouseY); }

  protected abstract void m_7286_(PoseStack pose, float partialTicks, int mouseX, int mouseY);

  public void m_7333_(PoseStack pose) {}

  protected void m_7025_(PoseStack pose, int mouseX, int mouseY) {}

  public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height)
  {
    blits.add(RenderSystem.texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
  }
}
