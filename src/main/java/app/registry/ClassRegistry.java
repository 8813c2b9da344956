/*
 * Builds one shared BuiltEncoder at class load, registering EntryEncoder.INSTANCE for both
 * ClassRegistry and ClassRegistryImpl so either type is encoded the same way.
 */
package app.registry;

import app.encoding.EncoderConfig;
import app.json.BuiltEncoder;

public abstract class ClassRegistry {
    public static final BuiltEncoder serializers;

    static {
        EncoderConfig config = new EncoderConfig();
        Class<ClassRegistry> cls = ClassRegistry.class;
        EntryEncoder encoder = EntryEncoder.INSTANCE;
        config.register(cls, encoder);
        config.register(ClassRegistryImpl.class, encoder);
        serializers = new BuiltEncoder(11, config);
    }
}
