// Stand-in for Minecraft's trade offer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private int specialPriceDiff;
    private int demand;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
        this.maxUses = maxUses;
        this.priceMultiplier = priceMultiplier;
    }

    /** The price: the base cost, raised by demand and moved by the special price, kept within 1 and 64. */
    public ItemStack getCostA() {
        int base = baseCostA.getCount();
        int demandDiff = Math.max(0, (int) Math.floor(base * demand * priceMultiplier));
        // Clamps to 64 for every item, where Minecraft caps the cost at the cost item's max stack
        // size.
        return new ItemStack(baseCostA.getItem(), Math.clamp(base + demandDiff + specialPriceDiff, 1, 64));
    }

    public ItemStack getResult() { return result; }
    public int getUses() { return uses; }
    public int getDemand() { return demand; }
    public float getPriceMultiplier() { return priceMultiplier; }
    public void increaseUses() { uses++; }
    public void resetUses() { uses = 0; }
    public boolean isOutOfStock() { return uses >= maxUses; }
    public void updateDemand() { demand = demand + uses - (maxUses - uses); }
    public void addToSpecialPriceDiff(int add) { specialPriceDiff += add; }
    public void resetSpecialPriceDiff() { specialPriceDiff = 0; }
}
