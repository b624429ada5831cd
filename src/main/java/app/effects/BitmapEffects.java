/*
 * Builds fixed stacks of EffectLayer objects with hard-coded parameters and passes each stack,
 * with the source bitmap, to LayerRenderer.render, returning whatever bitmap it produces. Every
 * effect method makes new layers on each call, so the effect methods share no state and have no
 * required call order. The same class also acts as a Descriptor and Provider. getDefaultDispatcher
 * returns the value of the registry's current entry, and create assembles a ServiceBundle from two
 * dependencies taken from the request.
 */
package app.effects;

import android.graphics.Bitmap;

import app.info.NamedMarker;

import base.BaseDependency;

import components.AnnotationHolder;
import components.Descriptor;
import components.Request;

import config.KeyConstants;
import config.Provider;
import config.ResolverKey;

import layers.EffectLayer;
import layers.LayerRenderer;

import registry.ProviderRegistry;

import services.ServiceBundle;
import services.ServiceDependency;

public final class BitmapEffects implements Descriptor, Provider
{
    /**
     * INSTANCE and SHARED_INSTANCE are two separate objects, so a reference comparison between
     * them is false. The class has no instance fields, so both behave the same.
     */
    public static final BitmapEffects INSTANCE;
    public static final BitmapEffects SHARED_INSTANCE;
    /**
     * Both markers are built once during class initialization, so every reader of a constant gets
     * the same object.
     */
    public static final NamedMarker REMOVED_TASK_SYMBOL;
    public static final NamedMarker CLOSED_EMPTY_SYMBOL;

    static {
        INSTANCE = new BitmapEffects();
        SHARED_INSTANCE = new BitmapEffects();
        REMOVED_TASK_SYMBOL = new NamedMarker("REMOVED_TASK", 9);
        CLOSED_EMPTY_SYMBOL = new NamedMarker("CLOSED_EMPTY", 9);
    }

    @Override
    public Object getDefaultDispatcher() {
        // Reading the key makes sure its holder class is initialized.
        ResolverKey key = KeyConstants.defaultKey;
        // The registry is asked for its current entry on every call rather than caching it here,
        // so the result follows whatever the registry holds at that moment.
        return ProviderRegistry.instance.current().value();
    }

// ===== Effect implementations =====

    public Bitmap applyBlendGlow(Bitmap source) {
        // The array length must equal the number of layers stored below; adding a layer without
        // growing it throws ArrayIndexOutOfBoundsException, and a slot left unfilled stays null.
        EffectLayer[] layers = new EffectLayer[4];

        // Fields not assigned on a layer, such as spread here, keep whatever value EffectLayer
        // gives them at construction.
        EffectLayer bloom = new EffectLayer(3);
        bloom.intensity = 48.0F;
        bloom.width = 24.0F;
        bloom.height = 24.0F;
        layers[0] = bloom;

        EffectLayer baseGlow = new EffectLayer(1);
        baseGlow.intensity = 48.0F;
        // Width and height are set to zero explicitly, so this layer does not depend on the
        // EffectLayer defaults for them.
        baseGlow.width = 0.0F;
        baseGlow.height = 0.0F;
        layers[1] = baseGlow;

        EffectLayer outerGlow = new EffectLayer(2);
        outerGlow.intensity = 16.0F;
        outerGlow.spread = 15.0F;
        outerGlow.width = 0.0F;
        outerGlow.height = 0.0F;
        outerGlow.colorAlpha = 0.6F;
        layers[2] = outerGlow;

        // This layer copies outerGlow except for its size: 8 by 8 instead of 0 by 0.
        EffectLayer innerGlow = new EffectLayer(2);
        innerGlow.intensity = 16.0F;
        innerGlow.spread = 15.0F;
        innerGlow.width = 8.0F;
        innerGlow.height = 8.0F;
        innerGlow.colorAlpha = 0.6F;
        layers[3] = innerGlow;

        // Layers are handed over in array index order, bloom first and innerGlow last, so
        // reordering the assignments changes the input to render.
        return LayerRenderer.render(source, layers);
    }

