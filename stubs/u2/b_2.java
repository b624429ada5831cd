// Stand-in: Glide ArrayPool under its obfuscated name (the real interface, re-exposed)
package u2;

public interface b_2 extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
