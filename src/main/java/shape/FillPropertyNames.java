/*
 * The JSON keys a fill shape reads, matched by their listed position.
 */
package shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FillPropertyNames {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
