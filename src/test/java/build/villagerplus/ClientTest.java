package build.villagerplus;

import static org.junit.jupiter.api.Assertions.*;

import build.villagerplus.config.SimpleConfig;
import com.google.gson.JsonParser;
import com.modrinth.api.ModrinthApiServer;
import com.terraformersmc.modmenu.ModMenu;
import dev.isxander.yacl3.gui.YACLScreen;
import java.nio.file.*;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.*;
import org.junit.jupiter.api.*;

class ClientTest {
    /**
     * ARQUIVO is villager-plus.json in the loader's config folder; tests delete and overwrite it,
     * so whatever one test leaves there is what the next one reads.
     */
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir(), ARQUIVO = CONFIG.resolve("villager-plus.json");
    private static ModrinthApiServer modrinth;

    @BeforeAll
    static void iniciar() throws Exception {
        modrinth = new ModrinthApiServer();
        System.setProperty("villagerplus.modrinthApi", modrinth.baseUrl());
    }

    /** Joins a world, lets Modrinth's answer be handled, and returns the new chat messages. */
    private static List<Component> entrar() throws Exception {
        Minecraft cliente = Minecraft.getInstance();
        int antes = cliente.chat.size(), respondidas = modrinth.answered.get();
        cliente.joinWorld();
        // The wait ends when the counter passes the value read before joining, or after 250 rounds
        // of 20 ms (about 5 s); if no request arrives, the method still goes on and returns
        // whatever chat there is.
        for (int i = 0; i < 250 && modrinth.answered.get() == respondidas; i++) Thread.sleep(20);
        Thread.sleep(300);
        cliente.runTick();
        // Only the lines after index antes are copied, so messages from earlier joins never count
        // for this one.
        return List.copyOf(cliente.chat.subList(antes, cliente.chat.size()));
    }

    @Test
    void arquivoAusenteGravaTodosOsPadroes() throws Exception {
        Files.deleteIfExists(ARQUIVO);
        // With no file, carregar gives the defaults (Quick Mining off) and writes a file holding
        // all 12 keys, which the next lines read back.
        assertFalse(SimpleConfig.carregar().enableQuickMining);
        var gravado = JsonParser.parseString(Files.readString(ARQUIVO)).getAsJsonObject();
        assertEquals(12, gravado.size());
        assertEquals(32, gravado.get("maxQuickMiningBlocks").getAsInt());
        // An empty file and a cut-off JSON object both fall back to the default limit of 32.
        for (String conteudo : new String[] {"", "{"}) {
            Files.writeString(ARQUIVO, conteudo);
            assertEquals(32, SimpleConfig.carregar().maxQuickMiningBlocks);
        }
    }

    @Test
    void camposAusentesMantemOsPadroes() throws Exception {
        // Only two keys are given; every other field must keep its default, such as 256 for the
        // wood-cutting limit and infiniteStock on.
        Files.writeString(ARQUIVO, "{\"maxQuickMiningBlocks\": 5, \"zeroDemand\": false}");
        SimpleConfig config = SimpleConfig.carregar();
        assertEquals(5, config.maxQuickMiningBlocks);
        assertFalse(config.zeroDemand);
        assertEquals(256, config.maxRapidWoodCuttingBlocks);
        assertTrue(config.infiniteStock);
    }

    @Test
    void mensagemSoNaPrimeiraEntradaENenhumAvisoDaMesmaVersao() throws Exception {
        // Deleting the client properties file makes the next join count as the first; with
        // v2.0.0+mc26.1.2 published, the first join must show one thank-you line and the second
        // join nothing.
        Files.deleteIfExists(CONFIG.resolve("villager_plus_client.properties"));
        modrinth.publish("villager-plus", "v2.0.0+mc26.1.2");

        List<Component> primeira = entrar();
        assertEquals(1, primeira.size());
        assertTrue(primeira.getFirst().getString().contains("v2.0.0+mc26.1.2. Thank you"));
        // The changelog link is the last sibling of the message, and clicking it opens a URL.
        Component link = primeira.getFirst().getSiblings().getLast();
        assertEquals(" [Changelog]", link.getString());
        assertInstanceOf(ClickEvent.OpenUrl.class, link.getStyle().clickEvent());
        assertEquals(List.of(), entrar());
    }

    @Test
    void versaoDiferenteAvisaEmCadaEntrada() throws Exception {
        // publish adds at the front, so v2.1.0+mc26.1.2 is the newest answer, and the notice must
        // come on both joins, not only the first.
        modrinth.publish("villager-plus", "v2.1.0+mc26.1.2");
        for (int vez = 0; vez < 2; vez++) {
            assertTrue(entrar().stream().anyMatch(m -> m.getString().equals("[Villager Plus] A new update is available: v2.1.0+mc26.1.2! [Click to Download]")));
        }
    }

    @Test
    void telaDeConfiguracoesEditaESalva() throws Exception {
        Minecraft.getInstance();
        // Set by hand so that the assertTrue after requestSet shows a picked value stays pending
        // until saveChanges.
        VillagerPLUS.CONFIG.zeroDemand = true;
        YACLScreen tela = (YACLScreen) ModMenu.getConfigScreen(null);
        assertTrue(tela.toString().matches("(?s)Mod Settings\n  \\[Geral].*\n  \\[Quality of Life].*\n  \\[Beta]\n    Experimental Features Area\n    New [^\n]*"));

        // These values lie off the sliders' grids: the asserts after saving expect 42 clamped to
        // 30, 2.34 moved to 2.3 and 100 moved to 101.
        tela.option("  > Regen Start Delay (Seconds)").requestSet(42.0f);
        tela.option("  > Regen Speed (Seconds)").requestSet(2.34f);
        tela.option("Rapid Wood Cutting Block Limit").requestSet(100);
        tela.option("Zero Demand").requestSet(false);
        assertTrue(VillagerPLUS.CONFIG.zeroDemand);
        tela.saveChanges();

        assertEquals(30.0f, VillagerPLUS.CONFIG.villagerRegenDelaySeconds);
        assertEquals(2.3f, VillagerPLUS.CONFIG.villagerRegenIntervalSeconds, 1e-5);
        assertEquals(101, VillagerPLUS.CONFIG.maxRapidWoodCuttingBlocks);
        assertFalse(VillagerPLUS.CONFIG.zeroDemand);
        // Saving also rewrites the file, with the fitted value 101 rather than the requested 100.
        assertTrue(Files.readString(ARQUIVO).contains("\"maxRapidWoodCuttingBlocks\": 101"));
    }
}
