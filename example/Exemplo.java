// The example: does the host's part on the stand-in game with the mod loaded, and prints what happened.

import com.modrinth.api.ModrinthApiServer;
import com.terraformersmc.modmenu.ModMenu;
import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;

/**
 * Runs three scenes in order on one client and one world: two joins answered by the local Modrinth
 * server, the settings screen switching on both block features, then block breaking and a
 * villager's trading and healing.
 */
public class Exemplo {
    public static void main(String[] args) throws Exception {
        ModrinthApiServer modrinth = new ModrinthApiServer();
        // Published before any join, so both joins get v2.1.0+mc26.1.2 as the newest version.
        modrinth.publish("villager-plus", "v2.1.0+mc26.1.2");
        System.setProperty("villagerplus.modrinthApi", modrinth.baseUrl());
        Minecraft cliente = Minecraft.getInstance();
        // vez is also the number of answers to wait for: the answered counter reaches 1 after the
        // first join's request and 2 after the second.
        for (int vez = 1; vez <= 2; vez++) {
            System.out.println("== Join " + vez);
            cliente.joinWorld();
            while (modrinth.answered.get() < vez) Thread.sleep(20);
            // answered goes up only after the body is written, so the 300 ms pause gives the
            // client time to take in the answer before its tick.
            Thread.sleep(300);
            cliente.runTick();
        }
        // Stops the server without delay once both joins are done.
        modrinth.close();

        YACLScreen tela = (YACLScreen) ModMenu.getConfigScreen(null);
        // requestSet only stores a pending value; nothing reaches the config until saveChanges
        // applies the changed options and runs the save function.
        tela.option("Enable Quick Mining").requestSet(true);
        tela.option("Enable Rapid Wood Cutting").requestSet(true);
        tela.saveChanges();
        // Printed through YACLScreen's toString, which lists every option with its pending value
        // under its category.
        System.out.println("== Mod Menu's settings screen, after Save Changes\n" + ModMenu.getConfigScreen(null));

        ServerLevel mundo = new ServerLevel();
        ServerPlayer jogador = new ServerPlayer(mundo);
        jogador.setGameMode(GameType.SURVIVAL);
        System.out.println("== An iron vein of 5 ending in stone, one ore broken with a pickaxe");
        // Ore fills x 0 to 4 and stone sits at x 5, all at y 10; quebrar breaks (0, 10, 0), the
        // first ore.
        for (int x = 0; x <= 5; x++) mundo.setBlockAndUpdate(new BlockPos(x, 10, 0), (x < 5 ? Blocks.IRON_ORE : Blocks.STONE).defaultBlockState());
        quebrar(jogador, Items.IRON_PICKAXE);
        System.out.println("== A tree of 6 logs under 8 leaves, its bottom log broken with an axe");
        for (int y = 0; y < 6; y++) mundo.setBlockAndUpdate(new BlockPos(0, 10 + y, 0), Blocks.OAK_LOG.defaultBlockState());
        // i covers a 3 by 3 grid at y 15: i / 3 - 1 and i % 3 - 1 give x and z from -1 to 1 (i = 0
        // gives (-1, 15, -1)), and i = 4 is the centre (0, 15, 0), left free for the top log.
        for (int i = 0; i < 9; i++) if (i != 4) mundo.setBlockAndUpdate(new BlockPos(i / 3 - 1, 15, i % 3 - 1), Blocks.OAK_LEAVES.defaultBlockState());
        quebrar(jogador, Items.IRON_AXE);

        System.out.println("== A villager selling 6 bread for 4 emeralds, 12 uses a restock");
        Villager aldeao = new Villager(mundo);
        MerchantOffer oferta = new MerchantOffer(new ItemStack(Items.EMERALD, 4), new ItemStack(Items.BREAD, 6), 12, 0.05F);
        aldeao.getOffers().add(oferta);
        // Twenty trades run against a limit of 12 uses, so the printed use count shows whether the
        // limit held.
        for (int vez = 0; vez < 20; vez++) aldeao.trade(oferta);
        System.out.print("Uses after 20 trades: " + oferta.getUses());
        aldeao.restock();
        aldeao.startTrading(jogador);
        System.out.println("; price after restock: " + oferta.getCostA());
        // Five hits and then startTrading show whether being hurt raised the price; the 200 ticks
        // that follow are 10 seconds at 20 ticks a second.
        for (int vez = 0; vez < 5; vez++) jogador.attack(aldeao);
        aldeao.startTrading(jogador);
        System.out.println("Hurt 5 times: health " + aldeao.getHealth() + ", price " + oferta.getCostA());
        for (int tick = 0; tick < 20 * 10; tick++) aldeao.tick();
        System.out.println("After 10 s: health " + aldeao.getHealth() + "; particles: " + mundo.particles);
    }

    /**
     * Puts a fresh tool in the main hand, breaks (0, 10, 0), prints the world's drops and the
     * tool's damage, then empties the drops so the next scene counts from zero.
     */
    private static void quebrar(ServerPlayer jogador, Item ferramenta) {
        ItemStack item = new ItemStack(ferramenta, 1);
        jogador.setItemInHand(InteractionHand.MAIN_HAND, item);
        jogador.gameMode.destroyBlock(new BlockPos(0, 10, 0));
        System.out.println("Dropped: " + jogador.level().drops + "; " + ferramenta + " damage " + item.getDamageValue() + "/" + item.getMaxDamage());
        jogador.level().drops.clear();
    }
}
