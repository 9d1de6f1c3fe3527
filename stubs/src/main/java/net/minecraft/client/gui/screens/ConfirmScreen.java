// Stand-in for Minecraft's ConfirmScreen: a message with a yes and a no button, both calling back.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {
    /**
     * Public here; in Minecraft these fields are not.
     */
    public final BooleanConsumer callback;
    public final Component message;
    public final Component yesButton;
    public final Component noButton;

    public ConfirmScreen(BooleanConsumer callback, Component title, Component message,
                         Component yesButton, Component noButton) {
        super(title);
        this.callback = callback;
        this.message = message;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }
}
