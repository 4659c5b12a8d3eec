// Stand-in for a Cloth Config entry and its builder: a value edited on the screen, handed to its save
// consumer when it was changed and the screen is saved.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class ConfigEntry<T> {

	final Component name;
	private final T original;
	private final Function<String, T> parser;
	private T value;
	private T defaultValue;
	private Integer min;
	private Consumer<T> saveConsumer = value -> {};

	ConfigEntry(Component name, T value, Function<String, T> parser) {
		this.name     = name;
		this.original = value;
		this.value    = value;
		this.parser   = parser;
	}

	public ConfigEntry<T> setDefaultValue(T defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	public ConfigEntry<T> setMin(int min) {
		this.min = min;
		return this;
	}

	public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	public ConfigEntry<T> build() {
		return this;
	}

	void setValue(String text) {
		// Unparsable int text throws here, where Cloth Config marks the entry in error.
		value = parser.apply(text);
	}

	String getError() {
		return value instanceof Integer number && min != null && number < min ? "must be at least " + min : null;
	}

	void save() {
		if (!value.equals(original)) saveConsumer.accept(value);
	}

	@Override
	public String toString() {
		String error = getError();
		return name.getString() + ": " + value + " (default " + defaultValue + ")" + (error == null ? "" : ", " + error);
	}
}
