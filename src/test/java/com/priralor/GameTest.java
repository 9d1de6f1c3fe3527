/*
 * Drives the mod through a game session, with construction with chosen mod ids loaded, a login and
 * client ticks, while capturing standard output for the assertions.
 */
package com.priralor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModList;

// Starts the mod as the game does and reads what the game shows; each test class runs in its own JVM.
abstract class GameTest {
    static final String URL = "https://www.curseforge.com/minecraft/mc-mods/jujutsu-slop";

    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final Minecraft mc = Minecraft.getInstance();
    final Player player = new Player();

    void start(String... otherMods) {
        // Redirected before the mod is constructed, so everything printed from then on is
        // captured.
        System.setOut(new PrintStream(out, true));
        // The ids are in the static ModList before construction, so isLoaded answers for them from
        // the first check.
        ModList.get().loaded.addAll(List.of(otherMods));
        new PRIRALOR();
    }

    void login() {
        mc.player = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    long chatLines() {
        // Counts only chat lines ending in the page address, so screen text and browser lines are
        // ignored.
        return out.toString().lines().filter(line -> line.startsWith("[CHAT] ") && line.endsWith(URL)).count();
    }
}
