// Stand-in for Minecraft's screen: holds its widgets, draws them and hands them the mouse.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {

	protected final Component title;
	public int width;
	public int height;
	protected Minecraft minecraft;
	protected Font font;
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font      = minecraft.font;
		this.width     = width;
		this.height    = height;
		clearWidgets();
		init();
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void clearWidgets() {
		widgets.clear();
	}

	public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
		widgets.forEach(widget -> widget.extractRenderState(context));
	}

	public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
		AbstractWidget widget = widgetAt(click);
		if (widget != null) widget.onClick(click);
		return widget != null;
	}

	public boolean mouseDragged(MouseButtonEvent click, double deltaX, double deltaY) {
		// A drag goes to the widget under the cursor here, while Minecraft sends it to the focused
		// widget that the press started on.
		AbstractWidget widget = widgetAt(click);
		if (widget != null) widget.onDrag(click);
		return widget != null;
	}

	public boolean mouseReleased(MouseButtonEvent click) {
		// The release reaches no widget here and only reports whether one is under the cursor.
		return widgetAt(click) != null;
	}

	private AbstractWidget widgetAt(MouseButtonEvent click) {
		return widgets.stream().filter(widget -> widget.isMouseOver(click.x(), click.y())).findFirst().orElse(null);
	}

	public void onClose() {
		minecraft.setScreen(null);
	}
}
