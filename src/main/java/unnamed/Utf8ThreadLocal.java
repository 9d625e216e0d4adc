/*
 * Gives each thread its own value from Utf8Old.a, created lazily on that thread's first get.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

public final class Utf8ThreadLocal extends ThreadLocal {
    public final CollectionFactory factory;

    public Utf8ThreadLocal(CollectionFactory collectionFactory) {
        this.factory = collectionFactory;
    }

    @Override
    public final Object initialValue() {
        // Throws NullPointerException here if no factory was given.
        this.factory.getClass();
        return Utf8Old.a();
    }
}
