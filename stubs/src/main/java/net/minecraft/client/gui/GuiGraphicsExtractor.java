// Stand-in for Minecraft's GUI drawing: it records each draw as a line, at its screen position after the pose.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {

	/** What was drawn, in order. */
	public final List<String> drawn = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void item(ItemStack stack, int x, int y) {
		draw("item " + stack, x, y);
	}

	/** The durability bar shows on a damaged stack. */
	public void itemDecorations(Font font, ItemStack stack, int x, int y) {
		boolean bar = stack.isDamageableItem() && stack.getDamageValue() > 0;
		draw("decorations " + stack + (bar ? " with durability bar" : ""), x, y);
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		draw(String.format("text \"%s\" %08X%s", text, color, shadow ? " shadow" : ""), x, y);
	}

	public void blitSprite(Identifier pipeline, Identifier sprite, int x, int y, int width, int height) {
		draw("sprite " + sprite + " " + width + "x" + height, x, y);
	}

	private void draw(String what, int x, int y) {
		Vector2f at = pose.transformPosition(x, y, new Vector2f());
		drawn.add(String.format(Locale.ROOT, "%s at %.1f,%.1f scale %.2f", what, at.x, at.y, pose.m00()));
	}
}
