package com.bravalio.justarmour.client;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class ArmourHudOverlay {

	static void register() {
		HudElementRegistry.attachElementBefore(
			VanillaHudElements.CHAT,
			Identifier.fromNamespaceAndPath("justarmour", "armour_hud"),
			ArmourHudOverlay::render);
	}

	private static void render(GuiGraphicsExtractor context, DeltaTracker tickCounter) {
		Minecraft client = Minecraft.getInstance();
		if (client.player == null || client.options.hideGui) return;
		if (!JustArmourConfig.hudEnabled) return;

		int screenWidth  = client.getWindow().getGuiScaledWidth();
		int screenHeight = client.getWindow().getGuiScaledHeight();

		if (JustArmourConfig.verticalMode) {
			// Two vertical columns anchored from the hotbar center.
			// Left column: helmet + chest (durability text on right).
			// Right column: legs + boots (durability text on left).
			// Each column grows upward from its anchor.
			float leftX   = screenWidth  / 2.0f - 120f;
			// The right anchor sits 16 px further from centre than the left one, since anchors
			// mark the icons' right edge; at width 480 that puts left at x=120 and right at x=376.
			float rightX  = screenWidth  / 2.0f + 136f;
			// Columns end 25 px above the screen bottom, so the row-0 top lands at height - 25 - 2
			// × spacing × scale.
			float y       = screenHeight - 25f;

			// Last param = true puts durability text to the left of the icon
			HudRenderer.renderGroup(context, client, HudRenderer.buildHelmetChestRows(client.player), leftX,  y, false);
			// The right column takes its durability text on the left so both columns keep their
			// text towards the screen centre.
			HudRenderer.renderGroup(context, client, HudRenderer.buildLegsBootsRows(client.player),   rightX, y, true);

			// Held item above helmet column top, offhand above legs column top.
			// Each column is 2 rows tall. aboveGroup places the item just above the column's top edge.
			float heldX, heldY;
			// A held position still equal to its default follows the helmet column; any moved
			// value is read as a screen ratio instead.
			if (JustArmourConfig.isHeldPositionDefault()) {
				// Two rows with a 4 px gap: at spacing 17 and scale 1 the item anchor sits 38 px
				// above the column anchor.
				float[] p = HudRenderer.aboveGroup(leftX, y, 2, 4);
				heldX = p[0]; heldY = p[1];
			} else {
				heldX = screenWidth  * JustArmourConfig.heldPositionX;
				heldY = screenHeight * JustArmourConfig.heldPositionY;
			}

			float offX, offY;
			if (JustArmourConfig.isOffhandPositionDefault()) {
				float[] p = HudRenderer.aboveGroup(rightX, y, 2, 4);
				offX = p[0]; offY = p[1];
			} else {
				offX = screenWidth  * JustArmourConfig.offhandPositionX;
				offY = screenHeight * JustArmourConfig.offhandPositionY;
			}

			if (JustArmourConfig.showHeldItem)
				HudRenderer.renderGroup(context, client, HudRenderer.buildHeldRow(client.player), heldX, heldY, false);
			if (JustArmourConfig.showOffhandItem)
				HudRenderer.renderGroup(context, client, HudRenderer.buildOffhandRow(client.player), offX, offY);

		} else {
			// Default mode: single column with all 4 armor slots.
			// Held item: to the left, aligned with the top armor row.
			// Offhand:   to the left, one row below held item.
			float armorX = screenWidth  * JustArmourConfig.armorPositionX;
			// At the default 1.0 ratios the group is anchored to the bottom-right corner, since
			// anchors name the icons' right and bottom edges.
			float armorY = screenHeight * JustArmourConfig.armorPositionY;

			HudRenderer.renderGroup(context, client, HudRenderer.buildArmorRows(client.player), armorX, armorY);

			float heldX, heldY;
			if (JustArmourConfig.isHeldPositionDefault()) {
				// Four armour rows with a 2 px gap; the x step left includes durability clearance
				// so the held item clears the text.
				float[] p = HudRenderer.besideGroupTopRow(armorX, armorY, 4, 2);
				heldX = p[0]; heldY = p[1];
			} else {
				heldX = screenWidth  * JustArmourConfig.heldPositionX;
				heldY = screenHeight * JustArmourConfig.heldPositionY;
			}

			float offX, offY;
			if (JustArmourConfig.isOffhandPositionDefault()) {
				float[] p = HudRenderer.besideGroupSecondRow(armorX, armorY, 4, 2);
				offX = p[0]; offY = p[1];
			} else {
				offX = screenWidth  * JustArmourConfig.offhandPositionX;
				offY = screenHeight * JustArmourConfig.offhandPositionY;
			}

			if (JustArmourConfig.showHeldItem)
				HudRenderer.renderGroup(context, client, HudRenderer.buildHeldRow(client.player), heldX, heldY);
			if (JustArmourConfig.showOffhandItem)
				HudRenderer.renderGroup(context, client, HudRenderer.buildOffhandRow(client.player), offX, offY);
		}
	}
}
