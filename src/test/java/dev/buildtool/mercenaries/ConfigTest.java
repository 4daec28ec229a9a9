/*
 * Writes a common config file into a temporary game directory before starting the game, then
 * checks that the spec keeps valid values, puts back invalid ones both in memory and in the file,
 * and that a new mercenary takes its health and attributes from it.
 */
package dev.buildtool.mercenaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.Game;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
	@TempDir
	static Path dir;
	static Path file;
	static Game game;

	@BeforeAll
	static void startWithAConfigFile() throws Exception {
		// Matches the path load builds: game.dir/config/<modId>-common.toml.
		file = Files.createDirectories(dir.resolve("config")).resolve("k_mercenaries-common.toml");
		// The unknown item must come back as minecraft:gold_ingot, while cost 3 and health 40.0
		// pass their rules and are kept.
		Files.writeString(file, "\"Item to pay for mercenaries\" = \"minecraft:no_such_item\"\n\"Mercenary cost\" = 3\n\"Mercenary health\" = 40.0\n");
		System.setProperty("game.dir", dir.toString());
		game = Game.start();
	}

	@Test
	void theFileIsReadAndValuesThatFailTheirRulesArePutBack() throws Exception {
		ForgeConfigSpec spec = ModLoadingContext.get().configs.get(ModConfig.Type.COMMON);
		assertEquals("minecraft:gold_ingot 3 40.0", spec.values.get(0).get() + " " + spec.values.get(1).get() + " " + spec.values.get(2).get());
		assertTrue(Files.readString(file).contains("\"Item to pay for mercenaries\" = \"minecraft:gold_ingot\""));
		// Cost 65 and health 19.5 fail their rules, so after the reload they read 5 and 20.0.
		Files.writeString(file, "\"Mercenary cost\" = 65\n\"Mercenary health\" = 19.5\n");
		spec.load(file);
		assertEquals("5 20.0", spec.values.get(1).get() + " " + spec.values.get(2).get());
	}

	@Test
	void aMercenaryIsMadeWithTheConfiguredHealthAndItsAttributes() {
		Mercenary mercenary = Mercenaries.MERCENARY.get().m_20615_(game.level);
		// Both maximum and current health are 40, the configured value, not 20.
		assertEquals(40, mercenary.m_21233_());
		assertEquals(40, mercenary.m_21223_());
		assertEquals(32, mercenary.getRange());
		assertEquals(0.32, mercenary.m_21133_(Attributes.f_22279_));
		assertEquals(1, mercenary.m_21133_(Attributes.f_22281_));
		assertEquals(3, mercenary.m_21133_(ForgeMod.SWIM_SPEED.get()));
	}
}
