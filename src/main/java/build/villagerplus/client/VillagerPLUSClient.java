/*
 * Shows client-side chat notices when the player joins a world. One is a message shown once per
 * mod version, remembered in a small properties file in the config directory. The other is an
 * update notice that appears after asking the Modrinth API for the project's versions. On each
 * join the handler checks the stored version with firstPreviewOfThisVersion, prints the notice,
 * then records it with saveViewedVersion. The update check runs as a background task and returns
 * to the client thread before printing.
 */
package build.villagerplus.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;

public class VillagerPLUSClient implements ClientModInitializer {

    /**
     * Compared both against the stored last_viewed_version and against the version string returned
     * by Modrinth. Changing it makes the one-time notice appear again and changes which remote
     * versions count as different.
     */
    private static final String VERSAO_ATUAL = "v2.0.0+mc26.1.2";
    private static final String MODRINTH_PROJECT_ID = "villager-plus";
    /**
     * Resolved once, when the class loads, from the loader's config directory. Only the
     * last_viewed_version key in it is read or written.
     */
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("villager_plus_client.properties").toFile();

    @Override
    public void onInitializeClient() {
        // Fires on every world or server join. The update request is therefore sent on each join,
        // while the first notice appears only once per version.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // With no player there is no chat to write to, so both the notice and the update check
            // are skipped for this join.
            if (client.player == null) return;

            // --- 1. AVISO DE NOVIDADES DA VERSÃO ATUAL (apenas na primeira vez) ---
            if (firstPreviewOfThisVersion()) {

                Component prefixo = Component.literal("[Villager Plus] ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);
                Component textoMod = Component.literal("Mod successfully loaded! " + VERSAO_ATUAL + ". Thank you for downloading. Enjoy the new features!").withStyle(ChatFormatting.WHITE);
                Component linkChangelog = Component.literal(" [Changelog]")
                        .withStyle(estilo -> estilo
                                .withColor(ChatFormatting.AQUA)
                                .withUnderlined(true)
                                .withClickEvent(new ClickEvent.OpenUrl(URI.create("https://mod-homepage.example/#changelog")))
                                .withHoverEvent(new HoverEvent.ShowText(Component.literal("Click to see what's new in the update!")))
                        );

                Component mensagemCompleta = Component.empty().append(prefixo).append(textoMod).append(linkChangelog);
                client.player.sendSystemMessage(mensagemCompleta);

                // The version is saved only after the message has been sent. If writing fails, the
                // notice shows again on the next join.
                saveViewedVersion();
            }

            // --- 2. CHECAGEM DE ATUALIZAÇÕES DO MODRINTH (TODOS OS USUÁRIOS) ---
            CompletableFuture.runAsync(() -> {
                try (HttpClient httpClient = HttpClient.newHttpClient()) {
                    // The API base defaults to Modrinth but can be overridden with the
                    // villagerplus.modrinthApi system property. The path
                    // /v2/project/villager-plus/version is appended to whichever base is used.
                    HttpRequest request = HttpRequest.newBuilder()
                            .uri(URI.create(System.getProperty("villagerplus.modrinthApi", "https://api.modrinth.com") + "/v2/project/" + MODRINTH_PROJECT_ID + "/version"))
                            .build();

                    httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                            .thenApply(HttpResponse::body)
                            .thenAccept(response -> {
                                // Uses a plain text search instead of JSON parsing, so the first
                                // occurrence wins, and only the key written with no space after
                                // the colon matches. For a body starting
                                // [{"version_number":"v2.1.0", inicio points at the v and fim at
                                // the quote after 0, so versaoModrinth becomes v2.1.0.
                                String buscarChave = "\"version_number\":\"";
                                if (response.contains(buscarChave)) {
                                    int inicio = response.indexOf(buscarChave) + buscarChave.length();
                                    int fim = response.indexOf("\"", inicio);
                                    String versaoModrinth = response.substring(inicio, fim).replace("\"", "").trim();

                                    // Se o versionNumber na API for diferente do que está rodando
                                    if (!versaoModrinth.equals(VERSAO_ATUAL)) {
                                        // Any difference produces this notice, an older remote
                                        // version included, because the test is string equality
                                        // and not an ordering of versions.
                                        Component msgUpdate = Component.literal("[Villager Plus] ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
                                                .append(Component.literal("A new update is available: ").withStyle(ChatFormatting.YELLOW))
                                                .append(Component.literal(versaoModrinth).withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD))
                                                .append(Component.literal("! ").withStyle(ChatFormatting.YELLOW))
                                                .append(Component.literal("[Click to Download]").withStyle(estilo -> estilo
                                                                .withColor(ChatFormatting.LIGHT_PURPLE)
                                                                .withUnderlined(true)
                                                                .withClickEvent(new ClickEvent.OpenUrl(URI.create("https://modrinth.com/mod/villager-plus")))
                                                                .withHoverEvent(new HoverEvent.ShowText(Component.literal("Open Modrinth Page")))
                                                        )
                                                );

                                        // O jogador pode ter saído do mundo antes da resposta chegar
                                        client.execute(() -> {
                                            // HTTP callbacks run off the client thread, so the
                                            // message is queued with client.execute. The player is
                                            // checked again there, at the time the message is
                                            // delivered.
                                            if (client.player != null) client.player.sendSystemMessage(msgUpdate);
                                        });
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Failures raised while creating the client or the request are printed, and
                    // the join continues without an update notice.
                    e.printStackTrace();
                }
            });
        });
    }

    /**
     * Returns true when the file is missing, when the key is absent (the fallback value cannot
     * match the version constant), when the stored value differs, or when reading fails. In each
     * uncertain case the notice is shown rather than skipped.
     */
    private boolean firstPreviewOfThisVersion() {
        if (!CONFIG_FILE.exists()) return true;
        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream(CONFIG_FILE)) {
            props.load(in);
            String ultimaVersaoLogada = props.getProperty("last_viewed_version", "");
            return !ultimaVersaoLogada.equals(VERSAO_ATUAL);
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Writes a new Properties object holding only last_viewed_version, which replaces the whole
     * file. A write error is printed, and the notice then reappears on the next join.
     */
    private void saveViewedVersion() {
        Properties props = new Properties();
        props.setProperty("last_viewed_version", VERSAO_ATUAL);
        try (FileOutputStream out = new FileOutputStream(CONFIG_FILE)) {
            props.store(out, "Internal configuration of Villager Plus - Do not modify");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
