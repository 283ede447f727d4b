package build.villagerplus;

import build.villagerplus.config.SimpleConfig;

import net.fabricmc.api.ModInitializer;

/**
 * The main entrypoint. It loads the configuration that the settings screen edits and the mixins
 * read each time they run.
 */
public class VillagerPLUS implements ModInitializer {

    public static SimpleConfig CONFIG;

    @Override
    public void onInitialize() {
        CONFIG = SimpleConfig.carregar();
    }
}
