// Stand-in for the game client and its mod loader: loads the mod named first, then plays the title screen,
// a player's login and client ticks until a screen opens, and presses its button from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

public class Main {
    public static void main(String[] args) throws Exception {
        // Unlike the game's Main, which parses launch options, this takes a mod class name first,
        // adds its @Mod id and the remaining arguments as loaded mod ids, then constructs it.
        Class<?> modClass = Class.forName(args[0]);
        ModList.get().loaded.add(modClass.getAnnotation(Mod.class).value());
        ModList.get().loaded.addAll(Arrays.asList(args).subList(1, args.length));
        modClass.getConstructor().newInstance();

        Minecraft mc = Minecraft.getInstance();
        for (int tick = 0; tick < 200 && mc.screen == null; tick++) {
            if (tick == 20) {
                mc.player = new Player();
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(mc.player));
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }

        if (mc.screen instanceof ConfirmScreen confirm) {
            System.out.println("[GAME] press: y = " + confirm.yesButton.getString() + ", else " + confirm.noButton.getString());
            String line = new BufferedReader(new InputStreamReader(System.in)).readLine();
            confirm.callback.accept("y".equalsIgnoreCase(String.valueOf(line).trim()));
        }
        System.out.println("[GAME] open screen: " + (mc.screen == null ? "none" : mc.screen.getTitle().getString()));
    }
}
