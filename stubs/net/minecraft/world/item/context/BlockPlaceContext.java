// Stand-in for Minecraft's BlockPlaceContext: the direction the player looks.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public record BlockPlaceContext(Direction m_8125_)
{
}
