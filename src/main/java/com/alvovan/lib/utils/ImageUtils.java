/*
 * Single static helper that decodes a drawable resource into a Bitmap through BitmapFactory and
 * returns whatever the decoder yields.
 */
package com.alvovan.lib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils
{

    // Decodes with purgeable, input-shareable options to ease memory pressure
    public static Bitmap decodeResource(Resources res, int id)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        return BitmapFactory.decodeResource(res, id, options);
    }

}
