/*
 * Server-side tests of the block-breaking features and the villager changes, each run on its own
 * world, player, villager and an offer of 6 bread for 4 emeralds. The constructor sets the block
 * settings in VillagerPLUS.CONFIG directly and the regeneration options through the Mod Menu
 * screen, so tests that switch these off don't carry over. The trading toggles are set by each
 * test that uses them. quebrar puts a tool with a chosen damage in hand, breaks (0, 10, 0), then
 * returns and clears the drop count, and is checks single blocks afterwards. The villager tests
 * trade and restock, read the price after startTrading, and tick the villager to watch its health.
 */
package build.villagerplus;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.ModMenu;
import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

class QoLTest {
    private final ServerLevel mundo = new ServerLevel();
    private final ServerPlayer jogador = new ServerPlayer(mundo);
    private final Villager aldeao = new Villager(mundo);
    private final MerchantOffer oferta = new MerchantOffer(new ItemStack(Items.EMERALD, 4), new ItemStack(Items.BREAD, 6), 12, 0.05F);

    QoLTest() {
        // getInstance runs before anything touches VillagerPLUS.CONFIG, here and in ClientTest's
        // screen test.
        Minecraft.getInstance();
        VillagerPLUS.CONFIG.enableQuickMining = VillagerPLUS.CONFIG.enableRapidWoodCutting = true;
        VillagerPLUS.CONFIG.maxQuickMiningBlocks = 32;
        VillagerPLUS.CONFIG.maxRapidWoodCuttingBlocks = 256;
        VillagerPLUS.CONFIG.rapidWoodCuttingLeafRadius = 3;
        aldeao.getOffers().add(oferta);
        ajustar("Passive Regeneration", true);
        ajustar("  > Regen Start Delay (Seconds)", 5.0f);
        ajustar("  > Regen Speed (Seconds)", 1.0f);
        ajustar("  > Show Regen Particles", true);
    }

    /** Places blocks from (0, 10, 0) along x, or upwards for a trunk. */
    private void colocar(Block bloco, int quantos, boolean tronco) {
        // With tronco the blocks go to (0, 10 + i, 0), otherwise to (i, 10, 0); both rows start at
        // the block that quebrar breaks.
        for (int i = 0; i < quantos; i++) mundo.setBlockAndUpdate(tronco ? new BlockPos(0, 10 + i, 0) : new BlockPos(i, 10, 0), bloco.defaultBlockState());
    }

    /** Breaks (0, 10, 0) with the tool and returns how many items dropped. */
    private int quebrar(Item ferramenta, int dano) {
        ItemStack item = new ItemStack(ferramenta, 1);
        // dano presets the tool's damage, so a high value leaves few uses before the tool breaks
        // mid-cascade.
        item.setDamageValue(dano);
        jogador.setItemInHand(InteractionHand.MAIN_HAND, item);
        jogador.gameMode.destroyBlock(new BlockPos(0, 10, 0));
        int derrubados = mundo.drops.size();
        mundo.drops.clear();
        return derrubados;
    }

    private boolean is(int x, int y, Block bloco) {
        return mundo.getBlockState(new BlockPos(x, y, 0)).getBlock() == bloco;
    }

    @Test
    void quebraAVeiaSemTocarOsVizinhos() {
        colocar(Blocks.STONE, 7, false);
        colocar(Blocks.IRON_ORE, 5, false);
        // Seven stone are overwritten at x 0 to 4 by ore, leaving stone at x 5 and 6; the coal
        // above x 4 is a different ore, so it must stay.
        mundo.setBlockAndUpdate(new BlockPos(4, 11, 0), Blocks.COAL_ORE.defaultBlockState());
        // Five ores drop and the pickaxe takes 5 damage, one point for each block broken.
        assertEquals(5, quebrar(Items.IRON_PICKAXE, 0));
        assertEquals(5, jogador.getMainHandItem().getDamageValue());
        assertTrue(is(4, 10, Blocks.AIR) && is(5, 10, Blocks.STONE) && is(4, 11, Blocks.COAL_ORE));
    }

    @Test
    void derrubaArvoreEFolhasSoDentroDoRaio() {
        // The top log is at y 15; the leaves at (1, 16) and (0, 18) lie within the radius of 3 set
        // in the constructor, (0, 18) exactly 3 away, while (4, 13) is 4 from the log at (0, 13),
        // so 6 logs plus 2 leaves drop and only the logs cost durability.
        colocar(Blocks.OAK_LOG, 6, true);
        mundo.setBlockAndUpdate(new BlockPos(1, 16, 0), Blocks.OAK_LEAVES.defaultBlockState());
        mundo.setBlockAndUpdate(new BlockPos(0, 18, 0), Blocks.OAK_LEAVES.defaultBlockState());
        mundo.setBlockAndUpdate(new BlockPos(4, 13, 0), Blocks.OAK_LEAVES.defaultBlockState());
        assertEquals(6 + 2, quebrar(Items.IRON_AXE, 0));
        assertEquals(6, jogador.getMainHandItem().getDamageValue());
        assertTrue(is(0, 15, Blocks.AIR) && is(0, 18, Blocks.AIR) && is(4, 13, Blocks.OAK_LEAVES));
    }

    @Test
    void limitesDeBlocos() {
        VillagerPLUS.CONFIG.maxQuickMiningBlocks = 3;
        colocar(Blocks.IRON_ORE, 10, false);
        // The limit counts extra blocks: the ore broken by hand plus 3 more gives 4 drops.
        assertEquals(1 + 3, quebrar(Items.IRON_PICKAXE, 0));
        VillagerPLUS.CONFIG.maxRapidWoodCuttingBlocks = 2;
        colocar(Blocks.OAK_LOG, 10, true);
        assertEquals(1 + 2, quebrar(Items.IRON_AXE, 0));
    }

