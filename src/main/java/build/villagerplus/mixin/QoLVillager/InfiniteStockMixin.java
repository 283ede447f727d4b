package build.villagerplus.mixin.QoLVillager;

import build.villagerplus.VillagerPLUS;

import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MerchantOffer.class)
public class InfiniteStockMixin {

    /**
     * An offer is never out of stock, so its trade stays available however many uses it has.
     */
    @Inject(method = "isOutOfStock", at = @At("HEAD"), cancellable = true)
    private void manterEstoqueInfinito(CallbackInfoReturnable<Boolean> cir) {
        if (VillagerPLUS.CONFIG.infiniteStock) {
            cir.setReturnValue(false);
        }
    }
}
