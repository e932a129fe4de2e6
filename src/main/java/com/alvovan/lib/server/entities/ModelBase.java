/*
 * Base type for server models, with neutral defaults that subclasses override. @JsonAdapter sends
 * every ModelBase parse through GsonBaseToTypeModelDeserializer.
 */
package com.alvovan.lib.server.entities;

import com.google.gson.annotations.JsonAdapter;
import com.alvovan.lib.server.common.GsonBaseToTypeModelDeserializer;

@JsonAdapter(GsonBaseToTypeModelDeserializer.class)
public class ModelBase {

    public String getGameName(){return "";}

    public String getAuthorFullName(){return "";}

    /**
     * Returns null, not zero, when no author id is known.
     */
    public Long getModelAuthorId(){return null;}

    public String getAuthorAvatar(){return "";}

    public String getCoverImage(){return "";}

    public String getDescription(){return "";}

    public long getAlbumStorePk() {
        return 0;
    }

    public long getProductId() {
        return 0;
    }

    /**
     * Defaults to true, so a model without tracking counts as already viewed.
     */
    public boolean getIsViewed() {
        return true;
    }

    public long getAlbumPk() {
        return 0;
    }

    public void setIsViewed(boolean isViewed) {}
}
