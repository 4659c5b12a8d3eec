// Stand-in for Cloth Config's screen: lists its entries with their values; Save hands on the changed
// ones and returns to the parent unless an entry is in error; closing without Save changes nothing.
package me.shedaniel.clothconfig2.api;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {

	private final Screen parent;
	private final List<ConfigCategory> categories;

	ClothConfigScreen(Component title, Screen parent, Collection<ConfigCategory> categories) {
		super(title);
		this.parent     = parent;
		this.categories = List.copyOf(categories);
	}

	@Override
	protected void init() {
		addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> onClose())
			.bounds(width / 2 - 154, height - 26, 150, 20).build());
		addRenderableWidget(Button.builder(Component.literal("Save"), button -> save())
			.bounds(width / 2 + 4, height - 26, 150, 20).build());
	}

	/** Edits the entry named {@code label} and tells how it now stands. */
	public String set(String label, String text) {
		// Not a Cloth Config method: tests edit entries by label. With a duplicate label only the
		// first changes.
		ConfigEntry<?> entry = entries().filter(each -> each.name.getString().equals(label)).findFirst().orElse(null);
		if (entry == null) return "no entry named " + label;
		entry.setValue(text);
		return entry.toString();
	}

	public void save() {
		if (entries().anyMatch(entry -> entry.getError() != null)) return;
		entries().forEach(ConfigEntry::save);
		onClose();
	}

	private Stream<ConfigEntry<?>> entries() {
		return categories.stream().flatMap(category -> category.entries.stream());
	}

	@Override
	public void onClose() {
		minecraft.setScreen(parent);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
		super.extractRenderState(context, mouseX, mouseY, delta);
		context.text(font, title.getString(), 8, 8, 0xFFFFFFFF, true);
		int y = 24;
		for (ConfigCategory category : categories) {
			context.text(font, category.name.getString(), 8, y, 0xFFFFFF55, true);
			for (ConfigEntry<?> entry : category.entries) {
				y += 12;
				context.text(font, entry.toString(), 16, y, entry.getError() == null ? 0xFFFFFFFF : 0xFFFF5555, true);
			}
			y += 16;
		}
	}
}
