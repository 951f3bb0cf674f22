/*
 * Supplies per-request options; GlideImageLoader calls get once per load.
 */
package com.dalraro.library.image;

public interface OptionsProvider<T> {
    public T get();
}
