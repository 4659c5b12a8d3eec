// Stand-in for Minecraft's inventory menu: the sprites drawn in empty equipment slots.
package net.minecraft.world.inventory;

import net.minecraft.resources.Identifier;

public class InventoryMenu {

	/**
	 * These paths differ from Minecraft, whose empty-slot sprites sit under container/slot.
	 */
	public static final Identifier EMPTY_ARMOR_SLOT_HELMET     = Identifier.fromNamespaceAndPath("minecraft", "empty_slot/helmet");
	public static final Identifier EMPTY_ARMOR_SLOT_CHESTPLATE = Identifier.fromNamespaceAndPath("minecraft", "empty_slot/chestplate");
	public static final Identifier EMPTY_ARMOR_SLOT_LEGGINGS   = Identifier.fromNamespaceAndPath("minecraft", "empty_slot/leggings");
	public static final Identifier EMPTY_ARMOR_SLOT_BOOTS      = Identifier.fromNamespaceAndPath("minecraft", "empty_slot/boots");
	public static final Identifier EMPTY_ARMOR_SLOT_SHIELD     = Identifier.fromNamespaceAndPath("minecraft", "empty_slot/shield");
}
