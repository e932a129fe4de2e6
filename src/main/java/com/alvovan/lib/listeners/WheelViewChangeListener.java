/*
 * Generic callback receiving the item a wheel view changed to.
 */
package com.alvovan.lib.listeners;

public interface WheelViewChangeListener<T>{
    void onChanged(T item);
}
