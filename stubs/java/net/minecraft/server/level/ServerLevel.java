// Stand-in for Minecraft's server level: a level that also keeps the particles sent to its players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** One entry a call of sendParticles: the type, the count and where. */
    public final List<String> particles = new ArrayList<>();

    @Override
    public boolean isClientSide() {
        return false;
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(count + " " + type + " at " + x + " " + y + " " + z);
        return count;
    }
}
