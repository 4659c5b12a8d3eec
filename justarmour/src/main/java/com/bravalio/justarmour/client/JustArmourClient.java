/*
 * Client entry point that loads saved settings, registers the HUD element and binds a key, J by
 * default. The key is polled at the end of each client tick and opens the settings screen only
 * when no other screen is showing.
 */
package com.bravalio.justarmour.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class JustArmourClient implements ClientModInitializer {

	public static KeyMapping openSettingsKey;

	@Override
	public void onInitializeClient() {
		JustArmourConfig.load();
		ArmourHudOverlay.register();

		KeyMapping.Category justArmourCategory =
			KeyMapping.Category.register(Identifier.fromNamespaceAndPath("justarmour", "settings"));

		openSettingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.justarmour.open_settings",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_J,
			justArmourCategory
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Draining every queued press keeps presses from firing on later ticks. After the
			// first press opens the screen, the rest are dropped because a screen is now set.
			while (openSettingsKey.consumeClick()) {
				if (client.screen == null) {
					client.setScreen(new JustArmourConfigScreen(null));
				}
			}
		});
	}
}
