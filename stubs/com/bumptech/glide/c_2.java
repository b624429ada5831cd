// Stand-in: Glide singleton under its obfuscated name; holds the real Glide
package com.bumptech.glide;

public final class c_2 {
    public final Glide glide;

    public c_2(Glide glide) {
        this.glide = glide;
    }
}
