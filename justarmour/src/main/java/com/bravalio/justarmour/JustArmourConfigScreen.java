/*
 * Builds a Cloth Config screen whose single "General Settings" category holds four entries, each
 * showing the current value of a static field in JustArmourConfig. Every entry's save consumer
 * writes its field first and then calls JustArmourConfig.save(), so each persisted snapshot
 * already holds that entry's new value. The given parent screen is set on the builder so the
 * config screen can return to it.
 */
package com.bravalio.justarmour;

import com.bravalio.justarmour.client.JustArmourConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

@Environment(EnvType.CLIENT)
public class JustArmourConfigScreen {
    public static Screen create(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("JustArmour Config"));

        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General Settings"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Enable HUD toggle
        general.addEntry(entryBuilder.startBooleanToggle(Component.literal("Enable HUD"), JustArmourConfig.hudEnabled)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> {
                    // The field is assigned before save() is called so that the written config
                    // contains the new value rather than the old one.
                    JustArmourConfig.hudEnabled = newValue;
                    JustArmourConfig.save();
                })
                .build());

        // Text position setting
        general.addEntry(entryBuilder.startBooleanToggle(Component.literal("Durability Text on Right"), !JustArmourConfig.durabilityOnLeft)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> {
                    // The toggle shows the inverse of durabilityOnLeft, so switching it on stores
                    // false; its default of true therefore means right-side text.
                    JustArmourConfig.durabilityOnLeft = !newValue;
                    JustArmourConfig.save();
                })
                .build());

        // Enable or disable durability warning
        general.addEntry(entryBuilder.startBooleanToggle(Component.literal("Enable Durability Warning"), JustArmourConfig.warningEnabled)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> {
                    JustArmourConfig.warningEnabled = newValue;
                    JustArmourConfig.save();
                })
                .build());

        // Threshold integer field
        general.addEntry(entryBuilder.startIntField(Component.literal("Durability Warning Threshold"), JustArmourConfig.warningThreshold)
                .setDefaultValue(JustArmourConfig.DEFAULT_WARNING_THRESHOLD)
                .setMin(1)
                .setSaveConsumer(newValue -> {
                    // setMin(1) keeps the field from accepting values below one, so the stored
                    // threshold is at least 1.
                    JustArmourConfig.warningThreshold = newValue;
                    JustArmourConfig.save();
                })
                .build());

        // The returned screen has the parent set above.
        return builder.build();
    }
}
