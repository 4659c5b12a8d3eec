// Stand-in for Minecraft's frame timer, handed to HUD elements; the stand-in game keeps no time.
package net.minecraft.client;

public class DeltaTracker {
}
