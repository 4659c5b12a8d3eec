// Stand-in for Minecraft's widget: a labelled box on a screen that takes the mouse.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {

	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	private Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x       = x;
		this.y       = y;
		this.width   = width;
		this.height  = height;
		this.message = message;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		// Only the bounds count here; Minecraft's widget also requires it to be active and
		// visible.
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void onClick(MouseButtonEvent event) {
	}

	public void onDrag(MouseButtonEvent event) {
	}

	public void extractRenderState(GuiGraphicsExtractor context) {
		context.drawn.add("widget " + message + " at " + x + "," + y + " " + width + "x" + height);
	}
}
