/*
 * Callback asked to show confetti at a given x, y position.
 */
package com.alvovan.lib.listeners;

public interface ConfettiListener {
    void show(float starX, float starY);
}
