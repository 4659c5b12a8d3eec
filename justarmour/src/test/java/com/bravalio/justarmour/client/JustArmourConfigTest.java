/*
 * Checks how JustArmourConfig loads the JSON file written before a game starts. It must write
 * every field back on save, keep defaults for missing keys, and keep its current values when the
 * file can't be parsed. The other test classes share startGame and CONFIG; each new Main runs the
 * client entrypoints, which read the file.
 */
package com.bravalio.justarmour.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

public class JustArmourConfigTest {

	/**
	 * Resolved through the loader's config directory, so the tests write and read the same file
	 * that the loader points the mod to.
	 */
	public static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("justarmourhud.json");

	/** Starts the stand-in game on this config file; it loads the mod through fabric.mod.json. */
	public static Main startGame(String configJson) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, configJson);
		return new Main(480, 270);
	}

	@Test
	void everySavedFieldComesBackAfterSaveAndLoad() throws IOException {
		String changed = """
			{"spacing": 20.0, "scale": 1.5, "armorPositionX": 0.5, "armorPositionY": 0.25,
			 "heldPositionX": 0.75, "heldPositionY": 0.5, "offhandPositionX": 0.25, "offhandPositionY": 0.5,
			 "shadowEnabled": false, "showMaxDamage": true, "showVanillaDurabilityBar": true,
			 "showDurabilityText": false, "showHeldItem": false, "showOffhandItem": false,
			 "durabilityOnLeft": false, "verticalMode": true, "showPercentage": true,
			 "colorCodeDurability": false, "hudEnabled": false, "warningEnabled": false, "warningThreshold": 7}""";
		startGame(changed);
		JustArmourConfig.save();
		// Comparing parsed trees ignores key order and whitespace, so the saved file needs the
		// same keys with the same values, and no others.
		assertEquals(JsonParser.parseString(changed), JsonParser.parseString(Files.readString(CONFIG)));
	}

	@Test
	void fieldsAbsentFromTheFileKeepTheirDefaults() throws IOException {
		startGame("{\"scale\": 1.5}");
		assertEquals(1.5f, JustArmourConfig.scale);
		assertEquals(JustArmourConfig.DEFAULT_SPACING, JustArmourConfig.spacing);
		assertTrue(JustArmourConfig.hudEnabled);
		assertTrue(JustArmourConfig.showDurabilityText);
		assertEquals(JustArmourConfig.DEFAULT_WARNING_THRESHOLD, JustArmourConfig.warningThreshold);
	}

	@Test
	void malformedFileKeepsTheValuesInForceAndStartUpGoesOn() throws IOException {
		startGame("{\"scale\": 1.5}");
		// The first game set scale to 1.5. The fields are static, so the failed load of the second
		// file leaves that value in place, and its HUD still draws.
		Main game = startGame("{ not json");
		assertEquals(1.5f, JustArmourConfig.scale);
		assertFalse(game.run("frame").isEmpty());
	}
}
