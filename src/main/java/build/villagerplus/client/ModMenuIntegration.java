/*
 * Builds the mod's settings screen for Mod Menu using YetAnotherConfigLib, and every option reads
 * and writes a field of the shared VillagerPLUS.CONFIG object. Mod Menu calls
 * getModConfigScreenFactory, and the returned factory assembles three categories each time a
 * screen is requested. The first holds seven villager trade and regeneration options, the second
 * five quick mining and tree cutting options, and the third two read-only labels. Changes made by
 * the player pass through each binding's setter into the config object. The save callback then
 * hands control to the config's salvar method to persist them, and leaving the screen returns to
 * the screen that opened it.
 */
package build.villagerplus.client;

import build.villagerplus.VillagerPLUS;
import build.villagerplus.config.SimpleConfig;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.LabelOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * Supplies only the screen factory and holds no state of its own, so each screen is built purely
 * from the config values current at the time it opens.
 */
public class ModMenuIntegration implements ModMenuApi {

    /**
     * Returns a factory rather than a finished screen, so nothing is built until the player opens
     * the settings. Each opening builds a fresh screen whose controls take their starting values
     * from the getter lambdas at that moment, so edits saved earlier or made elsewhere are shown.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // telaAnterior is the screen the player came from. It is passed to generateScreen at the
        // end, so closing the settings goes back to that screen instead of leaving the player with
        // nothing to return to.
        return telaAnterior -> {

            // This local alias is captured by every getter, every setter and the save reference,
            // so all options edit and save one and the same instance. The screen keeps editing the
            // instance read here even if the static field is reassigned while the screen is open.
            SimpleConfig config = VillagerPLUS.CONFIG;

            // Each binding takes a default used when the player resets the option, a getter and a
            // setter. Sliders limit the choice to their ranges: the regen delay runs 1 to 30 in
            // 0.5 steps, giving 59 positions, and the regen interval runs 0.1 to 10 in 0.1 steps,
            // giving 100 positions. The quick mining limit runs 1 to 128, the wood cutting limit 1
            // to 512 in steps of 4, and the leaf radius 1 to 6. The leading "  > " in some labels
            // only indents them; nothing here disables those options when their parent toggle is
            // off. The Beta category changes no config field.
            return YetAnotherConfigLib.createBuilder()
                    .title(Component.literal("Mod Settings"))
                    .category(ConfigCategory.createBuilder()
                            .name(Component.literal("Geral"))

                            .option(Option.<Boolean>createBuilder()
                                    .name(Component.literal("Infinite Stock"))
                                    .description(OptionDescription.of(Component.literal("Activate infinite stock to buy infinitely.")))
                                    .binding(true,
                                            () -> config.infiniteStock,
                                            novoValor -> config.infiniteStock = novoValor)
                                    .controller(BooleanControllerBuilder::create)
                                    .build())

                            .option(Option.<Boolean>createBuilder()
                                    .name(Component.literal("Passive Regeneration"))
                                    .description(OptionDescription.of(Component.literal("Toggle this on or off if you don't want Villagers to regenerate.")))
                                    .binding(true,
                                            () -> config.villagerRegeneration,
                                            novoValor -> config.villagerRegeneration = novoValor)
                                    .controller(BooleanControllerBuilder::create)
                                    .build())

                            // Atraso antes de a cura começar
                            .option(Option.<Float>createBuilder()
                                    .name(Component.literal("  > Regen Start Delay (Seconds)"))
                                    .description(OptionDescription.of(Component.literal("How long a villager must go without taking damage before healing begins.")))
                                    .binding(5.0f,
                                            () -> config.villagerRegenDelaySeconds,
                                            novoValor -> config.villagerRegenDelaySeconds = novoValor)
                                    .controller(opcao -> FloatSliderControllerBuilder.create(opcao)
                                            .range(1.0f, 30.0f)
                                            .step(0.5f))
                                    .build())

                            // Velocidade/Frequência da cura
                            .option(Option.<Float>createBuilder()
                                    .name(Component.literal("  > Regen Speed (Seconds)"))
                                    .description(OptionDescription.of(Component.literal("The interval between each heal point.")))
                                    .binding(1.0f,
                                            () -> config.villagerRegenIntervalSeconds,
                                            novoValor -> config.villagerRegenIntervalSeconds = novoValor)
                                    .controller(opcao -> FloatSliderControllerBuilder.create(opcao)
                                            .range(0.1f, 10.0f)
                                            .step(0.1f))
                                    .build())

                            // Exibir Partículas de Regeneração
                            .option(Option.<Boolean>createBuilder()
                                    .name(Component.literal("  > Show Regen Particles"))
                                    .description(OptionDescription.of(Component.literal("Show the green happy particles when a villager heals. Disabling improves performance.")))
                                    .binding(true,
                                            () -> config.villagerRegenParticles,
                                            novoValor -> config.villagerRegenParticles = novoValor)
                                    .controller(BooleanControllerBuilder::create)
                                    .build())

                            .option(Option.<Boolean>createBuilder()
                                    .name(Component.literal("No Inflation Due to Vandalism"))
                                    .description(OptionDescription.of(Component.literal("Prevents the price from going up by causing accidental damage to villagers.")))
                                    .binding(true,
                                            () -> config.noInflationDueToVandalism,
                                            novoValor -> config.noInflationDueToVandalism = novoValor)
                                    .controller(BooleanControllerBuilder::create)
                                    .build())

                            .option(Option.<Boolean>createBuilder()
                                    .name(Component.literal("Zero Demand"))
                                    .description(OptionDescription.of(Component.literal("Keeps the price stable, preventing price swings due to demand.")))
                                    .binding(true,
                                            () -> config.zeroDemand,
                                            novoValor -> config.zeroDemand = novoValor)
                                    .controller(BooleanControllerBuilder::create)
                                    .build())
                            .build())
                    .category(ConfigCategory.createBuilder()
                            .name(Component.literal("Quality of Life"))
                            // --- MINERAÇÃO RÁPIDA ---
                            .option(Option.<Boolean>createBuilder()
                                    .name(Component.literal("Enable Quick Mining"))
                                    .description(OptionDescription.of(Component.literal("Toggle whether chain mining ores should be enabled.")))
                                    .binding(false, () -> config.enableQuickMining, v -> config.enableQuickMining = v)
                                    .controller(BooleanControllerBuilder::create)
                                    .build())
                            .option(Option.<Integer>createBuilder()
                                    .name(Component.literal("Quick Mining Block Limit"))
                                    .description(OptionDescription.of(Component.literal("Set the maximum number of blocks that can be broken at once when chain mining ores.")))
                                    .binding(32, () -> config.maxQuickMiningBlocks, v -> config.maxQuickMiningBlocks = v)
                                    .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 128).step(1))
                                    .build())

                            // --- CORTE RÁPIDO DE ÁRVORES (RAPID WOOD CUTTING) ---
                            .option(Option.<Boolean>createBuilder()
                                    .name(Component.literal("Enable Rapid Wood Cutting"))
                                    .description(OptionDescription.of(Component.literal("Toggle whether chopping down entire trees at once should be enabled.")))
                                    .binding(false, () -> config.enableRapidWoodCutting, v -> config.enableRapidWoodCutting = v)
                                    .controller(BooleanControllerBuilder::create)
                                    .build())
                            .option(Option.<Integer>createBuilder()
                                    .name(Component.literal("Rapid Wood Cutting Block Limit"))
                                    .description(OptionDescription.of(Component.literal("Set the maximum number of log blocks that can be chopped down at once.")))
                                    .binding(256, () -> config.maxRapidWoodCuttingBlocks, v -> config.maxRapidWoodCuttingBlocks = v)
                                    .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 512).step(4))
                                    .build())
                            .option(Option.<Integer>createBuilder()
                                    .name(Component.literal("  > Leaves Break Radius"))
                                    .description(OptionDescription.of(Component.empty()
                                            .append(Component.literal("The radius around chopped logs to sweep and break floating leaves. Increase for massive trees.\n\n"))
                                            .append(Component.literal("⚠️ WARNING: ").withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
                                            .append(Component.literal("Values above 3 perform a massive 3D area scan. This can cause significant FPS drops or micro-stutters on low-end PCs!")
                                                    .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC))
                                    ))
                                    .binding(3, () -> config.rapidWoodCuttingLeafRadius, v -> config.rapidWoodCuttingLeafRadius = v)
                                    .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 6).step(1))
                                    .build())
                            .build())

                    .category(ConfigCategory.createBuilder()
                            .name(Component.literal("Beta"))

                            .option(LabelOption.create(Component.literal("Experimental Features Area").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)))
                            .option(LabelOption.create(Component.literal("New experimental mechanics and test systems will be available here in future versions. Stay tuned!").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC)))
                            .build())

                    .save(config::salvar)
                    .build()
                    .generateScreen(telaAnterior);
        };
    }
}
