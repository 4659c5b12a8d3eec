// Stand-in for Minecraft's shared text components.
package net.minecraft.network.chat;

public class CommonComponents {

	public static final Component EMPTY = Component.literal("");
}
