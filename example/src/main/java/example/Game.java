// The example: does what Forge, the game and JEI do to start the mod, then makes a flat world with one player in it.
package example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Holds the mod state that load fills once per JVM and shares with every Game, next to the world
 * state that each new Game makes afresh.
 */
public class Game {
	/**
	 * Registries that load posts a Register event for, in this order, blocks first and containers
	 * last; main lists the mod's entries from the same list.
	 */
	private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.CONTAINERS);
	/**
	 * Stays null until load has read mods.toml; start takes a non-null value to mean the mod is
	 * already loaded.
	 */
	public static String modId;
	/**
	 * One renderer per entity type, built by load from the providers the mod registers;
	 * LinkedHashMap keeps registration order for main's printout.
	 */
	public static final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
	/**
	 * Keyed by screen class, so a second handler for the same class replaces the first.
	 */
	public static final Map<Class<?>, IGuiContainerHandler<?>> jeiHandlers = new LinkedHashMap<>();
	public final ServerLevel level = new ServerLevel();
	/**
	 * The client level is built from the server level's entities, which the tests rely on when
	 * they use a block or open a screen through clientLevel.
	 */
	public final Level clientLevel = new Level(true, level.entities);
	public final ServerPlayer player = new ServerPlayer(level);

	private Game() {
		// The player stands at (0.5, 0, 0.5) before it is added to the level; the tests place
		// mercenaries and creepers relative to this spot.
		player.m_6034_(0.5, 0, 0.5);
		level.m_7967_(player);
		// Minecraft's player and level are set on every construction, so screens opened in one
		// test see this Game's player and world, not an earlier one's.
		Minecraft.m_91087_().f_91074_ = player;
		Minecraft.m_91087_().level = clientLevel;
		// m_91152_(null) runs last, so a new Game starts with no screen, which tests such as
		// HiringTest check with assertNull right after start.
		Minecraft.m_91087_().m_91152_(null);
	}

	// Loads the mod once a run, then makes a new flat world with one player standing in it.
	public static Game start() throws Exception {
		// The lock makes concurrent first calls load only once; the Game below is made new on
		// every call, so each test gets a fresh level and player while registries, config,
		// renderers and JEI handlers stay shared.
		synchronized (Game.class) {
			if (modId == null) {
				load();
			}
		}
		return new Game();
	}

	private static void load() throws Exception {
		// getResource returns null when no mods.toml is on the class path, and openStream then
		// throws a NullPointerException.
		URL modsToml = Game.class.getClassLoader().getResource("META-INF/mods.toml");
		try (Reader reader = new InputStreamReader(modsToml.openStream())) {
			// Only the first [[mods]] entry is read; any further mods in the file are not loaded.
			modId = new TomlParser().parse(reader).<List<Config>>get("mods").get(0).get("modId");
		}
		// mods.toml sits at root/META-INF/mods.toml, so two getParent calls give the class-path
		// root; Path.of needs a file URI here, so the classes must be a directory.
		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				// For example root/dev/buildtool/mercenaries/Mercenary.class becomes
				// "dev.buildtool.mercenaries.Mercenary.class", and the next line strips ".class".
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				// initialize is false, so static initializers run only later, when a class is
				// constructed or first used, not during the scan.
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()));
			}
		}
		// Only @Mod classes whose value equals modId are constructed, through a public no-argument
		// constructor, before any event is posted, so their constructors can add listeners and
		// configs first.
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
				type.getConstructor().newInstance();
			}
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : classes) {
			// Only subscribers on the MOD bus are registered; FORGE-bus subscribers get nothing
			// here.
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class) && type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD) {
				modBus.register(type);
			}
		}
		for (IForgeRegistry<?> registry : REGISTRIES) {
			modBus.post(new RegistryEvent.Register<>(registry));
		}
		// The config spec comes from what the mod constructor registered; the file is
		// game.dir/config/<modId>-common.toml with "." as the default, and a mod without a common
		// config skips this step.
		ForgeConfigSpec common = ModLoadingContext.get().configs.get(ModConfig.Type.COMMON);
		if (common != null) {
			common.load(Path.of(System.getProperty("game.dir", "."), "config", modId + "-common.toml"));
		}
		// Attribute creation, client setup and renderer registration are posted in this order,
		// after registries and config.
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new FMLClientSetupEvent());
		EntityRenderersEvent.RegisterRenderers renderersEvent = new EntityRenderersEvent.RegisterRenderers();
		modBus.post(renderersEvent);
		// Each provider is called once with a new Context, and the renderer it returns is kept
		// under its entity type.
		renderersEvent.providers.forEach((type, provider) -> renderers.put(type, provider.create(new EntityRendererProvider.Context())));
		// This registration only records GUI container handlers into jeiHandlers; it takes part in
		// no other JEI step.
		IGuiHandlerRegistration registration = new IGuiHandlerRegistration() {
			@Override
			public <T extends AbstractContainerScreen<?>> void addGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<T> handler) {
				jeiHandlers.put(guiClass, handler);
			}
		};
		// Every @JeiPlugin class on the path is built, whatever its mod id, and only
		// registerGuiHandlers is called on it.
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(JeiPlugin.class)) {
				((IModPlugin) type.getConstructor().newInstance()).registerGuiHandlers(registration);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Game game = start();
		System.out.println("Loaded mod " + modId);
		for (IForgeRegistry<?> registry : REGISTRIES) {
			// Only keys whose namespace equals modId are printed, so vanilla entries in the same
			// registries are left out.
			registry.getKeys().stream().filter(key -> key.namespace().equals(modId)).forEach(key -> System.out.println("  registered " + key + ": " + registry.getValue(key).getClass().getSimpleName()));
		}
		ForgeConfigSpec common = ModLoadingContext.get().configs.get(ModConfig.Type.COMMON);
		common.values.forEach(value -> System.out.println("  config \"" + value.key + "\" = " + value.get()));
		renderers.forEach((type, renderer) -> System.out.println("  renderer of " + ForgeRegistries.ENTITIES.getKey(type) + ": " + renderer.getClass().getName()));
		// A handler that is itself an IModPlugin also prints its plugin uid.
		jeiHandlers.forEach((screen, handler) -> System.out.println("  JEI handler of " + screen.getName() + ": " + handler.getClass().getName() + (handler instanceof IModPlugin plugin ? ", plugin " + plugin.getPluginUid() : "")));
		System.out.println("Flat world with player " + game.player.m_142081_() + " at " + game.player.m_142538_());
	}
}
