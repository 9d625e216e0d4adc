/*
 * Lazily creates one shared instance with double-checked locking; volatile makes other threads see
 * the fully constructed object.
 */
package com.zalvetia.sdk;

public class SdkSingleton {
    public volatile static SdkSingleton instance;

    public static SdkSingleton getInstance() {
        if (instance == null) {
            synchronized (SdkSingleton.class) {
                if (instance == null) {
                    instance = new SdkSingleton();
                }
            }
        }
        return instance;
    }
}
