package com.dalraro.library.bean;

import java.io.Serializable;

/**
 * Marker for the beans that travel in intents and on the event bus.
 */
public interface BaseBean extends Serializable {
}
