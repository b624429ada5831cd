package layers;

/**
 * One layer of a bitmap effect. type 1 is a glow (a blurred, brightened copy screened over the
 * image), type 2 a shadow (a blurred, darkened copy multiplied onto it), type 3 an emboss (the
 * image lit from the top left). intensity is the strength (48 is full), spread the blur radius in
 * pixels, width/height the copy's offset, colorAlpha the opacity of the layer.
 */
public final class EffectLayer {
    public final int type;
    public float intensity;
    public float spread;
    public float width;
    public float height;
    public float colorAlpha = 1.0F;

    public EffectLayer(int type) {
        this.type = type;
    }
}
