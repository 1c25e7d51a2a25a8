// Stand-in for the game: loads the mod as Forge does, then plays it from typed commands.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.mojang.blaze3d.vertex.*;
import com.nordelin.mods.*;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.*;

public class Host
{
  private static final List<ForgeRegistries.Registry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.CONTAINERS);
  public final String modid;
  public final Level server;
  public final ServerPlayer player;

  public Host(Dist dist, Path configDir) throws IOException
  {
    modid = new String(Host.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes()).replaceAll("(?s).*modId\\s*=\\s*\"(\\w+)\".*", "$1");
    REGISTRIES.forEach(ForgeRegistries.Registry::clear);
    ModLoadingContext.get().configs.clear();
    ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Level.AIR);
    ForgeHooks.FUELS.put(item("coal", new Item.Properties()), 1600);
    ForgeHooks.FUELS.put(item("lava_bucket", new Item.Properties().stacksTo(1).craftRemainder(item("bucket", new Item.Properties()))), 20000);
    item("dirt", new Item.Properties());
    Level.RecipeManager recipes = new Level.RecipeManager();
    for (String[] recipe : new String[][] {{"cobblestone", "stone"}, {"raw_iron", "iron_ingot"}})
    {
      recipes.add(new SmeltingRecipe(item(recipe[0], new Item.Properties()), new ItemStack(item(recipe[1], new Item.Properties()), 1), 200));
    }
    DistExecutor.dist = dist;
    IEventBus bus = new IEventBus();
    FMLJavaModLoadingContext.get().bus = bus;
    new DirtFurnaceMod();
    REGISTRIES.forEach(registry -> bus.post(new ForgeRegistries.Register(registry)));
    ModLoadingContext.get().configs.get(ModConfig.Type.COMMON).load(configDir.resolve(modid + "-common.toml"));
    bus.post(new FMLCommonSetupEvent());
    TranslatableComponent.load(modid);
    server = new Level(recipes, new Level(recipes, null));
    player = new ServerPlayer(server, new Player(server.client));
  }

  private static Item item(String name, Item.Properties properties)
  {
    Item item = new Item(properties);
    ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    return item;
  }

  public String run(String line)
  {
    String[] a = line.trim().split("\\s+");
    // Menu validity is checked once per typed command here, where the game checks it on every
    // player tick.
    if (player.containerMenu != null && !player.containerMenu.m_6875_(player))
    {
      player.containerMenu = player.client.containerMenu = null;
      MenuScreens.screen = null;
    }
    try
    {
      BlockPos pos = a.length > 3 ? new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])) : null;
      int count = a[0].matches("give|shift|insert|extract|tick") ? Integer.parseInt(a[a.length - 1]) : 0;
      return switch (a[0])
      {
        case "place" -> "placed " + set(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(modid, modid)).m_5573_(new BlockPlaceContext(direction(a[4]))));
        case "use" -> use(pos, server.getBlockState(pos));
        case "give" -> give(List.of(player.inventory.items).indexOf(ItemStack.f_41583_), new ItemStack(item(a[1]), count));
        case "shift" -> "moved " + player.containerMenu.m_7648_(player, count);
        case "insert" -> "left " + handler(pos, a[4]).insertItem(0, new ItemStack(item(a[5]), count), false);
        case "extract" -> "took " + handler(pos, a[4]).extractItem(0, count, false);
        case "tick" -> tick(count);
        case "show" -> show(server, pos) + "\n" + show(server.client, pos) + "\nplayer: " + Arrays.stream(player.inventory.items).filter(s -> !s.m_41619_()).toList();
        case "render" -> render(Objects.requireNonNull(MenuScreens.screen, "no screen is open"));
        case "reload" -> reload(server.m_7702_(pos));
        case "break" -> breakBlock(pos, server.entities.size());
        default -> "unknown command: " + a[0];
      };
    }
    catch (RuntimeException e)
    {
      return "bad command '" + line.trim() + "': " + e;
    }
  }

  private static Direction direction(String name) { return Direction.valueOf(name.toUpperCase()); }

  private static Item item(String name) { return Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(name)), "no item " + name); }

  private BlockState set(BlockPos pos, BlockState state)
  {
    server.m_46597_(pos, state);
    return state;
  }

  private String use(BlockPos pos, BlockState state)
  {
    MenuScreens.screen = null;
    player.at = pos;
    String result = "" + state.m_60734_().m_6227_(state, server, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    return MenuScreens.screen == null ? result : result + ", screen: " + MenuScreens.screen.title.getString() + ", " + player.containerMenu.f_38839_.size() + " slots";
  }

  private String give(int slot, ItemStack stack)
  {
    // The stack replaces the first empty inventory slot without merging, unlike the game's give
    // command, which stacks onto matching items.
    player.inventory.items[slot] = stack;
    List<Slot> slots = player.containerMenu == null ? List.of() : player.containerMenu.f_38839_;
    return "gave " + stack + " into inventory slot " + slot + ", menu slot " + IntStream.range(0, slots.size())
        .filter(i -> slots.get(i).container == player.inventory && slots.get(i).index == slot).findFirst().orElse(-1);
  }

  private ItemStackHandler handler(BlockPos pos, String side) { return server.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction(side)).resolve().orElseThrow(); }

  private String tick(int ticks)
  {
    for (int i = 0; i < ticks; i++)
    {
      server.tick();
    }
    return "ticked " + ticks;
  }

  private static String show(Level level, BlockPos pos)
  {
    BlockEntity entity = level.m_7702_(pos);
    return (level.m_5776_() ? "client: " : "server: ") + level.getBlockState(pos) + " " + (entity == null ? "" : entity.m_5995_());
  }

  private static String render(AbstractContainerScreen<?> screen)
  {
    screen.blits.clear();
    screen.m_6305_(new PoseStack(), 0, 0, 0);
    return String.join("\n", screen.blits);
  }

  private String reload(BlockEntity entity)
  {
    BlockEntity loaded = entity.getType().create(entity.m_58899_(), entity.m_58900_());
    loaded.m_142466_(entity.save());
    server.setBlockEntity(loaded);
    return "reloaded " + loaded.m_5995_();
  }

  private String breakBlock(BlockPos pos, int before)
  {
    set(pos, Level.AIR.m_49966_());
    return "broke" + server.entities.subList(before, server.entities.size()).stream().filter(e -> !e.stack().m_41619_()).map(e -> "\ndropped " + e).collect(Collectors.joining());
  }

  public static void main(String[] args) throws IOException
  {
    Host host = new Host(Dist.CLIENT, Path.of("run", "config"));
    System.out.println("loaded " + host.modid);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null; line = in.readLine())
    {
      if (!line.isBlank())
      {
        System.out.println(host.run(line));
      }
    }
  }
}
