// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayer extends Entity {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayer(ServerLevel level) { super(level); }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public void setGameMode(GameType gameType) { this.gameType = gameType; }
    public boolean isCreative() { return gameType == GameType.CREATIVE; }
    public ItemStack getMainHandItem() { return hands.getOrDefault(InteractionHand.MAIN_HAND, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(state);
    }

    /**
     * Always deals 1 damage whatever is held, while Minecraft's attack uses the player's attack
     * damage, weapon, critical hits and cooldown.
     */
    public void attack(Entity target) { target.hurtServer(level(), new DamageSource(this), 1.0F); }
}
