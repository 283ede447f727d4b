package build.villagerplus.mixin.QoLVillager;

import build.villagerplus.VillagerPLUS;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.npc.villager.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public class NoInflationDueToVandalismMixin {

    /**
     * The villager forgets being hurt, so the attacker's reputation, and with it the prices the
     * attacker is offered, stays as it was. Other reputation events still count.
     */
    @Inject(method = "onReputationEventFrom", at = @At("HEAD"), cancellable = true)
    private void ignorarVandalismo(ReputationEventType tipo, Entity alvo, CallbackInfo ci) {
        if (VillagerPLUS.CONFIG.noInflationDueToVandalism && tipo == ReputationEventType.VILLAGER_HURT) {
            ci.cancel();
        }
    }
}
