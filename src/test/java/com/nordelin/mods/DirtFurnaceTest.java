/*
 * Runs the dirt furnace mod inside a scripted Host and checks it through text commands: registry
 * entries, config repair, placement, menus on both sides, smelting and fuel timing, shift-clicks,
 * hopper faces, client sync, screen drawing, reload and drops. run builds one Host per test on
 * first use and returns only the last command's printout, so tests read further state through
 * furnace() or host. Any test that writes a config or picks the dedicated-server side must do so
 * before its first run.
 */
package com.nordelin.mods;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import com.nordelin.mods.config.*;
import com.nordelin.mods.registry.*;

import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

import standin.*;

class DirtFurnaceTest
{
  /**
   * The block that the scripts address as "0 64 0".
   */
  static final BlockPos POS = new BlockPos(0, 64, 0);
  /**
   * Places and opens a furnace, gives 2 cobblestone and 2 coal, and shift-clicks menu slots 30 and
   * 31, which leaves the cobblestone in the input and the coal in the fuel slot. At 600 ticks per
   * item, the two items finish at ticks 601 and 1201.
   */
  static final String OPEN = "place 0 64 0 north;use 0 64 0;give minecraft:cobblestone 2;give minecraft:coal 2;shift 30;shift 31";
  /**
   * JUnit makes a fresh folder for each test, so the config file is absent unless writeConfig
   * writes it.
   */
  @TempDir
  Path config;
  Host host;

  String run(String commands) throws Exception
  {
    // Created lazily so that a test can first write the config or set host for another side; later
    // calls reuse it, which keeps world state across run calls.
    host = host == null ? new Host(Dist.CLIENT, config) : host;
    String printed = "";
    for (String command : commands.split(";"))
    {
      // Each output overwrites the one before it, so only the last command's output is returned.
      printed = host.run(command);
    }
    return printed;
  }

  DirtFurnaceEntity furnace()
  {
    return (DirtFurnaceEntity) host.server.m_7702_(POS);
  }

  static String slots(DirtFurnaceEntity furnace)
  {
    return furnace.getItem(0) + ", " + furnace.getItem(1) + ", " + furnace.getItem(2);
  }

