// Stand-in for Minecraft's level: block states by position, and what broken blocks dropped.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public abstract boolean isClientSide();

    /**
     * Only the build height is checked; Minecraft also needs the chunk to be loaded.
     */
    public boolean isLoaded(BlockPos pos) { return pos.y() >= -64 && pos.y() < 320; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // One of the block's item, in place of Minecraft's loot table.
        if (drop) drops.add(new ItemStack(state.getBlock().asItem(), 1));
        return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }
}
