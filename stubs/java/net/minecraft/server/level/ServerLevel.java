// Stand-in for Minecraft's server level: it also keeps the particles sent to players.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<String> particles = new ArrayList<>();

    @Override
    public boolean isClientSide() { return false; }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(count + " " + type);
        return count;
    }
}
