// Stand-in for Fabric API's packet sender; the stand-in host sends no packets.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
