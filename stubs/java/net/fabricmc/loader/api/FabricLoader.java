// Stand-in for Fabric Loader's API: the game's config folder and the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /** The game's folder: the system property fabric.gameDir, else run/. */
    private final Path gameDir = Path.of(System.getProperty("fabric.gameDir", "run"));
    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        if (!entrypoints.containsKey(key)) {
            List<Object> instances = new ArrayList<>();
            try (var json = new InputStreamReader(FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json"))) {
                // A key missing from fabric.mod.json throws here, whereas Fabric returns an empty
                // list; only the first fabric.mod.json on the class path is read, and entries must
                // be plain class names.
                for (JsonElement name : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                    instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            } catch (Exception e) {
                throw new IllegalStateException("Entrypoint " + key + " could not be made", e);
            }
            entrypoints.put(key, instances);
        }
        return entrypoints.get(key).stream().map(type::cast).toList();
    }
}
