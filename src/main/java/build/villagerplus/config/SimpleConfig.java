package build.villagerplus.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class SimpleConfig {
    
    // --- CONFIGURAÇÕES DE LIVRE ESCOLHA / FUNCIONALIDADES AUXILIARES ---

    // Funcionalidades de Aldeões:
    public boolean infiniteStock = true;
    public boolean villagerRegeneration = true;
    public boolean noInflationDueToVandalism = true;
    public boolean zeroDemand = true;

    // Escavação Rápida (Quick Mining):
    public int maxQuickMiningBlocks = 32;

    // Corte Rápido de Madeira
    public int maxRapidWoodCuttingBlocks = 256;
    public int rapidWoodCuttingLeafRadius = 3;

    // Funcionalidades QoL:
    public boolean enableQuickMining = false;
    public boolean enableRapidWoodCutting = false;


    // --- CONFIGURAÇÕES DE REGENERAÇÃO ACELERADA DE VILAS ---

    // Configurações padrão
    public float villagerRegenDelaySeconds = 5.0f;
    public float villagerRegenIntervalSeconds = 1.0f;
    public boolean villagerRegenParticles = true;

    // --- INSTÂNCIA E MANIPULAÇÃO DE ARQUIVO ---

    public static SimpleConfig instance;
    /**
     * Resolved once, when the class loads, inside the loader's config directory.
     */
    private static final File ARQUIVO_CONFIG = FabricLoader.getInstance().getConfigDir().resolve("villager-plus.json").toFile();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Fields missing from the JSON keep their initializer values, because Gson builds the object
     * through the no-arg constructor.
     */
    public static SimpleConfig carregar() {
        if (ARQUIVO_CONFIG.exists()) {
            try (FileReader reader = new FileReader(ARQUIVO_CONFIG)) {
                SimpleConfig lida = GSON.fromJson(reader, SimpleConfig.class);
                if (lida != null) return lida;
            } catch (IOException | JsonParseException e) {
                System.err.println("[Villager PLUS] Error reading configuration file! Using defaults.");
            }
        }

        // Reached when the file is absent, empty or could not be read. Saving here writes the
        // defaults over it.
        SimpleConfig config = new SimpleConfig();
        config.salvar();
        return config;
    }

    /**
     * Writes every public field as pretty-printed JSON. A failed write is only logged.
     */
    public void salvar() {
        try (FileWriter writer = new FileWriter(ARQUIVO_CONFIG)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            System.err.println("[Villager PLUS] The configuration file could not be saved!");
        }
    }
}
