/*
 * Exercises the settings screen opened with J, and the layout editor, using clicks, drags and
 * releases in GUI-scaled coordinates of the 480 by 270 game. After each step it checks the config
 * fields and the saved file.
 */
package com.bravalio.justarmour.client;

import static com.bravalio.justarmour.client.JustArmourConfigTest.CONFIG;
import static com.bravalio.justarmour.client.JustArmourConfigTest.startGame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ScreensTest {

	@Test
	void keyJOpensTheSettingsScreenFromGameplayOnly() throws IOException {
		Main game = startGame("{}");
		// J reaches the mod by clicking its key mapping; the key command then fires the
		// end-of-tick listeners.
		assertEquals(List.of("screen: JustArmour Settings, hideGui: false"), game.run("key J"));
		game.run("key ESCAPE");
		game.run("modmenu");
		assertEquals(List.of("screen: JustArmour Config, hideGui: false"), game.run("key J"));
	}

	@Test
	void settingsScreenTogglesSlidesResetsAndSavesOnEscape() throws IOException {
		Main game = startGame("{}");
		game.run("key J");
		// 140,95 lies inside the Shadow toggle drawn at 136,88, 64x20.
		game.run("click 140 95");
		assertFalse(JustArmourConfig.shadowEnabled);
		assertTrue(game.run("frame").contains("widget \"Shadow\" GRAY at 136,88 64x20"));
		// The slider spans 200 px from x 140, so a click at x 240 sets its value to (240 − 140) /
		// 200 = 0.5, which gives spacing 18.
		game.run("click 240 45");
		assertEquals(18f, JustArmourConfig.spacing);

		// Reset restores spacing 17 and the shadow, and writes the file straight away.
		game.run("click 140 250");
		assertTrue(JustArmourConfig.shadowEnabled);
		assertEquals(17f, JustArmourConfig.spacing);
		assertTrue(game.run("frame").contains("widget \"Spacing: 17\" at 140,40 200x20"));
		assertTrue(Files.readString(CONFIG).contains("\"spacing\": 17.0"));

		game.run("click 140 95");
		assertEquals(List.of("screen: none, hideGui: false"), game.run("key ESCAPE"));
		assertTrue(Files.readString(CONFIG).contains("\"shadowEnabled\": false"));
		game.run("key J");
		game.run("click 240 218");
		assertInstanceOf(JustArmourLayoutEditorScreen.class, Minecraft.getInstance().screen);
	}

	@Test
	void layoutEditorDragsTheArmourAndSavesOnRelease() throws IOException {
		Main game = startGame("{}");
		game.run("key J");
		game.run("click 240 218");
		game.run("click 470 250");
		game.run("drag 240 135");
		// Dragging moves the armour but writes nothing; only the release saves.
		assertEquals("{}", Files.readString(CONFIG));
		game.run("release 240 135");
		// Positions are stored as fractions of the 480 by 270 screen: 250 / 480 ≈ 0.52 and 155 /
		// 270 ≈ 0.57.
		assertEquals(250f / 480, JustArmourConfig.armorPositionX);
		assertEquals(155f / 270, JustArmourConfig.armorPositionY);
		assertTrue(Files.readString(CONFIG).contains("\"armorPositionX\": " + 250f / 480));

		game.run("click 240 250");
		assertInstanceOf(JustArmourConfigScreen.class, Minecraft.getInstance().screen);
	}

	@Test
	void layoutEditorLeavesTheArmourInPlaceInVerticalMode() throws IOException {
		Main game = startGame("{\"verticalMode\": true}");
		game.run("key J");
		game.run("click 240 218");
		game.run("click 112 230");
		game.run("drag 240 135");
		game.run("release 240 135");
		// Both stay at 1.0 even though the same drag and release were sent.
		assertEquals(1.0f, JustArmourConfig.armorPositionX);
		assertEquals(1.0f, JustArmourConfig.armorPositionY);
	}
}
