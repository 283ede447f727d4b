// Stand-in for Minecraft's particle type as sent to players.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
