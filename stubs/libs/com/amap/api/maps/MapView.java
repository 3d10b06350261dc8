// Stand-in for the AMap map view (com.amap.api.maps.MapView): a plain View drawing a grid, circles, markers and the info window on a Web Mercator camera; no tiles, no native code.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {

    private static final String STATE_LATITUDE = "com.amap.api.maps.MapView.latitude";
    private static final String STATE_LONGITUDE = "com.amap.api.maps.MapView.longitude";
    private static final String STATE_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final AMap map = new AMap(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestureDetector;
    private boolean resumed;
    private boolean loaded;
    private boolean dragging;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Only drag, tap and long press are handled here, unlike the AMap SDK, whose map also
        // zooms by pinch and turns by a two-finger rotate.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.mapLongClickListener != null) {
                    map.mapLongClickListener.onMapLongClick(fromScreen(e.getX(), e.getY()));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!map.getUiSettings().isScrollGesturesEnabled()) {
                    return false;
                }
                if (!dragging) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                CameraPosition camera = map.cameraPosition;
                double world = Mercator.worldSize(camera.zoom, tileSize());
                LatLng target = Mercator.toLatLng(Mercator.x(camera.target.longitude) + distanceX / world,
                        Mercator.y(camera.target.latitude) + distanceY / world);
                map.dragCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            map.cameraPosition = new CameraPosition(new LatLng(savedInstanceState.getDouble(STATE_LATITUDE),
                    savedInstanceState.getDouble(STATE_LONGITUDE)), savedInstanceState.getFloat(STATE_ZOOM), 0, 0);
        }
    }

    /** The map counts as loaded once it is resumed and laid out; onMapLoaded follows on the main thread. */
    public void onResume() {
        resumed = true;
        notifyLoadedIfReady();
    }

    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.cameraPosition;
        outState.putDouble(STATE_LATITUDE, camera.target.latitude);
        outState.putDouble(STATE_LONGITUDE, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    float tileSize() {
        return 256 * density;
    }

    boolean hasSize() {
        return getWidth() > 0 && getHeight() > 0;
    }

    View defaultInfoWindow(String title) {
        TextView view = new TextView(getContext());
        int padding = Math.round(8 * density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.BLACK);
        view.setText(title);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        view.setBackground(background);
        return view;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (hasSize()) {
            map.onSizeKnown();
            notifyLoadedIfReady();
        }
    }

    private void notifyLoadedIfReady() {
        if (loaded || !resumed || destroyed || !hasSize()) {
            return;
        }
        loaded = true;
        mainHandler.post(() -> {
            if (!destroyed && map.mapLoadedListener != null) {
                map.mapLoadedListener.onMapLoaded();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            map.finishDrag();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The info window first, then the topmost marker under the point, else the map itself. */
    private void onTap(float x, float y) {
        RectF infoWindow = infoWindowRect();
        if (infoWindow != null && infoWindow.contains(x, y)) {
            if (map.infoWindowClickListener != null) {
                map.infoWindowClickListener.onInfoWindowClick(map.infoWindowMarker);
            }
            return;
        }
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            RectF rect = markerRect(marker);
            if (rect != null && rect.contains(x, y)) {
                map.clickMarker(marker);
                return;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private PointF toScreen(LatLng point) {
        CameraPosition camera = map.cameraPosition;
        double world = Mercator.worldSize(camera.zoom, tileSize());
        double dx = Mercator.deltaX(Mercator.x(camera.target.longitude), Mercator.x(point.longitude));
        double dy = Mercator.y(point.latitude) - Mercator.y(camera.target.latitude);
        return new PointF((float) (getWidth() / 2f + dx * world), (float) (getHeight() / 2f + dy * world));
    }

    private LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.cameraPosition;
        double world = Mercator.worldSize(camera.zoom, tileSize());
        return Mercator.toLatLng(Mercator.x(camera.target.longitude) + (x - getWidth() / 2f) / world,
                Mercator.y(camera.target.latitude) + (y - getHeight() / 2f) / world);
    }

    /** Where the marker's icon is drawn: centred on its position, bottom edge on it. */
    private RectF markerRect(Marker marker) {
        if (marker.getPosition() == null) {
            return null;
        }
        PointF point = toScreen(marker.getPosition());
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
        float width = icon != null ? icon.getWidth() : 20 * density;
        float height = icon != null ? icon.getHeight() : 20 * density;
        return new RectF(point.x - width / 2, point.y - height, point.x + width / 2, point.y);
    }

    /**
     * Drawing is always north-up and flat: camera bearing and tilt are ignored here, while the
     * AMap SDK turns and tilts the map by them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF2EFE9);
        drawGrid(canvas);
        for (Circle circle : map.circles) {
            drawCircle(canvas, circle);
        }
        for (Marker marker : map.markers) {
            drawMarker(canvas, marker);
        }
        drawInfoWindow(canvas);
    }

    /** Tile edges, so that moving the camera shows. */
    private void drawGrid(Canvas canvas) {
        CameraPosition camera = map.cameraPosition;
        double world = Mercator.worldSize(camera.zoom, tileSize());
        double spacing = tileSize() * Math.pow(2, camera.zoom - Math.floor(camera.zoom));
        double left = Mercator.x(camera.target.longitude) * world - getWidth() / 2.0;
        double top = Mercator.y(camera.target.latitude) * world - getHeight() / 2.0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xFFDDD8CE);
        for (double x = -mod(left, spacing); x < getWidth(); x += spacing) {
            canvas.drawLine((float) x, 0, (float) x, getHeight(), paint);
        }
        for (double y = -mod(top, spacing); y < getHeight(); y += spacing) {
            canvas.drawLine(0, (float) y, getWidth(), (float) y, paint);
        }
    }

    private void drawCircle(Canvas canvas, Circle circle) {
        if (circle.getCenter() == null) {
            return;
        }
        CameraPosition camera = map.cameraPosition;
        PointF center = toScreen(circle.getCenter());
        float radius = (float) (circle.getRadius() / Mercator.metresPerPixel(circle.getCenter().latitude, camera.zoom, tileSize()));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circle.getFillColor());
        canvas.drawCircle(center.x, center.y, radius, paint);
        if (circle.getStrokeWidth() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        RectF rect = markerRect(marker);
        if (rect == null) {
            return;
        }
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
        if (icon != null) {
            canvas.drawBitmap(icon, rect.left, rect.top, null);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE53935);
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 5, paint);
    }

    /** Lays the info window out above its marker; null when none is shown. */
    private RectF infoWindowRect() {
        View view = map.infoWindowView;
        RectF anchor = map.infoWindowMarker == null ? null : markerRect(map.infoWindowMarker);
        if (view == null || anchor == null) {
            return null;
        }
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        float left = anchor.centerX() - view.getMeasuredWidth() / 2f;
        float top = anchor.top - view.getMeasuredHeight();
        return new RectF(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    private void drawInfoWindow(Canvas canvas) {
        RectF rect = infoWindowRect();
        if (rect == null) {
            return;
        }
        canvas.save();
        canvas.translate(rect.left, rect.top);
        map.infoWindowView.draw(canvas);
        canvas.restore();
    }

    private static double mod(double value, double divisor) {
        double result = value % divisor;
        return result < 0 ? result + divisor : result;
    }
}