    @Test
    void desligadoOuSemFerramentaCertaQuebraSoUmBloco() {
        VillagerPLUS.CONFIG.enableQuickMining = false;
        colocar(Blocks.IRON_ORE, 3, false);
        quebrar(Items.IRON_PICKAXE, 0);
        VillagerPLUS.CONFIG.enableQuickMining = true;
        // An axe is the wrong tool for ore, so only (0, 10, 0) goes; the checks on x 1 and 2 cover
        // both this break and the disabled one.
        quebrar(Items.IRON_AXE, 0);
        assertTrue(is(1, 10, Blocks.IRON_ORE) && is(2, 10, Blocks.IRON_ORE));

        colocar(Blocks.OAK_LOG, 3, true);
        quebrar(Items.IRON_PICKAXE, 0);
        VillagerPLUS.CONFIG.enableRapidWoodCutting = false;
        // Only the bottom log is refilled, since the pickaxe break took just that one.
        colocar(Blocks.OAK_LOG, 1, true);
        quebrar(Items.IRON_AXE, 0);
        assertTrue(is(0, 10, Blocks.AIR) && is(0, 11, Blocks.OAK_LOG) && is(0, 12, Blocks.OAK_LOG));
    }

    @Test
    void ferramentaQueQuebraParaACascata() {
        colocar(Blocks.OAK_LOG, 10, true);
        // At damage 247 the axe breaks partway: the asserts expect an empty hand, logs gone up to
        // y 13 and the log at y 14 left standing.
        quebrar(Items.IRON_AXE, 247);
        assertTrue(jogador.getMainHandItem().isEmpty() && is(0, 13, Blocks.AIR) && is(0, 14, Blocks.OAK_LOG));
        colocar(Blocks.IRON_ORE, 10, false);
        // A fresh pickaxe at the same damage gives 3 drops, with x 3 already air and x 4 still
        // ore.
        assertEquals(3, quebrar(Items.IRON_PICKAXE, 247));
        assertTrue(is(3, 10, Blocks.AIR) && is(4, 10, Blocks.IRON_ORE));
    }

    /** Picks the value on the settings screen that Mod Menu opens, and saves. */
    private static void ajustar(String opcao, Object valor) {
        // Saves at once, so the chosen value is in the config before the test body runs.
        YACLScreen tela = (YACLScreen) ModMenu.getConfigScreen(null);
        tela.option(opcao).requestSet(valor);
        tela.saveChanges();
    }

    private int negociarERestocar() {
        int feitas = 0;
        // Only trades that trade reports as done are counted, so 20 attempts against 12 uses show
        // whether the stock limit holds.
        for (int i = 0; i < 20; i++) if (aldeao.trade(oferta)) feitas++;
        aldeao.restock();
        return feitas;
    }

    private int preco() {
        aldeao.startTrading(jogador);
        return oferta.getCostA().getCount();
    }

    private void esperar(int ticks, float vida) {
        for (int i = 0; i < ticks; i++) aldeao.tick();
        assertEquals(vida, aldeao.getHealth());
    }

    @Test
    void estoqueInfinitoEDemandaZero() {
        ajustar("Infinite Stock", true);
        ajustar("Zero Demand", true);
        // With both on, all 20 trades go through and restocking keeps the base price of 4.
        assertEquals(20, negociarERestocar());
        assertEquals(4, preco());

        ajustar("Infinite Stock", false);
        ajustar("Zero Demand", false);
        // With both off, stock stops at 12 uses and restocking raises the price by 2 emeralds
        // through demand.
        assertEquals(12, negociarERestocar());
        assertEquals(4 + 2, preco());
    }

    @Test
    void semInflacaoPorVandalismo() {
        ajustar("No Inflation Due to Vandalism", true);
        jogador.attack(aldeao);
        // With the toggle on, a hit leaves the price at 4; after switching it off, another hit
        // raises it to 6.
        assertEquals(4, preco());

        ajustar("No Inflation Due to Vandalism", false);
        jogador.attack(aldeao);
        assertEquals(4 + 2, preco());
    }

    @Test
    void regeneracaoDepoisDoAtrasoUmPontoPorIntervalo() {
        // Three hits take health from 20 to 17. Delay 5 s and interval 1 s are 100 and 20 ticks:
        // ticks 1 to 99 heal nothing, tick 100 heals to 18 and tick 120 to 19.
        for (int i = 0; i < 3; i++) jogador.attack(aldeao);
        esperar(99, 17);
        esperar(1, 18);
        esperar(19, 18);
        esperar(1, 19);

        // The new hit drops health from 19 to 18 and restarts the count, so ticks 100 and 120
        // bring it to 20, where it stays; that makes four heals in all, hence four bursts of 5
        // particles.
        jogador.attack(aldeao);
        esperar(99, 18);
        esperar(200, 20);
        assertEquals("[5 happy_villager, 5 happy_villager, 5 happy_villager, 5 happy_villager]", mundo.particles.toString());
    }

    @Test
    void regeneracaoSemParticulasOuDesligada() {
        // The hit takes health to 19 and tick 100 heals it back to 20, with no particles sent.
        ajustar("  > Show Regen Particles", false);
        jogador.attack(aldeao);
        esperar(100, 20);
        assertTrue(mundo.particles.isEmpty());

        ajustar("Passive Regeneration", false);
        // With regeneration off, 400 ticks leave the new hit unhealed at 19.
        jogador.attack(aldeao);
        esperar(400, 19);
    }
}
