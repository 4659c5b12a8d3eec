package com.bravalio.justarmour.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

/**
 * All item rendering and layout helpers for the HUD.
 *
 * Layout reference (single group):
 *
 *   anchorX = right edge of the icons
 *   anchorY = bottom of the group
 *   top row (row 0) starts at (anchorY - rowCount × spacing × scale)
 *   following rows go downward by spacing × scale
 *
 * Rows for armour:      [helmet, chest]     → 2 rows
 *              or:      [leggings, boots]   → 2 rows
 * Rows for single item: [item]              → 1 row
 */
public class HudRenderer {

	public static final int   ICON_SIZE           = 16;
	/**
	 * Horizontal room, before scaling, kept for durability text beside a group.
	 */
	public static final float DURA_TEXT_CLEARANCE  = 20f;

	/**
	 * emptyTexture is drawn when the stack is empty; null draws nothing, used for the main hand.
	 */
	public record HudRow(ItemStack stack, Identifier emptyTexture) {}

	// Row builders
	public static List<HudRow> buildHelmetChestRows(Player player) {
		List<HudRow> rows = new ArrayList<>();
		rows.add(new HudRow(player.getItemBySlot(EquipmentSlot.HEAD),  InventoryMenu.EMPTY_ARMOR_SLOT_HELMET));
		rows.add(new HudRow(player.getItemBySlot(EquipmentSlot.CHEST), InventoryMenu.EMPTY_ARMOR_SLOT_CHESTPLATE));
		return rows;
	}

	/** Leggings on top, boots below. */
	public static List<HudRow> buildLegsBootsRows(Player player) {
		List<HudRow> rows = new ArrayList<>();
		rows.add(new HudRow(player.getItemBySlot(EquipmentSlot.LEGS), InventoryMenu.EMPTY_ARMOR_SLOT_LEGGINGS));
		rows.add(new HudRow(player.getItemBySlot(EquipmentSlot.FEET), InventoryMenu.EMPTY_ARMOR_SLOT_BOOTS));
		return rows;
	}

	public static List<HudRow> buildArmorRows(Player player) {
		List<HudRow> rows = new ArrayList<>();
		rows.addAll(buildHelmetChestRows(player));
		rows.addAll(buildLegsBootsRows(player));
		return rows;
	}

	public static List<HudRow> buildHeldRow(Player player) {
		List<HudRow> rows = new ArrayList<>();
		rows.add(new HudRow(player.getMainHandItem(), null));
		return rows;
	}

	public static List<HudRow> buildOffhandRow(Player player) {
		List<HudRow> rows = new ArrayList<>();
		rows.add(new HudRow(player.getOffhandItem(), InventoryMenu.EMPTY_ARMOR_SLOT_SHIELD));
		return rows;
	}

	// Layout helpers (pure — no rendering)
	public static float[] getGroupBounds(int rowCount, float anchorX, float anchorY) {
		float scale   = JustArmourConfig.scale;
		float spacing = JustArmourConfig.spacing;
		float left    = anchorX - ICON_SIZE * scale;
		float right   = anchorX;
		float top     = anchorY - rowCount * spacing * scale;
		float bottom  = anchorY - (spacing - ICON_SIZE) * scale;
		return new float[]{ left, top, right, bottom };
	}

	public static float[] getGroupHitBounds(int rowCount, float anchorX, float anchorY,
											boolean durabilityOnLeft) {
		float[] b = getGroupBounds(rowCount, anchorX, anchorY);
		float clearance = DURA_TEXT_CLEARANCE * JustArmourConfig.scale;
		// Widens the box on whichever side holds the durability text, so hit testing covers the
		// text too.
		if (durabilityOnLeft) return new float[]{ b[0] - clearance, b[1], b[2], b[3] };
		             else    return new float[]{ b[0], b[1], b[2] + clearance, b[3] };
	}

	/**
	 * Anchor for a single item sitting directly above a group's top edge.
	 * {@code groupAnchorX/Y} is the group's own anchor; {@code groupRowCount} is how
	 * many rows that group has (2 for a column, 1 for a single item).
	 * {@code gap} is the extra pixel gap between the item and the group.
	 */
	public static float[] aboveGroup(float groupAnchorX, float groupAnchorY,
									 int groupRowCount, float gap) {
		float scale   = JustArmourConfig.scale;
		float spacing = JustArmourConfig.spacing;
		float groupTop = groupAnchorY - groupRowCount * spacing * scale;
		return new float[]{ groupAnchorX, groupTop - gap };
	}

	/**
	 * Anchor for a single item sitting beside the TOP row of a group.
	 * Placed to the left of the group, leaving room for durability text.
	 */
	public static float[] besideGroupTopRow(float groupAnchorX, float groupAnchorY,
											int groupRowCount, float gap) {
		float scale    = JustArmourConfig.scale;
		float spacing  = JustArmourConfig.spacing;
		float clearance = DURA_TEXT_CLEARANCE * scale;
		// Top row y corresponds to the first row (index 0)
		float x = groupAnchorX - ICON_SIZE * scale - clearance - gap;
		// The item is anchored at its own bottom edge, so this puts it level with the top row; with
		// four rows at spacing 17, scale 1, that is 51 px above the anchor.
		float y = groupAnchorY - (groupRowCount - 1) * spacing * scale;
		return new float[]{ x, y };
	}

