// Stand-in for Minecraft's villager: its offers, its reputation with each entity, trading, restocking and
// its server tick.
package net.minecraft.world.entity.npc.villager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.item.trading.MerchantOffer;

public class Villager extends LivingEntity {
    private final List<MerchantOffer> offers = new ArrayList<>();
    private final Map<UUID, Integer> reputation = new HashMap<>();

    public Villager(ServerLevel level) {
        super(level);
    }

    public List<MerchantOffer> getOffers() {
        return offers;
    }

    /** Opening the trading screen: each offer's special price follows the player's reputation. */
    public void startTrading(ServerPlayer player) {
        int playerReputation = getPlayerReputation(player);
        for (MerchantOffer offer : offers) {
            offer.resetSpecialPriceDiff();
            offer.addToSpecialPriceDiff(-(int) Math.floor(playerReputation * offer.getPriceMultiplier()));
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

    public int getPlayerReputation(ServerPlayer player) {
        return reputation.getOrDefault(player.getUUID(), 0);
    }

    public void onReputationEventFrom(ReputationEventType type, Entity target) {
        if (type == ReputationEventType.VILLAGER_HURT) reputation.merge(target.getUUID(), -25, Integer::sum);
    }

    @Override
    public void setLastHurtByMob(LivingEntity attacker) {
        onReputationEventFrom(ReputationEventType.VILLAGER_HURT, attacker);
    }

    public void tick() {
        customServerAiStep((ServerLevel) level());
    }

    /** The villager's own step on the server, once a tick; its brain is not modelled. */
    protected void customServerAiStep(ServerLevel level) {
    }
}
