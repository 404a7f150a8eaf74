// Stand-in for the host's RandomSource (Minecraft 1.20.1): a seeded random number source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create(long seed) {
        return new RandomSource(new Random(seed));
    }

    public static RandomSource create() {
        return new RandomSource(new Random());
    }

    /** A float in [0, 1). */
    public float m_188501_() {
        return random.nextFloat();
    }
}
