/*
 * Fells a tree when a player breaks a log while holding an axe: a breadth-first search over all 26
 * surrounding positions destroys connected logs, with drops, up to a configured count, then breaks
 * leaves in a cube around each log it destroyed. The hook runs at the head of the game mode's
 * destroyBlock, so the first log is left to the vanilla break. A static flag blocks re-entry until
 * the leaf pass ends, and in survival each extra log costs one durability point.
 */
package build.villagerplus.mixin.QoLPlayer;

import build.villagerplus.VillagerPLUS;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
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
public class RapidWoodCuttingMixin {

    @Shadow @Final protected ServerPlayer player;

    @Unique
    private static boolean estaDerrubandoArvore = false;

    @Inject(method = "destroyBlock", at = @At("HEAD"))
    private void derrubarArvoreEmCascata(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        
        if (estaDerrubandoArvore) return;

        if (!VillagerPLUS.CONFIG.enableRapidWoodCutting) return;
        
        if (player == null || player.level().isClientSide()) return;

        Level mundo = player.level();
        BlockState estadoOriginal = mundo.getBlockState(pos);

        boolean ehTronco = estadoOriginal.is(BlockTags.LOGS);
        // Only the axe tag is checked, not whether the tool yields the log's drops.
        boolean estaComMachado = player.getMainHandItem().is(ItemTags.AXES);

        if (!ehTronco || !estaComMachado) return;

        estaDerrubandoArvore = true;

        try {
            // A zero or negative setting still allows one extra log.
            int limiteTroncos = Math.max(1, VillagerPLUS.CONFIG.maxRapidWoodCuttingBlocks);
            int troncosQuebrados = 0;
            
            Queue<BlockPos> fila = new ArrayDeque<>();
            Set<BlockPos> visitados = new HashSet<>();
            // Holds the logs destroyed by the search, in order, as centres for the leaf pass. The
            // first log at pos is not in it, so leaves near it are cleared only if they fall
            // inside another log's cube.
            List<BlockPos> troncosDestruidos = new ArrayList<>();

            visitados.add(pos);
            Block blocoOriginal = estadoOriginal.getBlock();

            // Positions are marked visited when they are queued, so each one enters the queue at
            // most once and no visited check is needed at poll time.
            adicionarVizinhosDiagonais(mundo, pos, fila, visitados);

            while (!fila.isEmpty() && troncosQuebrados < limiteTroncos) {
                BlockPos posAtual = fila.poll();

                if (!mundo.isLoaded(posAtual)) continue;

                BlockState estadoAtual = mundo.getBlockState(posAtual);

                // Any log keeps the search going, not just the starting type, so touching trees of
                // another wood can be felled together.
                if (estadoAtual.getBlock() == blocoOriginal || estadoAtual.is(BlockTags.LOGS)) {
                    // Recorded before the durability check, so the log that wears out the axe
                    // still gets its leaves cleared.
                    troncosDestruidos.add(posAtual);
                    mundo.destroyBlock(posAtual, true, player);

                    if (!player.isCreative()) {
                        ItemStack ferramenta = player.getMainHandItem();
                        if (ferramenta.isDamageableItem()) {
                            int novoDano = ferramenta.getDamageValue() + 1;
                            if (novoDano >= ferramenta.getMaxDamage()) {
                                player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                                break;
                            } else {
                                ferramenta.setDamageValue(novoDano);
                            }
                        }
                    }
                    troncosQuebrados++;
                    adicionarVizinhosDiagonais(mundo, posAtual, fila, visitados);
                }
            }

            // With radius 3 each destroyed log scans a 7 by 7 by 7 cube, 343 positions, so 20 logs
            // mean 6860 lookups. Leaf breaks cost no durability and are not capped.
            int raioFolhas = Math.clamp(VillagerPLUS.CONFIG.rapidWoodCuttingLeafRadius, 1, 6);
            
            for (BlockPos posTronco : troncosDestruidos) {
                for (int x = -raioFolhas; x <= raioFolhas; x++) {
                    for (int y = -raioFolhas; y <= raioFolhas; y++) {
                        for (int z = -raioFolhas; z <= raioFolhas; z++) {
                            BlockPos posFolha = posTronco.offset(x, y, z);
                            
                            if (mundo.isLoaded(posFolha)) {
                                BlockState estadoFolha = mundo.getBlockState(posFolha);
                                
                                if (estadoFolha.is(BlockTags.LEAVES)) {
                                    mundo.destroyBlock(posFolha, true, player);
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            estaDerrubandoArvore = false;
        }
    }

    /**
     * Queues each loaded, unvisited position that shares a face, edge or corner with centre and
     * marks it visited as it is added; 3 × 3 × 3 minus the centre gives 26 candidates.
     */
    @Unique
    private void adicionarVizinhosDiagonais(Level mundo, BlockPos centro, Queue<BlockPos> fila, Set<BlockPos> visitados) {
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;
                    BlockPos vizinho = centro.offset(x, y, z);
                    if (!visitados.contains(vizinho) && mundo.isLoaded(vizinho)) {
                        visitados.add(vizinho);
                        fila.add(vizinho);
                    }
                }
            }
        }
    }
}
