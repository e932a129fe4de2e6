/*
 * Callbacks for switching toolbar tab, playing a game by id, and toggling forever mode.
 */
package com.alvovan.lib.listeners;

public interface PlayGameListener {
    void setToolbarToTab(int tabPosition);
    void onPlayGame(String gameId);
    void switchForeverMode(boolean isForever);
}
