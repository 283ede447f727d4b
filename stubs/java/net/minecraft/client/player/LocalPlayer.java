// Stand-in for Minecraft's client player: a system message goes to the chat, which prints it.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    private final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void sendSystemMessage(Component message) {
        minecraft.chat.add(message);
        System.out.println("[Chat] " + message.getString());
    }
}
