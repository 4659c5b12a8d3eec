// Stand-in for Minecraft's key mapping: counts the clicks of its key until they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {

	/** The registered mappings, whose keys the game clicks. */
	public static final List<KeyMapping> ALL = new ArrayList<>();

	private final int key;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
		// Name, type and category are dropped, unlike Minecraft.
		this.key = key;
	}

	public int getKey() {
		return key;
	}

	public void click() {
		clickCount++;
	}

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public record Category(Identifier id) {

		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
