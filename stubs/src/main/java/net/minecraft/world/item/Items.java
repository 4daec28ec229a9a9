// Stand-in for Minecraft's Items: the game's items that the jobs take as input, registered under their ids.
package net.minecraft.world.item;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers only these few items, unlike Minecraft, which registers every item in the game.
 */
public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
	public static final Item f_42656_ = register("name_tag", new Item(new Item.Properties()));
	public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
	public static final Item BREAD = register("bread", new Item(new Item.Properties().food(new FoodProperties(5, List.of()))));
	public static final Item GOLDEN_APPLE = register("golden_apple", new Item(new Item.Properties().food(new FoodProperties(4,
			List.of(Pair.of(new MobEffectInstance("regeneration", 100, 1), 1.0F), Pair.of(new MobEffectInstance("absorption", 2400, 0), 1.0F))))));
	public static final Item IRON_SWORD = register("iron_sword", new SwordItem(5, new Item.Properties().durability(250)));
	public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(6, new Item.Properties().durability(1561)));
	public static final Item IRON_PICKAXE = register("iron_pickaxe", new DiggerItem(3, new Item.Properties().durability(250)));
	public static final Item BOW = register("bow", new BowItem(new Item.Properties().durability(384)));
	public static final Item CROSSBOW = register("crossbow", new CrossbowItem(new Item.Properties().durability(465)));
	public static final Item TRIDENT = register("trident", new TridentItem(new Item.Properties().durability(250)));
	public static final Item SHIELD = register("shield", new ShieldItem(new Item.Properties().durability(336)));
	public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, 2, 0, new Item.Properties().durability(165)));
	public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 6, 0, new Item.Properties().durability(240)));
	public static final Item IRON_LEGGINGS = register("iron_leggings", new ArmorItem(EquipmentSlot.LEGS, 5, 0, new Item.Properties().durability(225)));
	public static final Item IRON_BOOTS = register("iron_boots", new ArmorItem(EquipmentSlot.FEET, 2, 0, new Item.Properties().durability(195)));
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new ArmorItem(EquipmentSlot.CHEST, 8, 2, new Item.Properties().durability(528)));

	private static Item register(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
		return item;
	}
}
