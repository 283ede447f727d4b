// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

/**
 * Tags are only those listed here; Minecraft fills block tags from data packs.
 */
public final class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block STONE = new Block("stone", true, BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block IRON_ORE = new Block("iron_ore", true, BlockTags.IRON_ORES, BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block COAL_ORE = new Block("coal_ore", true, BlockTags.COAL_ORES, BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block OAK_LOG = new Block("oak_log", false, BlockTags.LOGS);
    public static final Block OAK_LEAVES = new Block("oak_leaves", false, BlockTags.LEAVES);
}
