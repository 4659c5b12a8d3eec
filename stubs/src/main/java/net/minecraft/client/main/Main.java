// Stand-in for the game: starts the Minecraft stand-in, loads the mods as Fabric Loader does, then takes
// commands, one a line, and prints what each did. Not the game: nothing is rendered, no world is played.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Main {

	private final Minecraft minecraft;
	private double mouseX, mouseY;

	public Main(int guiScaledWidth, int guiScaledHeight) {
		// A new game keeps nothing that the mods of an earlier one in this JVM registered.
		HudElementRegistry.ELEMENTS.clear();
		KeyMapping.ALL.clear();
		ClientTickEvents.END_CLIENT_TICK.listeners.clear();
		minecraft = new Minecraft(guiScaledWidth, guiScaledHeight);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
			.forEach(ClientModInitializer::onInitializeClient);
	}

	/** Arguments: the GUI-scaled width and height, 480 and 270 when none are given. */
	public static void main(String[] args) throws IOException {
		// Takes two bare numbers as the GUI-scaled size, while the game's main reads named options
		// such as --width and --height in window pixels.
		Main game = args.length == 2
			? new Main(Integer.parseInt(args[0]), Integer.parseInt(args[1]))
			: new Main(480, 270);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			game.run(line).forEach(System.out::println);
		}
	}

	public List<String> run(String line) {
		String command = line.trim();
		String[] words = command.split(" +");
		Screen screen = minecraft.screen;
		switch (words[0]) {
			case "wear" -> {
				ItemStack stack = words.length < 5 ? ItemStack.EMPTY
					: new ItemStack(words[2], Integer.parseInt(words[3]), Integer.parseInt(words[4]));
				minecraft.player.setItemSlot(EquipmentSlot.valueOf(words[1]), stack);
				return List.of(words[1] + ": " + stack + (stack.isDamageableItem()
					? ", damage " + stack.getDamageValue() + " of " + stack.getMaxDamage() : ""));
			}
			case "frame" -> {
				GuiGraphicsExtractor context = new GuiGraphicsExtractor();
				DeltaTracker tickCounter = new DeltaTracker();
				HudElementRegistry.ELEMENTS.forEach(element -> element.getValue().render(context, tickCounter));
				if (screen != null) screen.extractRenderState(context, (int) mouseX, (int) mouseY, 0f);
				return context.drawn;
			}
			case "key" -> {
				switch (words[1]) {
					// With no screen open, Escape does nothing here, while the game opens its
					// pause menu.
					case "ESCAPE" -> { if (screen != null) screen.onClose(); }
					case "F1" -> minecraft.options.hideGui = !minecraft.options.hideGui;
					// A letter or digit key's code is its character, upper case.
					default -> KeyMapping.ALL.stream().filter(mapping -> mapping.getKey() == words[1].charAt(0))
						.forEach(KeyMapping::click);
				}
				// Listeners run once per key command, not every client tick as in the game.
				ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(minecraft));
				return List.of(state());
			}
			case "click", "drag", "release" -> {
				MouseButtonEvent event = new MouseButtonEvent(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
				boolean handled = screen != null && switch (words[0]) {
					case "click" -> screen.mouseClicked(event, false);
					case "drag" -> screen.mouseDragged(event, event.x() - mouseX, event.y() - mouseY);
					default -> screen.mouseReleased(event);
				};
				mouseX = event.x();
				mouseY = event.y();
				return List.of(words[0] + (handled ? " handled" : " not handled"), state());
			}
			case "modmenu" -> {
				// Opens every modmenu entrypoint's screen in turn, so the last one stays; Mod Menu
				// opens only the chosen mod's screen.
				for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
					minecraft.setScreen(api.getModConfigScreenFactory().create(screen));
				}
				return List.of(state());
			}
			case "set", "save" -> {
				if (!(screen instanceof ClothConfigScreen config)) return List.of("no config screen is open");
				if (words[0].equals("save")) {
					config.save();
					return List.of(state());
				}
				int last = command.lastIndexOf(' ');
				return List.of(config.set(command.substring(4, last).trim(), command.substring(last + 1)));
			}
			default -> {
				return List.of("unknown command: " + command);
			}
		}
	}

	private String state() {
		return "screen: " + (minecraft.screen == null ? "none" : minecraft.screen.getTitle().getString())
			+ ", hideGui: " + minecraft.options.hideGui;
	}
}
