/*
 * Holds every HUD setting as a public static field that the renderer reads each frame and other
 * client code changes directly. load copies a JSON file into these fields through the Data mirror,
 * and save copies them back out and rewrites the whole file. Read and parse failures are logged
 * rather than thrown, so the current values stay in place.
 */
package com.bravalio.justarmour.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Persists HUD configuration to {@code justarmourhud.json} in the Fabric config directory.
 */
public class JustArmourConfig {

	private static final Logger LOGGER  = LoggerFactory.getLogger("justarmourhud");
	/**
	 * Pretty printing keeps the file readable and editable by hand.
	 */
	private static final Gson   GSON    = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * The path is resolved once when the class loads, so the Fabric loader must already be running
	 * by then.
	 */
	private static final Path   CONFIG_PATH =
		FabricLoader.getInstance().getConfigDir().resolve("justarmourhud.json");

	/**
	 * These are limits for spacing and scale; load and save copy values without checking them
	 * against these limits.
	 */
	public static final float DEFAULT_SPACING = 17f;
	public static final float DEFAULT_SCALE   = 1.0f;
	public static final float MIN_SPACING     = 10f;
	public static final float MAX_SPACING     = 26f;
	public static final float MIN_SCALE       = 0.5f;
	public static final float MAX_SCALE       = 2.0f;

	/**
	 * Row pitch in unscaled pixels, multiplied by scale at draw time. The default 17 leaves a 1 px
	 * gap between 16 px icons, and at scale 2 the rows step 34 px.
	 */
	public static float spacing = DEFAULT_SPACING;
	public static float scale   = DEFAULT_SCALE;

	// Positions are stored as screen-relative ratios.
	// The rendered pixel anchor is computed as:
	//   anchorX = screenWidth  * storedPositionX
	//   anchorY = screenHeight * storedPositionY

	public static final float DEFAULT_ARMOR_X = 1.0f;
	/**
	 * Ratios of 1.0 put the armour anchor (the group's right and bottom edge) at the screen's
	 * bottom-right corner; on a 480×270 scaled screen the anchor is (480, 270).
	 */
	public static final float DEFAULT_ARMOR_Y = 1.0f;

	public static final float DEFAULT_HELD_X = 1.0f;
	/**
	 * Besides being defaults, these exact values act as a marker: while both held ratios equal
	 * them, the overlay ignores the ratios and places the item next to the armour group instead.
	 */
	public static final float DEFAULT_HELD_Y = 0.85f;

	public static final float DEFAULT_OFFHAND_X = 1.0f;
	public static final float DEFAULT_OFFHAND_Y = 0.72f;

	public static float armorPositionX   = DEFAULT_ARMOR_X;
	public static float armorPositionY   = DEFAULT_ARMOR_Y;
	public static float heldPositionX    = DEFAULT_HELD_X;
	public static float heldPositionY    = DEFAULT_HELD_Y;
	public static float offhandPositionX = DEFAULT_OFFHAND_X;
	public static float offhandPositionY = DEFAULT_OFFHAND_Y;

	/** True when the held-item anchor hasn't been moved from its default. */
	public static boolean isHeldPositionDefault() {
		// This is an exact float equality, so any change, even a tiny one such as 0.8500001,
		// switches the overlay to the stored ratios.
		return heldPositionX == DEFAULT_HELD_X && heldPositionY == DEFAULT_HELD_Y;
	}

	/** True when the offhand-item anchor hasn't been moved from its default. */
	public static boolean isOffhandPositionDefault() {
		return offhandPositionX == DEFAULT_OFFHAND_X && offhandPositionY == DEFAULT_OFFHAND_Y;
	}

	public static final boolean DEFAULT_SHADOW               = true;
	public static final boolean DEFAULT_SHOW_MAX_DAMAGE       = false;
	public static final boolean DEFAULT_SHOW_VANILLA_BAR      = false;
	public static final boolean DEFAULT_SHOW_DURABILITY_TEXT  = true;
	public static final boolean DEFAULT_SHOW_HELD_ITEM        = true;
	public static final boolean DEFAULT_SHOW_OFFHAND_ITEM     = true;
	/**
	 * Vertical mode fixes the text side for both armour columns and for the held item, so in that
	 * mode this setting only affects the offhand item.
	 */
	public static final boolean DEFAULT_DURABILITY_ON_LEFT    = true;
	public static final boolean DEFAULT_VERTICAL_MODE         = false;
	public static final boolean DEFAULT_SHOW_PERCENTAGE       = false;
	public static final boolean DEFAULT_COLOR_CODE_DURABILITY = true;
	public static final boolean DEFAULT_HUD_ENABLED           = true;
	public static final boolean DEFAULT_WARNING_ENABLED       = true;
	/**
	 * The threshold counts remaining durability points, not percent. With 40, an item with 40 or
	 * fewer points left is drawn in the warning color 0xFFFF5555, even when the text shows a
	 * percentage, and this overrides color coding.
	 */
	public static final int     DEFAULT_WARNING_THRESHOLD     = 40;

	public static boolean shadowEnabled          = DEFAULT_SHADOW;
	public static boolean showMaxDamage          = DEFAULT_SHOW_MAX_DAMAGE;
	public static boolean showVanillaDurabilityBar = DEFAULT_SHOW_VANILLA_BAR;
	public static boolean showDurabilityText     = DEFAULT_SHOW_DURABILITY_TEXT;
	public static boolean showHeldItem           = DEFAULT_SHOW_HELD_ITEM;
	public static boolean showOffhandItem        = DEFAULT_SHOW_OFFHAND_ITEM;
	public static boolean durabilityOnLeft       = DEFAULT_DURABILITY_ON_LEFT;
	public static boolean verticalMode           = DEFAULT_VERTICAL_MODE;
	public static boolean showPercentage         = DEFAULT_SHOW_PERCENTAGE;
	public static boolean colorCodeDurability    = DEFAULT_COLOR_CODE_DURABILITY;
	public static boolean hudEnabled             = DEFAULT_HUD_ENABLED;
	public static boolean warningEnabled         = DEFAULT_WARNING_ENABLED;
	public static int     warningThreshold       = DEFAULT_WARNING_THRESHOLD;