    public Bitmap applyVignette(Bitmap source) {
        EffectLayer[] layers = new EffectLayer[3];

        // Of the three layers here, brightObscure sets only intensity and spread, spotlight only
        // intensity and size, and darkGradient only intensity and colorAlpha. Each relies on
        // defaults for the rest.
        EffectLayer brightObscure = new EffectLayer(2);
        brightObscure.intensity = 24.0F;
        brightObscure.spread = 25.0F;
        layers[0] = brightObscure;

        EffectLayer spotlight = new EffectLayer(2);
        spotlight.intensity = 24.0F;
        spotlight.width = 12.0F;
        spotlight.height = 12.0F;
        layers[1] = spotlight;

        EffectLayer darkGradient = new EffectLayer(3);
        darkGradient.intensity = 24.0F;
        darkGradient.colorAlpha = 0.6F;
        layers[2] = darkGradient;

        return LayerRenderer.render(source, layers);
    }

    public Bitmap applySoftFocus(Bitmap source) {
        EffectLayer[] layers = new EffectLayer[4];

        // All four layers in this stack use kind 1 and intensity 32. Size steps up by 8 (8, 16,
        // 24) while spread steps up by 3 (6, 9, 12).
        EffectLayer smallBlur = new EffectLayer(1);
        smallBlur.intensity = 32.0F;
        smallBlur.spread = 6.0F;
        smallBlur.width = 8.0F;
        smallBlur.height = 8.0F;
        layers[0] = smallBlur;

        EffectLayer mediumBlur = new EffectLayer(1);
        mediumBlur.intensity = 32.0F;
        mediumBlur.spread = 9.0F;
        mediumBlur.width = 16.0F;
        mediumBlur.height = 16.0F;
        layers[1] = mediumBlur;

        EffectLayer largeBlur = new EffectLayer(1);
        largeBlur.intensity = 32.0F;
        largeBlur.spread = 12.0F;
        largeBlur.width = 24.0F;
        largeBlur.height = 24.0F;
        layers[2] = largeBlur;

        // This last layer reuses mediumBlur's spread of 9 but with zero size.
        EffectLayer hugeGlow = new EffectLayer(1);
        hugeGlow.intensity = 32.0F;
        hugeGlow.spread = 9.0F;
        hugeGlow.width = 0.0F;
        hugeGlow.height = 0.0F;
        layers[3] = hugeGlow;

        return LayerRenderer.render(source, layers);
    }

    public Bitmap applyEmboss(Bitmap source) {
        EffectLayer[] layers = new EffectLayer[3];

        // This layer sets only intensity, leaving spread, size and colorAlpha at their defaults.
        EffectLayer strongEmboss = new EffectLayer(3);
        strongEmboss.intensity = 48.0F;
        layers[0] = strongEmboss;

        EffectLayer raised = new EffectLayer(2);
        raised.intensity = 12.0F;
        raised.spread = 8.0F;
        layers[1] = raised;

        EffectLayer baseGlow = new EffectLayer(2);
        baseGlow.intensity = 12.0F;
        baseGlow.spread = 8.0F;
        baseGlow.width = 6.0F;
        baseGlow.height = 6.0F;
        layers[2] = baseGlow;

        return LayerRenderer.render(source, layers);
    }

    public Bitmap applySepiaTone(Bitmap source) {
        EffectLayer[] layers = new EffectLayer[3];

        // Spread 50 is the largest value in any stack in this class; the next highest is 26.
        EffectLayer strongEdges = new EffectLayer(2);
        strongEdges.intensity = 48.0F;
        strongEdges.spread = 50.0F;
        layers[0] = strongEdges;

        EffectLayer tintedHighlight = new EffectLayer(2);
        tintedHighlight.intensity = 48.0F;
        tintedHighlight.width = 24.0F;
        tintedHighlight.height = 24.0F;
        layers[1] = tintedHighlight;

        EffectLayer shine = new EffectLayer(1);
        shine.intensity = 8.0F;
        shine.spread = 6.0F;
        layers[2] = shine;

        return LayerRenderer.render(source, layers);
    }

    public Bitmap applyDuotone(Bitmap source) {
        // This stack has only two slots, matching the two layers assigned below.
        EffectLayer[] layers = new EffectLayer[2];

        EffectLayer shine1 = new EffectLayer(1);
        shine1.intensity = 24.0F;
        layers[0] = shine1;

        EffectLayer shadow = new EffectLayer(1);
        shadow.intensity = 24.0F;
        shadow.spread = 9.0F;
        shadow.width = 12.0F;
        shadow.height = 12.0F;
        layers[1] = shadow;

        return LayerRenderer.render(source, layers);
    }

