/*
 * Lists the animation styles and offers a uniformly random pick among them.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum AnimationType {
    ANAGLYPH,
    ARLINA,
    ARROW,
    BLOWING_DRAGON,
    CLAPPERBOARD,
    DISTORT,
    GLADOS,
    INTERSTELLAR,
    MORPH,
    NEON,
    RAINBOW_TRAIN,
    SHIMMER,
    SMOKY,
    TREMBLE,
    WEEKEND;

    /**
     * A read-only snapshot of values() in declaration order. SIZE is 15 here, so nextInt(SIZE)
     * yields an index from 0 to 14 and any constant can be picked.
     */
    private static final List<AnimationType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    public static AnimationType getRandomType()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
