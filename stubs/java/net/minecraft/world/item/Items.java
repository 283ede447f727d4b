// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.tags.*;

public final class Items {
    public static final Item EMERALD = new Item("emerald", 0, null);
    public static final Item BREAD = new Item("bread", 0, null);
    public static final Item IRON_PICKAXE = new Item("iron_pickaxe", 250, BlockTags.MINEABLE_WITH_PICKAXE);
    /**
     * No correct-for tag, so unlike Minecraft's iron axe it is correct for no block.
     */
    public static final Item IRON_AXE = new Item("iron_axe", 250, null, ItemTags.AXES);
}
