// Stand-in for Minecraft's Util: the platform, whose browser prints the address it opens.
package net.minecraft;

public class Util {
    private static final OS PLATFORM = new OS();

    public static OS getPlatform() {
        return PLATFORM;
    }

    public static class OS {
        public void openUri(String uri) {
            System.out.println("[BROWSER] " + uri);
        }
    }
}
