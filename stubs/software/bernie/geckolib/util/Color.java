// Stand-in for GeckoLib 4 Color: an ARGB colour value.
package software.bernie.geckolib.util;

public record Color(int argbInt) {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    public static Color ofARGB(int alpha, int red, int green, int blue) {
        return new Color((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF);
    }

    public int getAlpha() {
        return argbInt >>> 24;
    }

    public int getRed() {
        return argbInt >> 16 & 0xFF;
    }

    public int getGreen() {
        return argbInt >> 8 & 0xFF;
    }

    public int getBlue() {
        return argbInt & 0xFF;
    }
}
