// Stand-in for Minecraft's block tags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * Keys here hold a bare path with no registry or namespace, unlike Minecraft's TagKey.
     */
    public static final TagKey<Block> COAL_ORES = new TagKey<>("coal_ores"), IRON_ORES = new TagKey<>("iron_ores"),
            DIAMOND_ORES = new TagKey<>("diamond_ores"), GOLD_ORES = new TagKey<>("gold_ores"), LAPIS_ORES = new TagKey<>("lapis_ores"),
            REDSTONE_ORES = new TagKey<>("redstone_ores"), EMERALD_ORES = new TagKey<>("emerald_ores"),
            COPPER_ORES = new TagKey<>("copper_ores"), LOGS = new TagKey<>("logs"), LEAVES = new TagKey<>("leaves"),
            MINEABLE_WITH_PICKAXE = new TagKey<>("mineable/pickaxe");
}
