// Stand-in for Minecraft's living entity: health, healing and damage.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();

    protected LivingEntity(Level level) {
        super(level);
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.clamp(health, 0.0F, getMaxHealth());
    }

    public void heal(float amount) {
        if (health > 0.0F) setHealth(health + amount);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        setHealth(health - amount);
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        return true;
    }

    /** Told who hurt this entity; a plain living entity keeps no memory of it here. */
    public void setLastHurtByMob(LivingEntity attacker) {
    }
}
