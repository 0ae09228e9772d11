package app.blur;

public class BlurOptions {
    public int radius = 25;  // Default blur radius
    /**
     * Divisor for width and height in blurDownscaled. 0 throws, and larger values blur a smaller
     * copy.
     */
    public int sampling = 1; // Default sampling

    // Width and height of the resulting bitmap
    public int width;
    public int height;
}
