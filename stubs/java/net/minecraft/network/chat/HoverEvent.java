// Stand-in for Minecraft's hover event of a chat part.
package net.minecraft.network.chat;

public interface HoverEvent {
    record ShowText(Component value) implements HoverEvent {}
}
