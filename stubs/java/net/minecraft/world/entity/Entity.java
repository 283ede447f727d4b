// Stand-in for Minecraft's entity, with the health, healing and damage of a living one.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float health = getMaxHealth();

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getMaxHealth() { return 20.0F; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.clamp(health, 0.0F, getMaxHealth()); }

    public void heal(float amount) {
        if (health > 0.0F) setHealth(health + amount);
    }

    /**
     * Always takes the full amount and returns true, with none of Minecraft's armour,
     * invulnerability or hurt cooldown.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        setHealth(health - amount);
        if (source.getEntity() != null) setLastHurtByMob(source.getEntity());
        return true;
    }

    public void setLastHurtByMob(Entity attacker) {}
}
