// Stand-in for Minecraft's slider: a click or drag sets its 0..1 value from the cursor's x.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {

	protected double value;

	public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
		super(x, y, width, height, message);
		this.value = value;
	}

	protected abstract void updateMessage();

	protected abstract void applyValue();

	@Override
	public void onClick(MouseButtonEvent event) {
		// Whole width counts, unlike Minecraft's 4-pixel inset.
		value = Math.max(0.0, Math.min(1.0, (event.x() - x) / width));
		applyValue();
		updateMessage();
	}

	@Override
	public void onDrag(MouseButtonEvent event) {
		onClick(event);
	}
}
