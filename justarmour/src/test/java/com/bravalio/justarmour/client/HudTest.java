/*
 * Renders HUD frames after equipping items with the wear command and compares the recorded draw
 * lines with expected positions, texts and colours. It covers the horizontal and vertical layouts
 * and the warning threshold. Each wear gives a name, a max damage and a damage, so the durability
 * shown is max minus damage.
 */
package com.bravalio.justarmour.client;

import static com.bravalio.justarmour.client.JustArmourConfigTest.startGame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class HudTest {

	@Test
	void horizontalLayoutDrawsArmourHeldAndOffhandWithDurability() throws IOException {
		Main game = startGame("{}");
		game.run("wear HEAD diamond_helmet 363 213");
		game.run("wear MAINHAND diamond_sword 1561 0");
		List<String> frame = game.run("frame");
		// Font counts 6 px a character, and the text ends 2 px left of its icon: "150" is 18 wide
		// and starts at 464 − 18 − 2 = 444, and "1561" starts at 426 − 24 − 2 = 400. Armour rows
		// are 17 apart, from 202 down to the boots at 253.
		assertTrue(frame.containsAll(List.of(
			"item diamond_helmet at 464.0,202.0 scale 1.00",
			"decorations diamond_helmet at 464.0,202.0 scale 1.00",
			"text \"150\" FFFFFF55 shadow at 444.0,207.0 scale 1.00",
			"sprite minecraft:empty_slot/boots 16x16 at 464.0,253.0 scale 1.00",
			"item diamond_sword at 426.0,202.0 scale 1.00",
			"text \"1561\" FF55FF55 shadow at 400.0,207.0 scale 1.00",
			"sprite minecraft:empty_slot/shield 16x16 at 426.0,219.0 scale 1.00")), frame.toString());

		JustArmourConfig.showMaxDamage = true;
		JustArmourConfig.showVanillaDurabilityBar = true;
		frame = game.run("frame");
		// "150/363" is 42 px wide, so it starts at 464 − 42 − 2 = 420.
		assertTrue(frame.contains("text \"150/363\" FFFFFF55 shadow at 420.0,207.0 scale 1.00"), frame.toString());
		assertTrue(frame.contains("decorations diamond_helmet with durability bar at 464.0,202.0 scale 1.00"));
		JustArmourConfig.showPercentage = true;
		// 150 / 363 ≈ 0.413, shown as 41%.
		assertTrue(game.run("frame").contains("text \"41%\" FFFFFF55 shadow at 444.0,207.0 scale 1.00"));

		JustArmourConfig.hudEnabled = false;
		assertEquals(List.of(), game.run("frame"));
		JustArmourConfig.hudEnabled = true;
		// F1 only flips options.hideGui, and the frame command still calls every HUD element, so
		// the HUD itself must draw nothing here.
		game.run("key F1");
		assertEquals(List.of(), game.run("frame"));
	}

	@Test
	void verticalLayoutPutsTwoColumnsBesideTheHotbarWithHeldAndOffhandAbove() throws IOException {
		Main game = startGame("{\"verticalMode\": true}");
		game.run("wear HEAD diamond_helmet 363 213");
		game.run("wear LEGS diamond_leggings 495 0");
		game.run("wear MAINHAND diamond_sword 1561 0");
		List<String> frame = game.run("frame");
		assertTrue(frame.containsAll(List.of(
			"item diamond_helmet at 104.0,211.0 scale 1.00",
			"text \"150\" FFFFFF55 shadow at 122.0,216.0 scale 1.00",
			"sprite minecraft:empty_slot/chestplate 16x16 at 104.0,228.0 scale 1.00",
			"item diamond_leggings at 360.0,211.0 scale 1.00",
			"text \"495\" FF55FF55 shadow at 340.0,216.0 scale 1.00",
			"item diamond_sword at 104.0,190.0 scale 1.00",
			"text \"1561\" FF55FF55 shadow at 122.0,195.0 scale 1.00",
			"sprite minecraft:empty_slot/shield 16x16 at 360.0,190.0 scale 1.00")), frame.toString());
	}

	@Test
	void durabilityAtOrBelowTheWarningThresholdIsDrawnRed() throws IOException {
		Main game = startGame("{\"colorCodeDurability\": false, \"warningThreshold\": 40}");
		// 363 − 323 leaves 40, exactly the threshold, and 528 − 487 leaves 41, one above it, so
		// only the first text takes FFFF5555.
		game.run("wear HEAD diamond_helmet 363 323");
		game.run("wear CHEST diamond_chestplate 528 487");
		List<String> frame = game.run("frame");
		assertTrue(frame.containsAll(List.of(
			"text \"40\" FFFF5555 shadow at 450.0,207.0 scale 1.00",
			"text \"41\" FFFFFFFF shadow at 450.0,224.0 scale 1.00")), frame.toString());

		JustArmourConfig.warningEnabled = false;
		assertTrue(game.run("frame").contains("text \"40\" FFFFFFFF shadow at 450.0,207.0 scale 1.00"));
	}
}
