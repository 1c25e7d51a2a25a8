/*
 * Builds the mod's Forge config spec once, when the class loads, and exposes the spec and its two
 * values through static fields.
 */
package com.nordelin.mods.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config
{
  public static final Config CONFIG;
  public static final ForgeConfigSpec SPEC;

  static
  {
    Pair<Config, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Config::new);
    CONFIG = specPair.getKey();
    SPEC = specPair.getValue();
  }

  /**
   * These fields are declared after the static block and have no initializers, so the values the
   * constructor assigns during configure are not reset afterwards.
   */
  public static ForgeConfigSpec.DoubleValue multiplier;
  public static ForgeConfigSpec.BooleanValue scaleFuel;

  public Config(ForgeConfigSpec.Builder builder)
  {
    multiplier = builder
        .comment("how much slower than a normal furnace the dirt furnace is")
        .defineInRange("multiplier", 3D, 1D, 20D);
    
    scaleFuel = builder
        .comment("Should fuel scale with the multiplier",
            "so that 1 piece of coal still smelts 8 items")
        .define("scaleFuel", true);
  }
}