    public Bitmap applyPosterize(Bitmap source) {
        EffectLayer[] layers = new EffectLayer[4];

        EffectLayer strongEmboss = new EffectLayer(3);
        strongEmboss.intensity = 32.0F;
        layers[0] = strongEmboss;

        EffectLayer glow = new EffectLayer(1);
        glow.intensity = 32.0F;
        glow.width = 16.0F;
        glow.height = 16.0F;
        layers[1] = glow;

        EffectLayer edges = new EffectLayer(1);
        edges.intensity = 32.0F;
        edges.width = 0.0F;
        edges.height = 0.0F;
        edges.colorAlpha = 0.5F;
        // The edges and outline layers share zero size and colorAlpha 0.5. They differ in
        // intensity (32 against 16) and in outline's spread of 9.
        layers[2] = edges;

        EffectLayer outline = new EffectLayer(1);
        outline.intensity = 16.0F;
        outline.spread = 9.0F;
        outline.width = 0.0F;
        outline.height = 0.0F;
        outline.colorAlpha = 0.5F;
        layers[3] = outline;

        return LayerRenderer.render(source, layers);
    }

    public Bitmap applyStippleShade(Bitmap source) {
        EffectLayer[] layers = new EffectLayer[4];

        EffectLayer strongEmboss = new EffectLayer(3);
        strongEmboss.intensity = 48.0F;
        layers[0] = strongEmboss;

        EffectLayer topShadow = new EffectLayer(2);
        topShadow.intensity = 48.0F;
        topShadow.width = 12.0F;
        topShadow.height = 12.0F;
        topShadow.colorAlpha = 0.5F;
        layers[1] = topShadow;

        // This layer matches topShadow except for its size, 36 instead of 12.
        EffectLayer bottomShadow = new EffectLayer(2);
        bottomShadow.intensity = 48.0F;
        bottomShadow.width = 36.0F;
        bottomShadow.height = 36.0F;
        bottomShadow.colorAlpha = 0.5F;
        layers[2] = bottomShadow;

        EffectLayer subtleGlow = new EffectLayer(1);
        subtleGlow.intensity = 16.0F;
        subtleGlow.spread = 8.0F;
        subtleGlow.width = 4.0F;
        subtleGlow.height = 4.0F;
        layers[3] = subtleGlow;

        return LayerRenderer.render(source, layers);
    }

    public Bitmap applyRippleWave(Bitmap source) {
        // The array has five slots: one kind-3 layer followed by four kind-1 ripples. The ripple
        // sizes fall 15, 13, 10, 8, and the spread falls 26, 18, 12 from the second ripple on.
        EffectLayer[] layers = new EffectLayer[5];

        EffectLayer strongEmboss = new EffectLayer(3);
        strongEmboss.intensity = 32.0F;
        layers[0] = strongEmboss;

        EffectLayer largeRipple = new EffectLayer(1);
        largeRipple.intensity = 32.0F;
        largeRipple.width = 15.0F;
        largeRipple.height = 15.0F;
        layers[1] = largeRipple;

        EffectLayer mediumRipple = new EffectLayer(1);
        mediumRipple.intensity = 32.0F;
        mediumRipple.spread = 26.0F;
        mediumRipple.width = 13.0F;
        mediumRipple.height = 13.0F;
        layers[2] = mediumRipple;

        EffectLayer smallRipple = new EffectLayer(1);
        smallRipple.intensity = 32.0F;
        smallRipple.spread = 18.0F;
        smallRipple.width = 10.0F;
        smallRipple.height = 10.0F;
        layers[3] = smallRipple;

        EffectLayer smallestRipple = new EffectLayer(1);
        smallestRipple.intensity = 32.0F;
        smallestRipple.spread = 12.0F;
        smallestRipple.width = 8.0F;
        smallestRipple.height = 8.0F;
        layers[4] = smallestRipple;

        return LayerRenderer.render(source, layers);
    }

// ===== Service Bundle =====

    @Override
    public Object create(Request request) {
        // The cast throws ClassCastException if the request does not implement AnnotationHolder,
        // so callers must pass such a request.
        AnnotationHolder holder = (AnnotationHolder) request;
        // Each call builds a new bundle from the two dependency lookups. They are passed in
        // constructor order, the ServiceDependency first and the BaseDependency second.
        return new ServiceBundle(
                holder.get(ServiceDependency.class),
                holder.get(BaseDependency.class)
        );
    }
}
