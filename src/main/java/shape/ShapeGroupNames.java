/*
 * The JSON keys a shape group reads, matched by their listed position.
 */
package shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ShapeGroupNames {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");
}
