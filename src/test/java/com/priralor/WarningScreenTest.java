/*
 * Checks timing: no screen before login, and one tick without the player restarts the count, so 59
 * ticks and then 59 more stay empty while the sixtieth in a row opens it.
 */
package com.priralor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class WarningScreenTest extends GameTest {
    @Test
    void screenOpensAtTheSixtiethEndTickWithThePlayerThere() {
        start();
        ticks(100);
        assertNull(mc.screen, "no player yet");
        login();
        ticks(59);
        mc.player = null;
        ticks(1);
        mc.player = player;
        ticks(59);
        assertNull(mc.screen, "the count starts again after the player left");
        ticks(1);
        assertEquals("UYARI", mc.screen.getTitle().getString());
    }
}
