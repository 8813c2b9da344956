package shape;

import json.JsonReaderOptions;

public abstract class ShapeGroupNames {
    /**
     * Key order sets the returned index: "nm" 0, "hd" 1, "it" 2.
     */
    public static final JsonReaderOptions NAMES = JsonReaderOptions.of("nm", "hd", "it");
}
