// Stand-in for Minecraft's client connection; the stand-in host has no network.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
