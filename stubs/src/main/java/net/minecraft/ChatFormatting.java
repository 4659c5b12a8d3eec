// Stand-in for Minecraft's text formatting: the colours that the mod uses.
package net.minecraft;

public enum ChatFormatting { GREEN, GRAY }
