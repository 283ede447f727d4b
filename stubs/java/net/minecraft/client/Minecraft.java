// Stand-in for the Minecraft client: starting it runs the mods' main then client entrypoints, joining a
// world fires Fabric API's JOIN, and tasks handed to execute run on the client's next tick.
package net.minecraft.client;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public final List<Component> chat = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    private Minecraft() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** The running client; the first call starts the game. */
    public static synchronized Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public void joinWorld() {
        player = new LocalPlayer(this);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new ClientPacketListener(), new PacketSender() {}, this);
    }

    public void execute(Runnable task) { tasks.add(task); }

    /** One tick of the client thread: runs the tasks handed to execute. */
    public void runTick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
