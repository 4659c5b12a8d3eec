// Stand-in for the Minecraft client: one window, one player, the open screen; it renders nothing itself.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {

	private static Minecraft instance;

	public final Player  player  = new Player();
	public final Options options = new Options();
	public final Font    font    = new Font();
	public Screen screen;
	private final Window window;

	public Minecraft(int guiScaledWidth, int guiScaledHeight) {
		this.window = new Window(guiScaledWidth, guiScaledHeight);
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	public void setScreen(Screen screen) {
		// Null leaves no screen here, while the game opens its title screen when no world is
		// loaded.
		this.screen = screen;
		if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}
}
