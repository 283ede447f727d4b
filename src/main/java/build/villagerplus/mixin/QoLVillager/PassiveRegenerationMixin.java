package build.villagerplus.mixin.QoLVillager;

import build.villagerplus.VillagerPLUS;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.villager.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public class PassiveRegenerationMixin {

    /**
     * Health at the end of the last tick. Any drop below it is new damage, whatever caused it.
     */
    @Unique
    private float vidaAnterior;

    @Unique
    private int ticksSemDano;

    /**
     * Runs once a server tick (20 a second). After the start delay without damage, one health
     * point is healed every interval until full health.
     */
    @Inject(method = "customServerAiStep", at = @At("TAIL"))
    private void regenerarPassivamente(ServerLevel mundo, CallbackInfo ci) {
        if (!VillagerPLUS.CONFIG.villagerRegeneration) return;

        Villager aldeao = (Villager) (Object) this;
        float vida = aldeao.getHealth();

        // New damage restarts the delay.
        ticksSemDano = vida < vidaAnterior ? 1 : ticksSemDano + 1;

        int atraso = Math.round(VillagerPLUS.CONFIG.villagerRegenDelaySeconds * 20);
        int intervalo = Math.max(1, Math.round(VillagerPLUS.CONFIG.villagerRegenIntervalSeconds * 20));

        if (vida < aldeao.getMaxHealth() && ticksSemDano >= atraso && (ticksSemDano - atraso) % intervalo == 0) {
            aldeao.heal(1.0f);

            if (VillagerPLUS.CONFIG.villagerRegenParticles) {
                mundo.sendParticles(ParticleTypes.HAPPY_VILLAGER, aldeao.getX(), aldeao.getY() + 1.0, aldeao.getZ(), 5, 0.5, 0.5, 0.5, 0.0);
            }
        }
        vidaAnterior = aldeao.getHealth();
    }
}
