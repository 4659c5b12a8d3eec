// Stand-in for Cloth Config's entry builder: a boolean toggle and an int field.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {

	public ConfigEntry<Boolean> startBooleanToggle(Component name, boolean value) {
		return new ConfigEntry<>(name, value, Boolean::valueOf);
	}

	public ConfigEntry<Integer> startIntField(Component name, int value) {
		return new ConfigEntry<>(name, value, Integer::valueOf);
	}
}
