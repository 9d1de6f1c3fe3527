/*
 * Checks that with that mod id loaded, 200 ticks after login bring neither a chat line nor an open
 * screen.
 */
package com.priralor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class JujutsuSlopInstalledTest extends GameTest {
    @Test
    void noWarningAtAll() {
        start("jujutsuslop");
        login();
        ticks(200);
        assertEquals(0, chatLines());
        assertNull(mc.screen);
    }
}
