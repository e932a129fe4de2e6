/*
 * Deep-link listener with empty default bodies, so a subclass overrides only the callbacks it
 * needs. It adds three callbacks of its own, onStart, onSuccess and onStore. DeepLinksManager
 * calls these only on registered listeners that are instances of this class, and the attribute
 * maps it passes to onStart and onSuccess are empty.
 */
package com.alvovan.lib.listeners;

import java.util.Map;

public abstract class ParentsDashboardListener implements DeepLinkListener {
    @Override
    public void onAssigned() {

    }

    public void onStart(Map<String, String> attrs) {
    }

    public void onSuccess(Map<String, String> attrs) {
    }

    public void onStore() {

    }

    @Override
    public void onGameInDownloadProgress(String gamePath) {

    }

    @Override
    public void onGameContent(String gamePath) {

    }

    @Override
    public void onProfileClicked(String path) {

    }

    @Override
    public void onMarketSearch(String path) {

    }

    @Override
    public void onPlayGameClicked(String path) {

    }

    @Override
    public void onShareCourse(String path) {

    }

    @Override
    public void onCourseClicked(String course_id) {

    }

    @Override
    public void onCoursePlayClicked(String gameID, String pack, String appid) {

    }

}
