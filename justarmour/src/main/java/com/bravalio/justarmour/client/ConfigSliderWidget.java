/*
 * Maps the base slider's 0–1 position onto the range min to max, labels the button with the
 * formatted real value, and hands each applied value to the callback in real units.
 */
package com.bravalio.justarmour.client;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ConfigSliderWidget extends AbstractSliderButton {

	private final String label;
	private final double min;
	private final double max;
	private final DoubleConsumer onChange;
	private final DoubleFunction<String> formatter;

	public ConfigSliderWidget(int x, int y, int width, int height,
							  String label, double min, double max, double initialValue,
							  DoubleConsumer onChange,
							  DoubleFunction<String> formatter) {
		// For min 0.5, max 2.0 and initial 1.0 the starting position is 0.333; an initial value
		// outside the range pins the knob to that end.
		super(x, y, width, height, CommonComponents.EMPTY, clamp((initialValue - min) / (max - min)));
		this.label     = label;
		this.min       = min;
		this.max       = max;
		this.onChange  = onChange;
		this.formatter = formatter;
		// This runs only after the fields are set, since it reads label and formatter.
		updateMessage();
	}

	private static double clamp(double v) {
		return Math.max(0.0, Math.min(1.0, v));
	}

	private double currentValue() {
		return min + (max - min) * value;
	}

	@Override
	protected void updateMessage() {
		setMessage(Component.literal(label + ": " + formatter.apply(currentValue())));
	}

	@Override
	protected void applyValue() {
		onChange.accept(currentValue());
	}
}
