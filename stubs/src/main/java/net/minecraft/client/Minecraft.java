// Stand-in for Minecraft's client: its player and open screen; a ConfirmScreen is drawn as text.
package net.minecraft.client;

import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player player;
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores and prints; the game also closes the old screen, initialises the new.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen instanceof ConfirmScreen confirm) {
            System.out.println("[SCREEN] " + confirm.getTitle().getString());
            System.out.println(confirm.message.getString());
            System.out.println("[" + confirm.yesButton.getString() + "] [" + confirm.noButton.getString() + "]");
        }
    }
}
