/*
 * Receives the actions a parsed deep link resolves to; DeepLinksManager calls each registered
 * listener with the id or path taken from the link.
 */
package com.alvovan.lib.listeners;

public interface DeepLinkListener {

    void onGameInDownloadProgress(String gamePath);

    void onGameContent(String gamePath);

    void onProfileClicked(String path);

    void onMarketSearch(String path);

    void onPlayGameClicked(String path);

    void onShareCourse(String path);

    void onAssigned();

    void onCourseClicked(String path);

    void onCoursePlayClicked(String gameID, String pack, String appid);

}
