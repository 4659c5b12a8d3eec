/*
 * Drives the Mod Menu config screen through Main's modmenu, set, key and save commands. Closing
 * with Escape must discard the edits, a threshold of 0 must block Save and keep the screen open,
 * and a valid Save must apply only the changed entries to JustArmourConfig and write them to the
 * file.
 */
package com.bravalio.justarmour;

import static com.bravalio.justarmour.client.JustArmourConfigTest.CONFIG;
import static com.bravalio.justarmour.client.JustArmourConfigTest.startGame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravalio.justarmour.client.JustArmourConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class JustArmourModMenuTest {

    @Test
    void configScreenSavesChangedEntriesOnlyOnSaveAndRefusesThresholdZero() throws IOException {
        Main game = startGame("{}");
        game.run("modmenu");
        game.run("set Durability Text on Right true");
        // Escape only calls onClose, which returns to the parent without saving, so both the field
        // and the file keep what startGame gave them.
        game.run("key ESCAPE");
        assertTrue(JustArmourConfig.durabilityOnLeft);
        assertEquals("{}", Files.readString(CONFIG));

        game.run("modmenu");
        game.run("set Durability Text on Right true");
        game.run("set Durability Warning Threshold 0");
        assertEquals(List.of("screen: JustArmour Config, hideGui: false"), game.run("save"));
        assertTrue(JustArmourConfig.durabilityOnLeft);
        game.run("set Durability Warning Threshold 25");
        // The screen was opened from gameplay with no parent, so a successful Save leaves no
        // screen open.
        assertEquals(List.of("screen: none, hideGui: false"), game.run("save"));
        assertFalse(JustArmourConfig.durabilityOnLeft);
        assertEquals(25, JustArmourConfig.warningThreshold);
        assertTrue(Files.readString(CONFIG).contains("\"durabilityOnLeft\": false"));
    }
}
