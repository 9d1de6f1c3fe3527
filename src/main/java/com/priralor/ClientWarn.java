/*
 * Warns the player, at most once per JVM run, when the mod with id jujutsuslop is not loaded. A
 * login handler sends a chat line, and a client tick handler opens a confirm screen about 60 ticks
 * after a local player appears. All game classes are reached by name through reflection, with
 * fallbacks that search methods, fields or constructors by shape when an expected name is missing.
 * The static flags loginDone and screenDone are shared by every instance. Accepting the screen
 * closes it and opens the link in a browser; declining only closes it.
 */
package com.priralor;

import java.awt.Desktop;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.URI;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

public class ClientWarn {
    /**
     * Set before the chat message is attempted, so a failed send is not retried on later logins.
     */
    private static boolean loginDone = false;
    private static boolean screenDone = false;
    /**
     * Counts consecutive END-phase ticks with a local player present; it is reset to zero whenever
     * the player is absent, so leaving a world restarts the wait.
     */
    private static int ticks = 0;

    private static final String URL = "https://www.curseforge.com/minecraft/mc-mods/jujutsu-slop";
    private static final String CHAT =
        "[PRIRALOR] bro bro wait wait - Bu mukemmel TR yama modunun Jujutsu Slop destegi de var " +
        "(neyim ben ya her seye ceviri ekliyorum). Jujutsu Slop YUKLU DEGIL! " + URL;
    private static final String TITLE = "UYARI";
    private static final String MSG =
        "bro bro wait wait\n\n" +
        "Bu mukemmel TR yama modunun\n" +
        "Jujutsu Slop destegi de var\n" +
        "(neyim ben ya her seye ceviri ekliyorum)\n\n" +
        "Jujutsu Slop YUKLU DEGIL!\n\n" +
        URL + "\n\n" +
        "Virus degil. Sadece hatirlatma.";

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        try {
            // Checked before the flag so that nothing is marked done while the mod is present; the
            // check repeats on every login.
            if (ModList.get().isLoaded("jujutsuslop")) return;
            if (loginDone) return;
            loginDone = true;

            // Resolved against the event's runtime class; any failure lands in the catch below
            // and, since the flag is already set, is not retried.
            Object player = event.getClass().getMethod("getEntity").invoke(event);
            sendMessage(player, CHAT);
            System.out.println("[PRIRALOR] login chat warning sent");
        } catch (Throwable t) {
            System.err.println("[PRIRALOR] login warn fail: " + t);
            t.printStackTrace();
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks arrive in START and END phases; handling only END runs this logic once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (screenDone) return;

        try {
            // With the mod loaded the screen is marked done for good, so later ticks exit at the
            // flag check; if the mod list lookup throws, only this tick is skipped.
            if (ModList.get().isLoaded("jujutsuslop")) {
                screenDone = true;
                return;
            }
        } catch (Throwable ignored) {
            return;
        }

        Object mc = findMinecraft();
        if (mc == null) return;

        Object player = findPlayer(mc);
        if (player == null) {
            ticks = 0;
            return;
        }

        // Wait a short while after the player appears before showing the screen
        ticks++;
        // The sixtieth consecutive tick with a player gets past here; the flag is set before
        // opening so a failing screen is not retried every tick.
        if (ticks < 60) return;
        screenDone = true;

        try {
            openConfirm(mc);
        } catch (Throwable t) {
            System.err.println("[PRIRALOR] screen fail: " + t);
            t.printStackTrace();
            try {
                // Falls back to the chat warning when the screen cannot be built or shown;
                // loginDone is not consulted, so the login message may also have been sent.
                sendMessage(player, CHAT);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Scans the player's public methods for a messaging method whose first parameter type name
     * contains Component, taking one-argument forms or two-argument forms with a boolean (passed
     * false). The first matching method that does not throw wins; if none match or all throw, the
     * text goes to standard output.
     */
    private static void sendMessage(Object player, String text) throws Exception {
        Object component = literal(text);
        for (Method method : player.getClass().getMethods()) {
            String name = method.getName();
            Class<?>[] params = method.getParameterTypes();
            try {
                if (("displayClientMessage".equals(name)
                    || "sendSystemMessage".equals(name)
                    || "sendMessage".equals(name))
                    && params.length >= 1
                    && params[0].getName().contains("Component")) {

                    if (params.length == 1) {
                        method.invoke(player, component);
                        return;
                    }
                    if (params.length == 2
                        && (params[1] == boolean.class || params[1] == Boolean.class)) {
                        method.invoke(player, component, false);
                        return;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        System.out.println(text);
    }

    /**
     * Prefers a static literal(String); if absent, uses any public static one-String method
     * returning a Component-named type, else rethrows the original lookup failure.
     */
    private static Object literal(String text) throws Exception {
        Class<?> componentClass = Class.forName("net.minecraft.network.chat.Component");
        try {
            return componentClass.getMethod("literal", String.class).invoke(null, text);
        } catch (NoSuchMethodException e) {
            for (Method method : componentClass.getMethods()) {
                if (Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == String.class
                    && method.getReturnType().getName().contains("Component")) {
                    return method.invoke(null, text);
                }
            }
            throw e;
        }
    }

    /**
     * Returns the client singleton via getInstance, or else from the first static no-argument
     * declared method returning the Minecraft type that yields non-null; any other failure,
     * including a missing class, is logged and gives null.
     */
    private static Object findMinecraft() {
        try {
            Class<?> mcClass = Class.forName("net.minecraft.client.Minecraft");
            try {
                return mcClass.getMethod("getInstance").invoke(null);
            } catch (NoSuchMethodException e) {
                for (Method method : mcClass.getDeclaredMethods()) {
                    if (Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == 0
                        && method.getReturnType() == mcClass) {
                        method.setAccessible(true);
                        Object mc = method.invoke(null);
                        if (mc != null) return mc;
                    }
                }
                return null;
            }
        } catch (Throwable t) {
            System.err.println("[PRIRALOR] mc fail: " + t);
            return null;
        }
    }

    private static Object findPlayer(Object mc) {
        // Tries these field names in order, then any declared field whose type name contains
        // LocalPlayer; a null value or access failure moves on, and null means no player yet.
        for (String name : new String[]{"player", "f_91074_"}) {
            try {
                Field field = mc.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(mc);
                if (value != null) return value;
            } catch (Throwable ignored) {
            }
        }
        for (Field field : mc.getClass().getDeclaredFields()) {
            if (field.getType().getName().contains("LocalPlayer")) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(mc);
                    if (value != null) return value;
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Builds a ConfirmScreen from the callback and text components, trying five-argument
     * constructors (callback, title, message, yes label, no label) before three-argument ones,
     * then shows it through the setScreen lookup.
     */
    private static void openConfirm(Object mc) throws Exception {
        Class<?> confirmClass = Class.forName("net.minecraft.client.gui.screens.ConfirmScreen");
        Class<?> screenClass = Class.forName("net.minecraft.client.gui.screens.Screen");

        Object title = literal(TITLE);
        Object msg = literal(MSG);
        Object yes = literal("Kabul Et / Linki Ac");
        Object no = literal("Kapat");

        // The confirm callback is a BooleanConsumer built as a dynamic proxy
        Class<?> boolConsumer = Class.forName("it.unimi.dsi.fastutil.booleans.BooleanConsumer");
        Object callback = Proxy.newProxyInstance(
            boolConsumer.getClassLoader(),
            new Class<?>[] {boolConsumer},
            (proxy, method, args) -> {
                // The accept call clears the screen by passing null to setScreen on a freshly
                // looked-up client instance, then opens the link only when the answer was true.
                if ("accept".equals(method.getName()) && args != null && args.length > 0) {
                    boolean accepted = Boolean.TRUE.equals(args[0]);
                    try {
                        Object currentMc = findMinecraft();
                        findSetScreen(currentMc, screenClass).invoke(currentMc, new Object[] {null});
                        if (accepted) openUrl(URL);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                // Object methods are answered here so the proxy behaves as a plain object; every
                // other call, including accept, returns null.
                if ("equals".equals(method.getName())) return proxy == args[0];
                if ("hashCode".equals(method.getName())) return System.identityHashCode(proxy);
                if ("toString".equals(method.getName())) return "priralor";
                return null;
            }
        );

        Object screen = null;
        for (Constructor<?> ctor : confirmClass.getConstructors()) {
            if (ctor.getParameterCount() == 5) {
                try {
                    // A five-parameter constructor whose types do not fit throws and is skipped,
                    // so the loop tries the next one.
                    screen = ctor.newInstance(callback, title, msg, yes, no);
                    break;
                } catch (Throwable ignored) {
                }
            }
        }
        if (screen == null) {
            for (Constructor<?> ctor : confirmClass.getConstructors()) {
                if (ctor.getParameterCount() == 3) {
                    // Unlike the loop above, a failure here propagates out of openConfirm to the
                    // caller's chat fallback.
                    screen = ctor.newInstance(callback, title, msg);
                    break;
                }
            }
        }
        if (screen == null) {
            throw new IllegalStateException("no ConfirmScreen ctor");
        }

        findSetScreen(mc, screenClass).invoke(mc, screen);
        System.out.println("[PRIRALOR] ConfirmScreen opened");
    }

    /**
     * Looks up setScreen by exact parameter type; otherwise returns the first public one-parameter
     * method taking a Screen, or rethrows.
     */
    private static Method findSetScreen(Object mc, Class<?> screenClass) throws Exception {
        try {
            return mc.getClass().getMethod("setScreen", screenClass);
        } catch (NoSuchMethodException e) {
            for (Method method : mc.getClass().getMethods()) {
                if (method.getParameterCount() == 1 && method.getParameterTypes()[0] == screenClass) {
                    return method;
                }
            }
            throw e;
        }
    }

    /**
     * Tries the game's platform helper with a String argument, then with a URI argument; if the
     * helper is missing or any call throws, falls back to the AWT desktop browser where supported,
     * and all failures are swallowed.
     */
    private static void openUrl(String url) {
        try {
            Object platform = Class.forName("net.minecraft.Util").getMethod("getPlatform").invoke(null);
            try {
                platform.getClass().getMethod("openUri", String.class).invoke(platform, url);
                return;
            } catch (NoSuchMethodException ignored) {
            }
            platform.getClass().getMethod("openUri", URI.class).invoke(platform, new URI(url));
            return;
        } catch (Throwable ignored) {
        }

        try {
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().browse(new URI(url));
            }
        } catch (Throwable ignored) {
        }
    }
}
