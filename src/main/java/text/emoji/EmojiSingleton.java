/*
 * Lazily creates one shared instance that owns its own EmojiInitializer, while a single static
 * SwitchingExecutor is created along with the class.
 */
package text.emoji;

import adservices.SwitchingExecutor;

import s5.e_2;

public final class EmojiSingleton extends e_2 {
    public static volatile EmojiSingleton instance;

    public static final SwitchingExecutor dispatcher = new SwitchingExecutor(1);
    public final EmojiInitializer mainThreadHelper;

    public static EmojiSingleton getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (EmojiSingleton.class) {
            // Checked again under the lock so two threads racing past the first check still create
            // one instance.
            if (instance == null) {
                instance = new EmojiSingleton();
            }
        }
        return instance;
    }

    public EmojiSingleton() {
        super(0);
        this.mainThreadHelper = new EmojiInitializer();
    }
}
