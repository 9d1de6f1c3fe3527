/*
 * Opens the confirm screen with a login and 60 ticks, then checks that no closes it without a
 * browser line and yes closes it and prints the page address.
 */
package com.priralor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.screens.ConfirmScreen;
import org.junit.jupiter.api.Test;

class ScreenAnswerTest extends GameTest {
    @Test
    void noClosesTheScreenAndYesAlsoOpensThePage() {
        start();
        login();
        ticks(60);
        ConfirmScreen screen = (ConfirmScreen) mc.screen;
        screen.callback.accept(false);
        assertNull(mc.screen);
        assertFalse(out.toString().contains("[BROWSER]"));
        // Reopened so that yes is tested on the same screen.
        mc.setScreen(screen);
        screen.callback.accept(true);
        assertNull(mc.screen);
        assertTrue(out.toString().contains("[BROWSER] " + URL));
    }
}
