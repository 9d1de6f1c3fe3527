/*
 * Checks that the chat line appears on the first login and a second login adds none.
 */
package com.priralor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LoginWarningTest extends GameTest {
    @Test
    void firstLoginGetsTheChatLineOnce() {
        start();
        login();
        assertEquals(1, chatLines());
        login();
        assertEquals(1, chatLines());
    }
}
