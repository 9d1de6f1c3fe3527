// Stand-in for Minecraft's Player: its chat is standard output.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;

public class Player {
    /**
     * actionBar is ignored here, unlike Minecraft.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println("[CHAT] " + message.getString());
    }
}
