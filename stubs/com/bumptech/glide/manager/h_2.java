// Stand-in: Glide manager Lifecycle under its obfuscated name
package com.bumptech.glide.manager;

public interface h_2 extends Lifecycle {
}
