// Stand-in for Minecraft's block breaking by one player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /** Breaks the block as the game does: in survival it drops only for a correct tool, and the tool wears by one. */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = player.level().getBlockState(pos);
        if (state.isAir()) return false;
        boolean survival = !player.isCreative();
        player.level().destroyBlock(pos, survival && player.hasCorrectToolForDrops(state), player);
        if (survival) player.getMainHandItem().hurtAndBreak(1, player, InteractionHand.MAIN_HAND);
        return true;
    }
}
