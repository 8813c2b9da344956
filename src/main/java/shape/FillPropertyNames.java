package shape;

import json.JsonReaderOptions;

public abstract class FillPropertyNames {
    /**
     * Key order sets the returned index: "nm" is 0 and "hd" is 5.
     */
    public static final JsonReaderOptions NAMES = JsonReaderOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
