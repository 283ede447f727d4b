// Stand-in for Fabric Loader's API: the game's config folder and the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** The game's folder: the system property fabric.gameDir, else run/. */
    private final Path gameDir = Path.of(System.getProperty("fabric.gameDir", "run"));
    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        Path dir = gameDir.resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One instance of each class listed under the key, made the first time the key is asked. */
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<Object> instances = entrypoints.get(key);
        if (instances == null) {
            instances = new ArrayList<>();
            try (Reader json = new InputStreamReader(FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json"))) {
                for (JsonElement name : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                    instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("Entrypoint " + key + " could not be made", e);
            }
            entrypoints.put(key, instances);
        }
        return instances.stream().map(type::cast).toList();
    }
}
