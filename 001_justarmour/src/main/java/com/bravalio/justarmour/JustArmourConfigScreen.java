package com.bravalio.justarmour;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Client-only, so a dedicated server never loads this class or the Cloth Config screen types it
 * references.
 */
@Environment(EnvType.CLIENT)
public class JustArmourConfigScreen {
    /**
     * Builds a new screen on each call from the current config values; closing it returns to
     * parent.
     */
    public static class_437 create(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_30163("JustArmour Config"));

        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_30163("General Settings"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Enable HUD toggle
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Enable HUD"), JustArmourClient.config.hudEnabled)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> {
                    // The save consumer runs only when the user saves the screen, so cancelling
                    // leaves the config untouched.
                    JustArmourClient.config.hudEnabled = newValue;
                    // Each changed entry writes the whole config right away, so saving several
                    // changed entries writes the file several times.
                    JustArmourClient.saveConfig();
                })
                .build());

        // Text position setting
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Durability Text on Right"), JustArmourClient.config.durabilityOnRight)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> {
                    JustArmourClient.config.durabilityOnRight = newValue;
                    JustArmourClient.saveConfig();
                })
                .build());

        // Enable or disable durability warning
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Enable Durability Warning"), JustArmourClient.config.warningEnabled)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> {
                    JustArmourClient.config.warningEnabled = newValue;
                    JustArmourClient.saveConfig();
                })
                .build());

        // Threshold integer field
        general.addEntry(entryBuilder.startIntField(class_2561.method_30163("Durability Warning Threshold"), JustArmourClient.config.warningThreshold)
                .setDefaultValue(40)
                .setMin(1)
                .setSaveConsumer(newValue -> {
                    // setMin(1) rejects zero and negative values in the screen, so a threshold
                    // read from here is at least 1; a value set elsewhere is not checked.
                    JustArmourClient.config.warningThreshold = newValue;
                    JustArmourClient.saveConfig();
                })
                .build());

        // Returns the built screen and discards the builder; nothing holds a reference to it.
        return builder.build();
    }
}
