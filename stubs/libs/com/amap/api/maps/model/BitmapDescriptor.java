// Stand-in for the AMap icon handle (com.amap.api.maps.model.BitmapDescriptor): a bitmap, or a resource decoded on first use.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The icon as a bitmap; a resource is drawn at its intrinsic size (32dp when it has none).
     * Null when the resource cannot be loaded.
     */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0) {
            try {
                Drawable drawable = context.getDrawable(resourceId);
                if (drawable != null) {
                    int fallback = Math.round(32 * context.getResources().getDisplayMetrics().density);
                    int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
                    int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(new Canvas(bitmap));
                }
            } catch (RuntimeException e) {
                bitmap = null;
            }
        }
        return bitmap;
    }
}
