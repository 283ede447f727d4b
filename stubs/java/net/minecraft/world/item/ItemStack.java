// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && item.tags.contains(tag); }
    public boolean isCorrectToolForDrops(BlockState state) { return !isEmpty() && item.correctFor != null && state.is(item.correctFor); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getMaxDamage() { return isEmpty() ? 0 : item.maxDamage; }
    public int getDamageValue() { return damage; }
    /**
     * Stores any value, where Minecraft clamps damage to between 0 and the maximum.
     */
    public void setDamageValue(int damage) { this.damage = damage; }

    /**
     * Ignores creative mode and Unbreaking, both of which Minecraft's version takes into account.
     */
    public void hurtAndBreak(int amount, ServerPlayer player, InteractionHand hand) {
        if (!isDamageableItem()) return;
        damage += amount;
        if (damage >= getMaxDamage()) player.setItemInHand(hand, EMPTY);
    }

    @Override
    public String toString() { return isEmpty() ? "nothing" : count + " " + item; }
}
