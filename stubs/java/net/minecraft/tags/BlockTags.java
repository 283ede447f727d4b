// Stand-in for Minecraft's block tags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> COAL_ORES = new TagKey<>("coal_ores");
    public static final TagKey<Block> IRON_ORES = new TagKey<>("iron_ores");
    public static final TagKey<Block> DIAMOND_ORES = new TagKey<>("diamond_ores");
    public static final TagKey<Block> GOLD_ORES = new TagKey<>("gold_ores");
    public static final TagKey<Block> LAPIS_ORES = new TagKey<>("lapis_ores");
    public static final TagKey<Block> REDSTONE_ORES = new TagKey<>("redstone_ores");
    public static final TagKey<Block> EMERALD_ORES = new TagKey<>("emerald_ores");
    public static final TagKey<Block> COPPER_ORES = new TagKey<>("copper_ores");
    public static final TagKey<Block> LOGS = new TagKey<>("logs");
    public static final TagKey<Block> LEAVES = new TagKey<>("leaves");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = new TagKey<>("mineable/pickaxe");
}