	/**
	 * A missing file leaves the current values in place, which are the defaults on first launch.
	 * An empty file makes Gson return null, which is handled below the same way.
	 */
	public static void load() {
		try {
			if (!Files.exists(CONFIG_PATH)) return;
			// Parsing finishes before any field is assigned, so a malformed file throws without
			// changing any setting.
			Data data = GSON.fromJson(Files.readString(CONFIG_PATH), Data.class);
			if (data == null) return;
			spacing              = data.spacing;
			scale                = data.scale;
			armorPositionX       = data.armorPositionX;
			armorPositionY       = data.armorPositionY;
			heldPositionX        = data.heldPositionX;
			heldPositionY        = data.heldPositionY;
			offhandPositionX     = data.offhandPositionX;
			offhandPositionY     = data.offhandPositionY;
			// Fields absent in the file keep the DEFAULT constants that Data starts with.
			shadowEnabled        = data.shadowEnabled;
			showMaxDamage        = data.showMaxDamage;
			showVanillaDurabilityBar = data.showVanillaDurabilityBar;
			showDurabilityText   = data.showDurabilityText;
			showHeldItem         = data.showHeldItem;
			showOffhandItem      = data.showOffhandItem;
			durabilityOnLeft     = data.durabilityOnLeft;
			verticalMode         = data.verticalMode;
			showPercentage       = data.showPercentage;
			colorCodeDurability  = data.colorCodeDurability;
			hudEnabled           = data.hudEnabled;
			warningEnabled       = data.warningEnabled;
			warningThreshold     = data.warningThreshold;
		} catch (IOException | JsonParseException e) {
			LOGGER.error("Failed to load JustArmourHud config", e);
		}
	}

	/**
	 * Takes a snapshot of every static into a fresh Data and rewrites the whole file. Errors are
	 * logged, not thrown, so the caller's in-memory settings stay as they are.
	 */
	public static void save() {
		try {
			Data data = new Data();
			data.spacing              = spacing;
			data.scale                = scale;
			data.armorPositionX       = armorPositionX;
			data.armorPositionY       = armorPositionY;
			data.heldPositionX        = heldPositionX;
			data.heldPositionY        = heldPositionY;
			data.offhandPositionX     = offhandPositionX;
			data.offhandPositionY     = offhandPositionY;
			data.shadowEnabled        = shadowEnabled;
			data.showMaxDamage        = showMaxDamage;
			data.showVanillaDurabilityBar = showVanillaDurabilityBar;
			data.showDurabilityText   = showDurabilityText;
			data.showHeldItem         = showHeldItem;
			data.showOffhandItem      = showOffhandItem;
			data.durabilityOnLeft     = durabilityOnLeft;
			data.verticalMode         = verticalMode;
			data.showPercentage       = showPercentage;
			data.colorCodeDurability  = colorCodeDurability;
			data.hudEnabled           = hudEnabled;
			data.warningEnabled       = warningEnabled;
			data.warningThreshold     = warningThreshold;
			// This creates the config directory if it is absent and does nothing when it already
			// exists.
			Files.createDirectories(CONFIG_PATH.getParent());
			Files.writeString(CONFIG_PATH, GSON.toJson(data));
		} catch (IOException e) {
			LOGGER.error("Failed to save JustArmourHud config", e);
		}
	}

	/**
	 * The field names here are the JSON keys, so renaming one makes older files fall back to the
	 * default for that setting. A new setting needs a field here plus a line in both load and
	 * save.
	 */
	private static class Data {
		float   spacing                  = DEFAULT_SPACING;
		float   scale                    = DEFAULT_SCALE;
		float   armorPositionX           = DEFAULT_ARMOR_X;
		float   armorPositionY           = DEFAULT_ARMOR_Y;
		float   heldPositionX            = DEFAULT_HELD_X;
		float   heldPositionY            = DEFAULT_HELD_Y;
		float   offhandPositionX         = DEFAULT_OFFHAND_X;
		float   offhandPositionY         = DEFAULT_OFFHAND_Y;
		boolean shadowEnabled            = DEFAULT_SHADOW;
		boolean showMaxDamage            = DEFAULT_SHOW_MAX_DAMAGE;
		boolean showVanillaDurabilityBar = DEFAULT_SHOW_VANILLA_BAR;
		boolean showDurabilityText       = DEFAULT_SHOW_DURABILITY_TEXT;
		boolean showHeldItem             = DEFAULT_SHOW_HELD_ITEM;
		boolean showOffhandItem          = DEFAULT_SHOW_OFFHAND_ITEM;
		boolean durabilityOnLeft         = DEFAULT_DURABILITY_ON_LEFT;
		boolean verticalMode             = DEFAULT_VERTICAL_MODE;
		boolean showPercentage           = DEFAULT_SHOW_PERCENTAGE;
		boolean colorCodeDurability      = DEFAULT_COLOR_CODE_DURABILITY;
		boolean hudEnabled               = DEFAULT_HUD_ENABLED;
		boolean warningEnabled           = DEFAULT_WARNING_ENABLED;
		int     warningThreshold         = DEFAULT_WARNING_THRESHOLD;
	}
}
