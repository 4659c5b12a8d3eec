// Stand-in for Fabric API's HUD registry: the elements that the host draws each frame, in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class HudElementRegistry {

	public static final List<Map.Entry<Identifier, HudElement>> ELEMENTS = new ArrayList<>();

	/** Goes before the element {@code before}, or last when that one isn't there. */
	public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
		int index = 0;
		while (index < ELEMENTS.size() && !ELEMENTS.get(index).getKey().equals(before)) index++;
		ELEMENTS.add(index, Map.entry(id, element));
	}
}
