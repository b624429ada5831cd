/*
 * Produces random color strings of the form "#aarrggbb" in lowercase hex, with the alpha byte
 * given by the caller and the three color bytes drawn from a shared time-seeded Random.
 */
package animation;


import java.util.Calendar;
import java.util.Random;

public final class RandomColorGenerator {
    public static Random random = new Random(Calendar.getInstance().getTimeInMillis());

    public final String randomHexColor(int alpha) {
        int nextInt = random.nextInt(256);
        int nextInt2 = random.nextInt(256);
        int nextInt3 = random.nextInt(256);
        StringBuilder builder = new StringBuilder("#");
        // Each byte is two hex digits only for 0 to 255: alpha 128 with draws 18, 52 and 86 gives
        // "#80123456", while alpha 300 adds a third digit.
        builder.append(String.format("%02X", new Object[]{Integer.valueOf(alpha)}));
        builder.append(String.format("%02X", new Object[]{Integer.valueOf(nextInt)}));
        builder.append(String.format("%02X", new Object[]{Integer.valueOf(nextInt2)}));
        builder.append(String.format("%02X", new Object[]{Integer.valueOf(nextInt3)}));
        return builder.toString().toLowerCase();
    }
}
