/*
 * Gson entity for an assignment, produced by the ModelBase deserializer when "modelName" is
 * "AssignAlbum". Its own fields map JSON keys directly. Every ModelBase override forwards to the
 * nested albumStore, so display data and the viewed flag come from the assigned album, not from
 * this record.
 */
package com.alvovan.lib.server.entities;

import com.google.gson.annotations.SerializedName;

public class AssignAlbum extends ModelBase {

    @SerializedName("pk")
    private int pk;

    /**
     * Holds the type tag the deserializer switched on, normally "AssignAlbum".
     */
    @SerializedName("modelName")
    private String modelName;

    @SerializedName("assigner")
    private String assigner;

    /**
     * The JSON key is "handed" even though the field and its accessors are named handled; the key
     * must stay "handed" to keep parsing it.
     */
    @SerializedName("handed")
    private boolean handled;

    @SerializedName("score")
    private int score;

    @SerializedName("albumStore")
    private AlbumStore albumStore;

    @SerializedName("deadline")
    private String deadline;

    /**
     * Comes from the snake_case key "assigned_group", as assignTo does from "assign_to".
     */
    @SerializedName("assigned_group")
    private String assignedGroup;

    @SerializedName("assign_to")
    private String assignTo;

    @SerializedName("author")
    private User author;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getAssigner() {
        return assigner;
    }

    public void setAssigner(String assigner) {
        this.assigner = assigner;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public AlbumStore getAlbumStore() {
        return albumStore;
    }

    public void setAlbumStore(AlbumStore albumStore) {
        this.albumStore = albumStore;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getAssignedGroup() {
        return assignedGroup;
    }

    public void setAssignedGroup(String assignedGroup) {
        this.assignedGroup = assignedGroup;
    }

    public String getAssignTo() {
        return assignTo;
    }

    public void setAssignTo(String assignTo) {
        this.assignTo = assignTo;
    }

    /**
     * Each delegating override dereferences albumStore directly, so if the JSON had no
     * "albumStore" object these calls throw a NullPointerException instead of returning the
     * ModelBase defaults.
     */
    @Override
    public String getGameName() {
        return this.albumStore.getGameName();
    }

    @Override
    public String getAuthorFullName() {
        return this.albumStore.getAuthorFullName();
    }

    @Override
    public Long getModelAuthorId() {
        return this.albumStore.getModelAuthorId();
    }

    @Override
    public String getAuthorAvatar() {
        return this.albumStore.getAuthorAvatar();
    }

    @Override
    public String getCoverImage() {
        return this.albumStore.getCoverImage();
    }

    @Override
    public String getDescription() {
        return this.albumStore.getDescription();
    }

    @Override
    public long getAlbumStorePk() {
        return this.albumStore.getAlbumStorePk();
    }

    @Override
    public long getProductId() {
        return this.albumStore.getProductId();
    }

    @Override
    public long getAlbumPk() {
        return this.albumStore.getAlbumPk();
    }

    @Override
    public boolean getIsViewed() {
        return this.albumStore.getIsViewed();
    }

    /**
     * The viewed state lives only in the nested AlbumStore, so setting it here changes that
     * object, and any other holder of the same AlbumStore sees the change.
     */
    @Override
    public void setIsViewed(boolean isViewed) {
        this.albumStore.setIsViewed(isViewed);
    }
}
