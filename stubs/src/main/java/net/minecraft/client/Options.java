// Stand-in for Minecraft's options: only the flag that F1 flips to hide the GUI.
package net.minecraft.client;

public class Options {

	public boolean hideGui;
}
