// Stand-in for Forge's DistExecutor.
package net.minecraftforge.fml;

import java.util.function.*;

import net.minecraftforge.api.distmarker.*;

public class DistExecutor
{
  /**
   * The side is this settable field here, not the environment Forge reads.
   */
  public static Dist dist = Dist.CLIENT;

  public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun)
  {
    if (dist == DistExecutor.dist)
    {
      toRun.get().run();
    }
  }
}