	/**
	 * Anchor for a single item sitting beside the SECOND row of a group.
	 */
	public static float[] besideGroupSecondRow(float groupAnchorX, float groupAnchorY,
											   int groupRowCount, float gap) {
		float scale     = JustArmourConfig.scale;
		float spacing   = JustArmourConfig.spacing;
		float clearance = DURA_TEXT_CLEARANCE * scale;
		float x = groupAnchorX - ICON_SIZE * scale - clearance - gap;
		// groupRowCount below 2 puts this below the anchor.
		float y = groupAnchorY - (groupRowCount - 2) * spacing * scale;
		return new float[]{ x, y };
	}

	// Uses the configured durability text side.
	public static void renderGroup(GuiGraphicsExtractor context, Minecraft client,
								   List<HudRow> rows, float anchorX, float anchorY) {
		renderGroup(context, client, rows, anchorX, anchorY, null);
	}

	/**
	 * @param durabilityOnLeftOverride if non-null, overrides {@code JustArmourConfig.durabilityOnLeft}
	 *                                 for this group's durability text (used by vertical mode where
	 *                                 left column = false, right column = true).
	 */
	public static void renderGroup(GuiGraphicsExtractor context, Minecraft client,
								   List<HudRow> rows, float anchorX, float anchorY,
								   Boolean durabilityOnLeftOverride) {
		float spacing = JustArmourConfig.spacing;
		float scale   = JustArmourConfig.scale;

		context.pose().pushMatrix();
		context.pose().translate(anchorX, anchorY);
		// Order matters: translate, then scale, so the anchor stays in screen pixels while row
		// offsets below are scaled.
		context.pose().scale(scale, scale);
		// Shifts up by the full group height so rows stack from the top and the group's bottom
		// meets anchorY.
		context.pose().translate(-ICON_SIZE, -(rows.size() * spacing));

		for (int i = 0; i < rows.size(); i++) {
			HudRow row = rows.get(i);
			context.pose().pushMatrix();
			context.pose().translate(0, i * spacing);
			renderItem(context, client, row, durabilityOnLeftOverride);
			context.pose().popMatrix();
		}

		context.pose().popMatrix();
	}

	private static void renderItem(GuiGraphicsExtractor context, Minecraft client,
								   HudRow row, Boolean durabilityOnLeftOverride) {
		ItemStack stack = row.stack();

		if (!stack.isEmpty()) {
			context.item(stack, 0, 0);

			ItemStack overlayStack = stack;
			if (!JustArmourConfig.showVanillaDurabilityBar
					&& stack.isDamageableItem()
					&& stack.getDamageValue() > 0) {
				// Copies before zeroing damage so the player's real stack is untouched; zero
				// damage hides the vanilla bar but keeps the count.
				overlayStack = stack.copy();
				overlayStack.setDamageValue(0);
			}
			context.itemDecorations(client.font, overlayStack, 0, 0);

			if (JustArmourConfig.showDurabilityText && stack.isDamageableItem()) {
				int maxDamage = stack.getMaxDamage();
				int current   = maxDamage - stack.getDamageValue();
				String text;
				if (JustArmourConfig.showPercentage) {
					// Integer ratio cast to float first; 150/300 gives 50%. A max damage of 0
					// would divide by zero, though damageable items are checked first.
					int percent = Math.round((float) current / maxDamage * 100f);
					text = percent + "%";
				} else if (JustArmourConfig.showMaxDamage) {
					text = current + "/" + maxDamage;
				} else {
					text = String.valueOf(current);
				}
				boolean onLeft = durabilityOnLeftOverride != null
								 ? durabilityOnLeftOverride
								 : JustArmourConfig.durabilityOnLeft;
				// Text on the left ends 2 px before the icon; on the right it starts 2 px after
				// the 16 px icon.
				int textX = onLeft ? -client.font.width(text) - 2 : ICON_SIZE + 2;
				int color = JustArmourConfig.colorCodeDurability
							? durabilityColor(current, maxDamage) : 0xFFFFFFFF;
				if (JustArmourConfig.warningEnabled && current <= JustArmourConfig.warningThreshold) color = 0xFFFF5555;
				context.text(client.font, text, textX, 5, color, JustArmourConfig.shadowEnabled);
			}
		} else if (row.emptyTexture() != null) {
			context.blitSprite(RenderPipelines.GUI_TEXTURED, row.emptyTexture(), 0, 0, ICON_SIZE, ICON_SIZE);
		}
	}

	private static int durabilityColor(int current, int maxDamage) {
		// Undamaged items are green regardless of size; lower tiers go by absolute remaining uses,
		// not a fraction.
		if (current >= maxDamage) return 0xFF55FF55;
		if (current >  234)       return 0xFFFFFFFF;
		if (current >  111)       return 0xFFFFFF55;
		if (current >   69)       return 0xFFFFAA00;
		                          return 0xFFFF5555;
	}
}