  static ItemStack stack(String item, int count)
  {
    // Bare names such as "coal" get the minecraft namespace from ResourceLocation.
    return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)), count);
  }

  void writeConfig(String text) throws Exception
  {
    Files.writeString(config.resolve("dirtfurnace-common.toml"), text);
  }

  @Test
  void loadRegistersBlockItemEntityMenuConfigAndClientScreen() throws Exception
  {
    run("place 0 64 0 north;use 0 64 0");
    ResourceLocation id = new ResourceLocation("dirtfurnace:dirtfurnace");
    assertSame(ModRegistry.DIRT_FURNACE_BLOCK.get(), ForgeRegistries.BLOCKS.getValue(id));
    assertSame(ModRegistry.DIRT_FURNACE_ITEM.get(), ForgeRegistries.ITEMS.getValue(id));
    assertSame(ModRegistry.DIRT_FURNACE_ENTITY_TYPE.get(), ForgeRegistries.BLOCK_ENTITIES.getValue(id));
    assertSame(ModRegistry.DIRT_FURNACE_MENU.get(), ForgeRegistries.CONTAINERS.getValue(id));
    assertSame(Config.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
    assertInstanceOf(DirtFurnaceScreen.class, MenuScreens.screen);
  }

  @Test
  void configPutsOutOfRangeAndMissingValuesBackToDefaultsWithComments() throws Exception
  {
    // 20.5 is outside the allowed range, so loading resets multiplier to its default of 3.0; "tick
    // 0" only starts the Host.
    writeConfig("multiplier = 20.5\n");
    run("tick 0");
    assertEquals(3.0, Config.multiplier.get());
    String file = Files.readString(config.resolve("dirtfurnace-common.toml"));
    // scaleFuel was missing from the file and is written back with its default and its comment.
    assertTrue(file.contains("#how much slower than a normal furnace the dirt furnace is\nmultiplier = 3.0\n"), file);
    assertTrue(file.contains("#so that 1 piece of coal still smelts 8 items\nscaleFuel = true\n"), file);
  }

  @Test
  void placedFurnaceFacesThePlayerUnlitWithItsEntity() throws Exception
  {
    // The player looks north, so the furnace faces south, toward them.
    assertEquals("placed dirtfurnace:dirtfurnace{facing=south, lit=false}", run("place 0 64 0 north"));
    assertNotNull(furnace());
  }

  @Test
  void useOpensTheMenuOnBothSidesAndTheTitledScreen() throws Exception
  {
    // The server side gives CONSUME; the client adds the translated title and the 39 slots, which
    // are 3 furnace slots plus 36 player slots.
    assertEquals("CONSUME, screen: Dirt Furnace, 39 slots", run("place 0 64 0 north;use 0 64 0"));
    assertSame(furnace(), ((DirtFurnaceMenu) host.player.containerMenu).furnace);
    assertSame(host.server.client.m_7702_(POS), ((DirtFurnaceMenu) host.player.client.containerMenu).furnace);
    // Nine blocks away the menu is no longer valid, so the next tick clears containerMenu.
    host.player.at = new BlockPos(9, 64, 0);
    run("tick 0");
    assertNull(host.player.containerMenu);
  }

  @Test
  void smeltsForTheRecipeTimeTimesTheMultiplierWhileLit() throws Exception
  {
    // Fuel lights on the first tick and progress counts from the second, so a 200-tick recipe
    // times 3 needs 600 ticks per item, and after 1200 ticks only one item is done.
    run(OPEN + ";tick 1200");
    assertEquals("1 minecraft:cobblestone, 1 minecraft:coal, 1 minecraft:stone", slots(furnace()));
    run("tick 1");
    assertEquals("0 minecraft:air, 1 minecraft:coal, 2 minecraft:stone", slots(furnace()));
    // Coal gives 1600 × 3 = 4800 ticks on the lighting tick, and the 1200 ticks after it leave
    // 3600.
    assertEquals(3600, furnace().burnTime);
    assertTrue(furnace().isLit());
  }

  @Test
  void fuelIsTakenOnlyForAMatchingRecipeWhoseResultFits() throws Exception
  {
    run("place 0 64 0 north");
    DirtFurnaceEntity furnace = furnace();
    furnace.setItem(1, stack("coal", 1));
    // Each case must block smelting: dirt has no recipe, iron ingots don't match stone, and 64
    // stone leave no room.
    String[][] cases = {{"dirt", "air"}, {"cobblestone", "iron_ingot"}, {"cobblestone", "stone"}};
    for (String[] items : cases)
    {
      furnace.setItem(0, stack(items[0], 1));
      furnace.setItem(2, stack(items[1], 64));
      run("tick 2");
      // The output item is the failure message, which names the case.
      assertEquals("0 1 minecraft:coal", furnace.burnTime + " " + furnace.getItem(1), items[1]);
    }
    // A lava bucket gives 20000 × 3 = 60000 ticks and leaves an empty bucket in the fuel slot.
    furnace.setItem(1, stack("lava_bucket", 1));
    furnace.setItem(2, ItemStack.f_41583_);
    run("tick 1");
    assertEquals("60000 1 minecraft:bucket", furnace.burnTime + " " + furnace.getItem(1));
    // With burnTime forced to 0, the next tick shows the empty bucket is not burnt as fuel.
    furnace.burnTime = 0;
    run("tick 1");
    assertEquals("1 minecraft:bucket", furnace.getItem(1).toString());
  }

  @Test
  void burnTimeIsNotScaledWhenScaleFuelIsFalse() throws Exception
  {
    writeConfig("scaleFuel = false\n");
    run(OPEN + ";tick 1");
    assertEquals(1600, furnace().burnTime);
  }

  @Test
  void shiftClickMovesStacksBetweenFurnaceAndPlayer() throws Exception
  {
    // Dirt is neither smeltable nor fuel, so from hotbar slot 30 it goes to the first main slot,
    // items[9].
    assertEquals("moved 1 minecraft:dirt", run(OPEN + ";give minecraft:dirt 1;shift 30"));
    assertEquals("1 minecraft:dirt", host.player.inventory.items[9].toString());
    // items[9] already holds the dirt, so the 2 cobblestone from input slot 0 land in items[10].
    assertEquals("moved 2 minecraft:cobblestone", run("shift 0"));
    assertEquals("2 minecraft:cobblestone", host.player.inventory.items[10].toString());
  }

  @Test
  void shiftClickNeverFillsTheOutputAndReturnsEmptyWhenNothingMoves() throws Exception
  {
    run(OPEN + ";give minecraft:stone 1");
    furnace().setItem(2, stack("stone", 1));
    // The stone does not join the matching output stack; the last assertion shows slot 2 still
    // holds 1.
    assertEquals("moved 1 minecraft:stone", run("shift 30"));
    // With every player slot full, shifting the output moves nothing, and the empty stack is
    // returned.
    Arrays.fill(host.player.inventory.items, stack("dirt", 64));
    assertEquals("moved 0 minecraft:air", run("shift 2"));
    assertEquals("1 minecraft:stone", furnace().getItem(2).toString());
  }

  @Test
  void hoppersFillInputFromTopAndOnlyFuelFromSidesAndEmptyTheBottom() throws Exception
  {
    // The top face takes input and the side faces take only fuel, so dirt is refused from the
    // north and coal is refused from the bottom.
    assertEquals("left 0 minecraft:air", run("place 0 64 0 north;insert 0 64 0 up minecraft:cobblestone 1"));
    assertEquals("left 0 minecraft:air", run("insert 0 64 0 west minecraft:coal 1"));
    assertEquals("left 1 minecraft:dirt", run("insert 0 64 0 north minecraft:dirt 1"));
    assertEquals("left 1 minecraft:coal", run("insert 0 64 0 down minecraft:coal 1"));
    // A null side exposes no item handler.
    assertTrue(furnace().getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).resolve().isEmpty());
    // One stone is done at tick 601, and the bottom face gives it out.
    assertEquals("took 1 minecraft:stone", run("tick 601;extract 0 64 0 down 64"));
  }

  @Test
  void serverTimesReachTheClientEveryTwentyTicks() throws Exception
  {
    // After 20 ticks the server has 4800 - 19, while the client keeps 4800 from lighting; tick 21
    // syncs 4780 with progress 20.
    run(OPEN + ";tick 20");
    DirtFurnaceEntity client = (DirtFurnaceEntity) host.server.client.m_7702_(POS);
    assertEquals("4781 4800", furnace().burnTime + " " + client.burnTime);
    run("tick 1");
    assertEquals("4780 20", client.burnTime + " " + client.progress);
  }

  @Test
  void screenDrawsBackgroundFlameAndArrow() throws Exception
  {
    // After 301 ticks, 4500 of 4800 burn ticks remain and progress is 300 of 600. The lines are
    // the 176 × 166 background, then the flame and the arrow.
    assertEquals("""
        minecraft:textures/gui/container/furnace.png 0 0 0 0 176 166
        minecraft:textures/gui/container/furnace.png 56 36 176 0 14 13
        minecraft:textures/gui/container/furnace.png 79 34 176 14 13 16""", run(OPEN + ";tick 301;render"));
  }

  @Test
  void reloadKeepsTimesAndSlots() throws Exception
  {
    run(OPEN + ";tick 700");
    DirtFurnaceEntity before = furnace();
    run("reload 0 64 0");
    // Reload builds a new entity, which must restore all four times and the three slots.
    assertNotSame(before, furnace());
    assertEquals(List.of(before.burnTime, before.maxBurnTime, before.progress, before.totalProgress, slots(before)),
        List.of(furnace().burnTime, furnace().maxBurnTime, furnace().progress, furnace().totalProgress, slots(furnace())));
  }

  @Test
  void breakingDropsTheSlotsAtTheCentreButLightingDropsNothing() throws Exception
  {
    run(OPEN + ";tick 700");
    // Lighting changed the block state to lit but dropped nothing.
    assertTrue(host.server.entities.isEmpty());
    // Each non-empty slot drops at the block centre, including the stone finished at tick 601.
    assertEquals("broke\ndropped 1 minecraft:cobblestone at 0.5 64.5 0.5\ndropped 1 minecraft:coal at 0.5 64.5 0.5\ndropped 1 minecraft:stone at 0.5 64.5 0.5",
        run("break 0 64 0"));
    // Once the block is gone the menu is closed, so the shift command is refused.
    assertTrue(run("shift 0").startsWith("bad command"));
  }

  @Test
  void noScreenIsRegisteredOnADedicatedServer() throws Exception
  {
    // Set before run so that no client screen is registered; use then prints only CONSUME.
    host = new Host(Dist.DEDICATED_SERVER, config);
    assertEquals("CONSUME", run("place 0 64 0 north;use 0 64 0"));
  }
}
