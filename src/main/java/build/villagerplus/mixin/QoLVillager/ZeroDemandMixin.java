package build.villagerplus.mixin.QoLVillager;

import build.villagerplus.VillagerPLUS;

import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MerchantOffer.class)
public class ZeroDemandMixin {

    @Shadow private int demand;

    /**
     * Runs when the villager restocks. Demand is held at zero, so the price stays at its base
     * however much the trade was used.
     */
    @Inject(method = "updateDemand", at = @At("HEAD"), cancellable = true)
    private void zerarDemanda(CallbackInfo ci) {
        if (VillagerPLUS.CONFIG.zeroDemand) {
            demand = 0;
            ci.cancel();
        }
    }
}
