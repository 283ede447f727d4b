/*
 * Turns a server-side ore break into vein mining: when a player breaks an ore with a tool that
 * yields its drops, a breadth-first search destroys face-adjacent blocks of the exact same type,
 * with drops, up to a configured count. The hook runs at the head of the game mode's destroyBlock,
 * so the first block is left to the vanilla break that follows. A static flag blocks re-entry
 * during the cascade, and in survival each extra block costs one durability point.
 */
package build.villagerplus.mixin.QoLPlayer;

import build.villagerplus.VillagerPLUS;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public class QuickMiningMixin {

    @Shadow @Final protected ServerPlayer player;

    /**
     * Static, so one flag is shared by every player's game mode; while it is set, any destroyBlock
     * reaching this hook returns at once instead of starting a nested cascade.
     */
    @Unique
    private static boolean estaMinerandoEmCadeia = false;

    @Inject(method = "destroyBlock", at = @At("HEAD"))
    private void quebrarVeiaEmCascata(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {

        if (estaMinerandoEmCadeia) return;

        if (!VillagerPLUS.CONFIG.enableQuickMining) return;
        
        if (player == null || player.level().isClientSide()) return;

        Level mundo = player.level();
        BlockState estadoOriginal = mundo.getBlockState(pos);
        Block blocoOriginal = estadoOriginal.getBlock();

        // A block counts as ore if it has one of the eight ore tags or if its description id
        // merely contains the substring "ore" anywhere.
        boolean ehMinerio = estadoOriginal.is(BlockTags.COAL_ORES) || estadoOriginal.is(BlockTags.IRON_ORES) ||
                            estadoOriginal.is(BlockTags.DIAMOND_ORES) || estadoOriginal.is(BlockTags.GOLD_ORES) ||
                            estadoOriginal.is(BlockTags.LAPIS_ORES) || estadoOriginal.is(BlockTags.REDSTONE_ORES) ||
                            estadoOriginal.is(BlockTags.EMERALD_ORES) || estadoOriginal.is(BlockTags.COPPER_ORES) ||
                            blocoOriginal.getDescriptionId().contains("ore");

        if (!ehMinerio || !player.hasCorrectToolForDrops(estadoOriginal)) {
            return;
        }

        estaMinerandoEmCadeia = true;

        try {
            // Puxando do Config
            int limiteConfig = Math.max(1, VillagerPLUS.CONFIG.maxQuickMiningBlocks);
            int blocosQuebrados = 0;
            
            Queue<BlockPos> fila = new ArrayDeque<>();
            Set<BlockPos> visitados = new HashSet<>();

            // Marked visited so the search never destroys the first block itself.
            visitados.add(pos);
            for (Direction direcao : Direction.values()) {
                BlockPos vizinhoInicial = pos.relative(direcao);
                if (mundo.isLoaded(vizinhoInicial)) {
                    fila.add(vizinhoInicial); 
                }
            }

            while (!fila.isEmpty() && blocosQuebrados < limiteConfig) {
                BlockPos posAtual = fila.poll();
                
                // A position can be queued several times from different neighbours, so duplicates
                // are dropped here at poll time; blocks that don't match are also marked and never
                // examined again.
                if (visitados.contains(posAtual)) continue;
                visitados.add(posAtual);

                if (!mundo.isLoaded(posAtual)) continue;

                BlockState estadoAtual = mundo.getBlockState(posAtual);
                
                // Only the identical block spreads the search; a different block that shares the
                // same ore tag stops it on that side.
                if (estadoAtual.getBlock() == blocoOriginal) {
                    mundo.destroyBlock(posAtual, true, player);
                    
                    // Survival pays one durability per extra block. At max damage the main hand is
                    // emptied and the cascade stops.
                    if (!player.isCreative()) {
                        ItemStack ferramenta = player.getMainHandItem();
                        if (ferramenta.isDamageableItem()) {
                            // Example: max damage 250, damage 248. The first extra block sets 249;
                            // the next makes 250, which empties the hand and ends the loop without
                            // counting that block, although it was already destroyed.
                            int novoDano = ferramenta.getDamageValue() + 1;
                            if (novoDano >= ferramenta.getMaxDamage()) {
                                player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                                break;
                            } else {
                                ferramenta.setDamageValue(novoDano);
                            }
                        }
                    }
                    
                    blocosQuebrados++;

                    for (Direction direcao : Direction.values()) {
                        BlockPos vizinho = posAtual.relative(direcao);
                        if (!visitados.contains(vizinho) && mundo.isLoaded(vizinho)) {
                            fila.add(vizinho);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is swallowed, so the vanilla break still goes ahead and the finally
            // block resets the flag.
            e.printStackTrace();
        } finally {
            estaMinerandoEmCadeia = false;
        }
    }
}
