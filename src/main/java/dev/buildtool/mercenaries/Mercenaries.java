/*
 * Mod entry point that registers the hiring block and its item, the mercenary entity and spawn
 * egg, the mercenary menu type, a common config and a channel with four client-to-server messages.
 * The static registries fill at class load and are attached to the mod event bus in the
 * constructor. Each message handler runs on the server thread through enqueueWork, using the
 * sender's level. Hiring charges a configured item before spawning a mercenary. Dropping equipment
 * and setting a task require the mercenary's m_7307_ check against the sender to pass, and
 * claiming requires the mercenary to have no owner.
 */
package dev.buildtool.mercenaries;

import dev.buildtool.mercenaries.packets.ActivateTask;
import dev.buildtool.mercenaries.packets.DropEquipment;
import dev.buildtool.mercenaries.packets.HireMercenary;
import dev.buildtool.satako.Functions;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(Mercenaries.ID)
public class Mercenaries {
	public static final String ID = "k_mercenaries";
	private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, ID);
	private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
	public static final RegistryObject<Block> HIRING_BLOCK = BLOCKS.register("hiring_block", () -> new HiringBlock(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76385_).m_155954_(2)));
	/**
	 * The entity type is a CREATURE, 0.6 wide and 1.8 tall. Functions.cast narrows the built type
	 * to EntityType<Mercenary>.
	 */
	public static final RegistryObject<EntityType<Mercenary>> MERCENARY = ENTITIES.register("mercenary", () -> Functions.cast(EntityType.Builder.m_20704_((type, world) -> new Mercenary(world), MobCategory.CREATURE).m_20699_(0.6f, 1.8f).m_20712_("mercenary")));
	private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
	private static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.CONTAINERS, ID);

	/**
	 * IForgeMenuType.create lets MercenaryMenu::new also receive the extra buffer the server sends
	 * when opening the menu.
	 */
	static final RegistryObject<MenuType<MercenaryMenu>> MERCENARY_MENU = MENU_TYPES.register("mercenary_menu", () -> IForgeMenuType.create(MercenaryMenu::new));

	static {
		// The spawn egg for MERCENARY has a black background and white highlights.
		ITEMS.register("mercenary_egg", () -> new ForgeSpawnEggItem(MERCENARY, 0x000000, 0xFFFFFF, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
		// HIRING_BLOCK.get() is called only inside the supplier, so it resolves after the blocks
		// are registered.
		ITEMS.register("hiring_block", () -> new BlockItem(HIRING_BLOCK.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
	}

	private static final String VERSION = "1";
	/**
	 * Both sides must report exactly VERSION. A peer with a different string, including one
	 * lacking the channel, fails the equals check.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(ID, "channel"), () -> VERSION, VERSION::equals, VERSION::equals);

	/**
	 * These stay null until the constructor's config builder assigns them.
	 */
	private static ForgeConfigSpec.IntValue MERCENARY_COST;
	static ForgeConfigSpec.DoubleValue MERCENARY_HEALTH;
	static ForgeConfigSpec.ConfigValue<String> BUY_ITEM;

	public Mercenaries() {
		// configure returns a pair of the lambda's result and the spec, and only the spec is
		// registered.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, new ForgeConfigSpec.Builder().configure(builder -> {
			// only ids of registered items are accepted
			BUY_ITEM = builder.define("Item to pay for mercenaries", () -> "minecraft:gold_ingot", (o) -> o instanceof String string && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(string)));
			// The cost is an item count from 1 to 64, default 5.
			MERCENARY_COST = builder.defineInRange("Mercenary cost", () -> 5, 1, 64);
			// Health ranges from 20 to 300, default 20.
			MERCENARY_HEALTH = builder.defineInRange("Mercenary health", () -> 20d, 20d, 300d);

			return builder.build();
		}).getRight());
		IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
		// Each DeferredRegister must be attached to the mod bus, or its entries are never
		// registered.
		ENTITIES.register(modbus);
		BLOCKS.register(modbus);
		ITEMS.register(modbus);
		MENU_TYPES.register(modbus);
		// Discriminators 0 to 3 are given explicitly and must stay unique within this channel.
		CHANNEL.messageBuilder(HireMercenary.class, 0, NetworkDirection.PLAY_TO_SERVER)
				.encoder((message, buffer) -> buffer.m_130064_(message.hireblockpos))
				.decoder(buffer -> new HireMercenary(buffer.m_130135_()))
				.consumer((message, ctx) -> ctx.get().enqueueWork(() -> {
					ServerPlayer player = ctx.get().getSender();
					ServerLevel sl = player.m_183503_();
					// The mercenary spawns only when Functions.removeItems returns true for the
					// configured item and cost. Otherwise the player is told the cost and the
					// item's name.
					if (Functions.removeItems(ForgeRegistries.ITEMS.getValue(new ResourceLocation(BUY_ITEM.get())), MERCENARY_COST.get(), player.m_150109_())) {
						Mercenary mercenary = MERCENARY.get().m_20615_(sl);
						// The spawn point is one block above the hiring block and centred on x and
						// z, so a block at (10, 64, -3) gives a position of (10.5, 65, -2.5).
						BlockPos blockPos = message.hireblockpos.m_7494_();
						assert mercenary != null;
						// Spawn setup uses the difficulty at that position, the MOB_SUMMONED
						// reason, and no group data or tag.
						mercenary.m_6518_(sl, sl.m_6436_(blockPos), MobSpawnType.MOB_SUMMONED, null, null);
						mercenary.m_6034_(blockPos.m_123341_() + .5, blockPos.m_123342_(), blockPos.m_123343_() + .5);
						sl.m_7967_(mercenary);
					} else {
						player.m_6352_(new TranslatableComponent("k_mercenaries.not.enough.funds", MERCENARY_COST.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation(BUY_ITEM.get())).m_7626_(ItemStack.f_41583_)), Util.f_137441_);
					}
				}))
				.add();
		CHANNEL.messageBuilder(DropEquipment.class, 1, NetworkDirection.PLAY_TO_SERVER)
				.encoder((message, buffer) -> {
					// The decoder reads the id and then the slot, in the same order as they are
					// written, so both sides must change together.
					buffer.writeInt(message.id);
					buffer.m_130068_(message.slot);
				})
				.decoder(buffer -> new DropEquipment(buffer.readInt(), buffer.m_130066_(EquipmentSlot.class)))
				.consumer((message, ctx) -> ctx.get().enqueueWork(() -> {
					ServerLevel w = ctx.get().getSender().m_183503_();
					Entity entity = w.m_6815_(message.id);
					// The pattern match rejects a missing entity or one that is not a Mercenary
					// before the sender check runs.
					if (entity instanceof Mercenary mercenary && mercenary.m_7307_(ctx.get().getSender())) {
						ItemStack item = mercenary.m_6844_(message.slot);
						// An empty slot has nothing to drop.
						if (item.m_41619_()) return;
						// A copy of the stack is dropped with a pickup delay of 40 ticks, and then
						// the slot is cleared.
						ItemEntity itemEntity = mercenary.m_19983_(item.m_41777_());
						itemEntity.m_32010_(40);
						w.m_7967_(itemEntity);
						mercenary.m_8061_(message.slot, ItemStack.f_41583_);
					}
				}))
				.add();
		CHANNEL.messageBuilder(ClaimMercenary.class, 2, NetworkDirection.PLAY_TO_SERVER)
				.encoder((message, buffer) -> buffer.writeInt(message.id))
				.decoder(buffer -> new ClaimMercenary(buffer.readInt()))
				.consumer((message, ctx) -> ctx.get().enqueueWork(() -> {
					ServerPlayer player = ctx.get().getSender();
					ServerLevel sw = player.m_183503_();
					Entity entity = sw.m_6815_(message.id);
					// A claim succeeds only while getOwner() is empty, so another player cannot
					// take over a claimed mercenary.
					if (entity instanceof Mercenary mercenary && mercenary.getOwner().isEmpty()) {
						mercenary.setOwner(player.m_142081_());
						player.m_6352_(new TranslatableComponent("k_mercenaries.claimed.mercenary"), Util.f_137441_);
					}
				}))
				.add();
		CHANNEL.messageBuilder(ActivateTask.class, 3, NetworkDirection.PLAY_TO_SERVER)
				.encoder((message, buffer) -> {
					// The task string goes first and the id second, and the decoder reads them
					// back in that order.
					buffer.m_130070_(message.task);
					buffer.writeInt(message.mercenaryId);
				})
				.decoder(buffer -> new ActivateTask(buffer.m_130277_(), buffer.readInt()))
				.consumer((message, ctx) -> ctx.get().enqueueWork(() -> {
					ServerLevel sw = ctx.get().getSender().m_183503_();
					Entity entity = sw.m_6815_(message.mercenaryId);
					// The task is set only on a Mercenary that passes the same sender check used
					// for dropping equipment.
					if (entity instanceof Mercenary mercenary && mercenary.m_7307_(ctx.get().getSender())) {
						mercenary.setCurrentTask(message.task);
					}
				}))
				.add();
	}

}
