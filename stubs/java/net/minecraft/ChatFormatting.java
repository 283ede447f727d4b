// Stand-in for Minecraft's chat colours and formats.
package net.minecraft;

public enum ChatFormatting {
    GRAY, YELLOW, AQUA, RED, LIGHT_PURPLE, GOLD, WHITE, BOLD, ITALIC
}
