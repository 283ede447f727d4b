// Stand-in for Minecraft's villager.
package net.minecraft.world.entity.npc.villager;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.item.trading.MerchantOffer;

public class Villager extends Entity {
    private final List<MerchantOffer> offers = new ArrayList<>();
    private final Map<UUID, Integer> reputation = new HashMap<>();

    public Villager(ServerLevel level) { super(level); }

    public List<MerchantOffer> getOffers() { return offers; }
    public int getPlayerReputation(ServerPlayer player) { return reputation.getOrDefault(player.getUUID(), 0); }

    /** Opening the trading screen: each offer's special price follows the player's reputation. */
    public void startTrading(ServerPlayer player) {
        for (MerchantOffer offer : offers) {
            offer.resetSpecialPriceDiff();
            offer.addToSpecialPriceDiff(-(int) Math.floor(getPlayerReputation(player) * offer.getPriceMultiplier()));
        }
    }

    /** Taking a trade's result: nothing while the offer is out of stock, else one more use. */
    public boolean trade(MerchantOffer offer) {
        if (offer.isOutOfStock()) return false;
        offer.increaseUses();
        return true;
    }

    public void restock() {
        for (MerchantOffer offer : offers) {
            offer.updateDemand();
            offer.resetUses();
        }
    }

    public void onReputationEventFrom(ReputationEventType type, Entity target) {
        if (type == ReputationEventType.VILLAGER_HURT) reputation.merge(target.getUUID(), -25, Integer::sum);
    }

    @Override
    public void setLastHurtByMob(Entity attacker) { onReputationEventFrom(ReputationEventType.VILLAGER_HURT, attacker); }

    public void tick() { customServerAiStep((ServerLevel) level()); }

    /** The villager's own step on the server, once a tick; its brain is not modelled. */
    protected void customServerAiStep(ServerLevel level) {}
}
