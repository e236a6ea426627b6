/*
 * Draws a picture with a stack of strokes, shapes, texts and stickers over it, all stored in
 * picture pixels so they keep their place under zoom, pan and rotation. Touches go through
 * toPicture, the inverse of toView, before becoming items; a stroke grows in drawing until the
 * finger lifts and is then added, which clears the redo list. Undo and redo move items between
 * items and undone. Adding, removing, reordering, undoing, rotating, zooming and selecting go
 * through changed, which redraws and runs the onChange callback, while panning and dragging only
 * redraw and the pen, shape, colour and size setters do neither. render reuses drawContent to
 * produce the saved bitmap.
 */
package com.obsanix.phone.tools.hhb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The doodle canvas: the picture and the items drawn on it, kept in the picture's own pixels. The
 * view shows them fitted, zoomed and panned; the saved image is the picture with its items, turned
 * by the rotation. One finger draws with the current pen and shape (or places a text or sticker, or
 * in select mode picks and moves one); two fingers pan.
 */
public class DoodleView extends View {
    /**
     * Order matters: the activity pairs its pen buttons with these ordinals.
     */
    public enum Pen { HAND, COPY, ERASER, TEXT, BITMAP, MOSAIC }

    /**
     * The activity pairs its shape buttons with these ordinals in the same way.
     */
    public enum Shape { HAND_WRITE, ARROW, LINE, HOLL_CIRCLE, FILL_CIRCLE, HOLL_RECT, FILL_RECT }

    /** Where a text or sticker pen was tapped, in picture pixels. */
    public interface OnPlaceListener {
        void onPlace(Pen pen, float x, float y);
    }

    /** One thing drawn on the picture: a stroke or shape (path), a text, or a sticker. */
    static class Item {
        Path path;
        String text;
        Bitmap bitmap;
        final PointF at = new PointF();
        float size;
        final Paint paint;

        Item(Paint paint) {
            this.paint = paint;
        }

        RectF bounds() {
            RectF r = new RectF();
            if (bitmap != null) {
                // Height follows the sticker's aspect ratio: a 300x150 bitmap at size 400 spans
                // 400x200 from at.
                r.set(at.x, at.y, at.x + size, at.y + size * bitmap.getHeight() / bitmap.getWidth());
            } else if (text != null) {
                // Text box: from the baseline up by the text size, and as wide as the measured
                // text.
                r.set(at.x, at.y - paint.getTextSize(), at.x + paint.measureText(text), at.y);
            } else {
                // Paths use their exact bounds.
                path.computeBounds(r, true);
            }
            return r;
        }

        void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds(), paint);
            } else if (text != null) {
                canvas.drawText(text, at.x, at.y, paint);
            } else {
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * The loaded picture, never drawn on; the eraser, copy and mosaic paints sample it.
     */
    private final Bitmap image;
    /**
     * Committed items in drawing order; the last one is drawn on top.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * Redo stack; the most recently undone item is last.
     */
    private final List<Item> undone = new ArrayList<>();
    private Pen pen = Pen.HAND;
    private Shape shape = Shape.HAND_WRITE;
    private int color = Color.RED;
    private Shader colorShader;
    private float size = 6;
    private int mosaicLevel = 2;
    /**
     * Degrees, always one of 0, 90, 180 or 270.
     */
    private int rotation;
    /**
     * 1, 2 or 4 through nextZoom; the pan is in view pixels and is applied after the zoom.
     */
    private float zoom = 1;
    private float panX, panY;
    private boolean selectMode;
    private Item selected;
    /**
     * Copy pen: the picture point tapped as the source, then the fixed offset from it to the first
     * stroke's start; setPen resets both.
     */
    private PointF copySource;
    private PointF copyOffset;
    /**
     * The stroke in progress, shown by drawContent but not yet part of items.
     */
    private Item drawing;
    /**
     * Last touch point in picture pixels; null between gestures.
     */
    private PointF down;
    /**
     * Midpoint of the previous two-finger event, used for the pan step.
     */
    private PointF lastPan;
    private OnPlaceListener placeListener;
    private Runnable onChange;

    public DoodleView(Context context, Bitmap image) {
        super(context);
        this.image = image;
    }

    public void setOnPlaceListener(OnPlaceListener listener) {
        placeListener = listener;
    }

    /** Runs after every change of the items, the selection or the zoom. */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
        // Switching pens drops the copy source, so the copy pen needs a new source tap.
        copySource = null;
        copyOffset = null;
    }

    public Pen getPen() {
        return pen;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }

    /**
     * When a shader is set, it supplies the pixels in place of the plain colour.
     */
    public void setColor(int color, Shader shader) {
        this.color = color;
        this.colorShader = shader;
    }

    public int getColor() {
        return color;
    }

    /**
     * Brush size in view pixels; it is converted to picture pixels when a stroke or text starts.
     */
    public void setSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    /** 1 small, 2 medium, 3 large grain. */
    public void setMosaicLevel(int level) {
        mosaicLevel = level;
    }

    public boolean isModified() {
        return !items.isEmpty() || rotation != 0;
    }

    public boolean undo() {
        return move(items, undone);
    }

    public boolean redo() {
        return move(undone, items);
    }

    /**
     * Moves the last item of from onto the end of to; an item that leaves the canvas stops being
     * selected. Returns false when from is empty.
     */
    private boolean move(List<Item> from, List<Item> to) {
        if (from.isEmpty()) {
            return false;
        }
        Item item = from.remove(from.size() - 1);
        to.add(item);
        if (item == selected) {
            selected = null;
        }
        changed();
        return true;
    }

    public void rotate() {
        // Steps 0, 90, 180, 270 and back to 0.
        rotation = (rotation + 90) % 360;
        changed();
    }

    /** 100% → 200% → 400% → 100%; the view is centred again. */
    public float nextZoom() {
        // A zoom of 4 or more wraps back to 1.
        zoom = zoom >= 4 ? 1 : zoom * 2;
        panX = panY = 0;
        changed();
        return zoom;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Entering or leaving select mode always starts with nothing selected.
        selected = null;
        changed();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public Item getSelected() {
        return selected;
    }

    public void addText(String text, float x, float y) {
        Item item = new Item(newPaint(Paint.Style.FILL));
        item.text = text;
        // Text height is four times the brush size in view pixels, converted to picture pixels:
        // size 6 at unit 2 gives 48.
        item.paint.setTextSize(size * 4 * unit());
        item.at.set(x, y);
        add(item);
    }

    public void addBitmap(Bitmap bitmap, float x, float y) {
        Item item = new Item(new Paint(Paint.FILTER_BITMAP_FLAG));
        item.bitmap = bitmap;
        // Stickers start at a third of the picture's shorter side in width.
        item.size = Math.min(image.getWidth(), image.getHeight()) / 3f;
        item.at.set(x, y);
        add(item);
    }

    /**
     * Requires a selected text item.
     */
    public void editSelectedText(String text) {
        selected.text = text;
        changed();
    }

    public void removeSelected() {
        // Removed items are dropped, not pushed onto undone.
        items.remove(selected);
        selected = null;
        changed();
    }

    /** Moves the selected item to the top (drawn last) or the bottom (drawn first). */
    public void reorderSelected(boolean top) {
        // Requires a selection; the item is taken out first, so the top index is the list's new
        // size.
        items.remove(selected);
        items.add(top ? items.size() : 0, selected);
        changed();
    }

    private void add(Item item) {
        items.add(item);
        // A new item discards the redo stack.
        undone.clear();
        changed();
    }

    private void changed() {
        invalidate();
        if (onChange != null) {
            onChange.run();
        }
    }

    /** The picture with its items, turned by the rotation. */
    public Bitmap render() {
        // A quarter turn swaps width and height: 800x600 at 90° renders as 600x800.
        boolean side = rotation % 180 != 0;
        Bitmap out = Bitmap.createBitmap(side ? image.getHeight() : image.getWidth(),
                side ? image.getWidth() : image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Same content as the screen, but at picture scale and without the selection frame, zoom
        // or pan.
        canvas.concat(rotationMatrix());
        drawContent(canvas);
        return out;
    }

    private Matrix rotationMatrix() {
        // Rotates about the origin and then shifts the turned bounds back to 0,0: at 90° the
        // 800x600 rect maps to x -600..0 and y 0..800, so it moves right by 600.
        Matrix m = new Matrix();
        m.postRotate(rotation);
        RectF r = new RectF(0, 0, image.getWidth(), image.getHeight());
        m.mapRect(r);
        m.postTranslate(-r.left, -r.top);
        return m;
    }

    /** Picture pixels to view pixels: rotate, fit to the view, zoom about its centre, pan. */
    private Matrix toView() {
        Matrix m = rotationMatrix();
        RectF r = new RectF(0, 0, image.getWidth(), image.getHeight());
        m.mapRect(r);
        // The fit keeps the aspect ratio and centres the turned picture in the view.
        m.postConcat(fit(r));
        // The zoom scales about the view's centre, and the pan is then added in view pixels.
        m.postScale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        m.postTranslate(panX, panY);
        return m;
    }

    private Matrix fit(RectF r) {
        Matrix m = new Matrix();
        // Sizes of at least 1 keep the target rect valid before the view is laid out.
        m.setRectToRect(r, new RectF(0, 0, Math.max(getWidth(), 1), Math.max(getHeight(), 1)), Matrix.ScaleToFit.CENTER);
        return m;
    }

    /** Picture pixels per view pixel at the current fit and zoom. */
    private float unit() {
        float[] v = new float[9];
        toView().getValues(v);
        // The length of the first column holds at any quarter turn, where the scale moves into the
        // skew slot. A 2000 px picture fitted into 1000 px at zoom 1 has a scale of 0.5, so unit
        // is 2.
        float scale = (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
        return scale > 0 ? 1 / scale : 1;
    }

    private PointF toPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // Inverting toView turns touch coordinates into picture pixels.
        toView().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(toView());
        drawContent(canvas);
        // The selection frame is drawn only on screen; 2 * unit keeps it 2 view pixels wide at any
        // zoom.
        if (selected != null) {
            Paint frame = new Paint();
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(Color.WHITE);
            frame.setStrokeWidth(2 * unit());
            canvas.drawRect(selected.bounds(), frame);
        }
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        // Order: the picture, then the committed items, then the stroke in progress on top.
        canvas.drawBitmap(image, 0, 0, null);
        for (Item item : items) {
            item.draw(canvas);
        }
        if (drawing != null) {
            drawing.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Two or more fingers pan by the movement of the first two fingers' midpoint, and a
        // half-drawn stroke is thrown away. The first such event only records the midpoint.
        if (event.getPointerCount() > 1) {
            drawing = null;
            PointF mid = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            if (lastPan != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                panX += mid.x - lastPan.x;
                panY += mid.y - lastPan.y;
                invalidate();
            }
            lastPan = mid;
            return true;
        }
        PointF p = toPicture(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts with no pan baseline.
                lastPan = null;
                down = p;
                if (selectMode) {
                    // In select mode a tap picks the topmost text or sticker under it, or clears
                    // the selection.
                    selected = hit(p);
                    changed();
                } else if (pen != Pen.TEXT && pen != Pen.BITMAP && !(pen == Pen.COPY && copySource == null)) {
                    // The offset is fixed on the first copy stroke and kept for later strokes
                    // until setPen.
                    if (pen == Pen.COPY && copyOffset == null) {
                        copyOffset = new PointF(p.x - copySource.x, p.y - copySource.y);
                    }
                    drawing = new Item(strokePaint());
                    drawing.path = new Path();
                    // Passing the touch point as both start and end seeds the path there.
                    shapePath(drawing.path, p, p);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (down == null) {
                    break;
                }
                if (selectMode && selected != null) {
                    // Drags by the step since the last event and then moves the reference point,
                    // so the item follows the finger.
                    selected.at.offset(p.x - down.x, p.y - down.y);
                    if (selected.path != null) {
                        selected.path.offset(p.x - down.x, p.y - down.y);
                    }
                    down = p;
                } else if (drawing != null) {
                    // down stays at the stroke's start, so shapes are rebuilt from the start to
                    // the current point.
                    shapePath(drawing.path, down, p);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (down == null) {
                    break;
                }
                if (drawing != null) {
                    // The last point is applied before the stroke is committed through add, which
                    // clears redo and fires onChange.
                    shapePath(drawing.path, down, p);
                    Item done = drawing;
                    drawing = null;
                    add(done);
                } else if (!selectMode && pen == Pen.COPY) {
                    // A lift with the copy pen and no stroke sets the source point.
                    copySource = p;
                } else if (!selectMode && placeListener != null) {
                    // Any other lift without a stroke reports the picture point, which the
                    // activity uses to place text and stickers.
                    placeListener.onPlace(pen, p.x, p.y);
                }
                down = null;
                break;
            default:
                break;
        }
        return true;
    }

    private Item hit(PointF p) {
        // Searches from the top item down; only texts and stickers can be picked.
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if ((item.text != null || item.bitmap != null) && item.bounds().contains(p.x, p.y)) {
                return item;
            }
        }
        return null;
    }

    /** The free-hand path grows with each point; the other shapes are rebuilt from start to end. */
    private void shapePath(Path path, PointF start, PointF end) {
        if (shape == Shape.HAND_WRITE) {
            if (path.isEmpty()) {
                path.moveTo(start.x, start.y);
            }
            path.lineTo(end.x, end.y);
            return;
        }
        // Shapes other than freehand are rebuilt every time, so only the latest end point counts.
        path.reset();
        float radius = (float) Math.hypot(end.x - start.x, end.y - start.y);
        switch (shape) {
            case HOLL_CIRCLE:
            case FILL_CIRCLE:
                // Circles are centred on the start point, with the drag length as their radius.
                path.addCircle(start.x, start.y, radius, Path.Direction.CW);
                break;
            case HOLL_RECT:
            case FILL_RECT:
                // The corners are sorted, so a drag in any direction gives a valid rect.
                path.addRect(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.max(start.x, end.x),
                        Math.max(start.y, end.y), Path.Direction.CW);
                break;
            default:
                path.moveTo(start.x, start.y);
                path.lineTo(end.x, end.y);
                if (shape == Shape.ARROW && radius > 0) {
                    double angle = Math.atan2(end.y - start.y, end.x - start.x);
                    // Arrow-head arms sit 150° to either side of the line's direction, each as
                    // long as the larger of three stroke widths and a fifth of the line: a 100 px
                    // arrow with a 4 px stroke gets 20 px arms. The radius > 0 check skips the
                    // head for a zero-length drag.
                    float head = Math.max(drawingWidth() * 3, radius / 5);
                    for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                        path.moveTo(end.x, end.y);
                        path.lineTo(end.x + head * (float) Math.cos(angle + side), end.y + head * (float) Math.sin(angle + side));
                    }
                }
                break;
        }
    }

    /**
     * Width of the stroke in progress, or the current brush in picture pixels when there is none.
     */
    private float drawingWidth() {
        return drawing != null ? drawing.paint.getStrokeWidth() : size * unit();
    }

    private Paint newPaint(Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        paint.setColor(color);
        // The texture shader, if any, takes the place of the plain colour.
        paint.setShader(colorShader);
        return paint;
    }

    /** The current pen's paint: a colour, or the picture itself (eraser, copy) or its mosaic as the ink. */
    private Paint strokePaint() {
        // Filled shapes use FILL; every other shape, freehand included, is a stroke.
        boolean fill = shape == Shape.FILL_CIRCLE || shape == Shape.FILL_RECT;
        Paint paint = newPaint(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        // The width is fixed when the stroke starts, as the brush size converted to picture
        // pixels, so the stroke keeps the width it had at the zoom it was drawn at.
        paint.setStrokeWidth(size * unit());
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (pen == Pen.ERASER || pen == Pen.COPY) {
            // The eraser paints the original picture back over the items; CLAMP repeats the edge
            // pixels beyond the picture.
            BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (pen == Pen.COPY) {
                Matrix m = new Matrix();
                // Shifted by copyOffset, so the start of the stroke shows the pixels at the source
                // point.
                m.setTranslate(copyOffset.x, copyOffset.y);
                shader.setLocalMatrix(m);
            }
            paint.setShader(shader);
        } else if (pen == Pen.MOSAIC) {
            // Block size in picture pixels grows with the level: a 1200 px longest side gives 20,
            // 40 or 60 at levels 1 to 3, and never less than 2.
            int block = Math.max(2, Math.max(image.getWidth(), image.getHeight()) * mosaicLevel / 60);
            // Shrinks the picture by the block size with filtering, and the shader scales it back
            // up.
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / block),
                    Math.max(1, image.getHeight() / block), true);
            BitmapShader shader = new BitmapShader(small, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            // Scales back to the picture's size: a 1200x900 picture at block 40 shrinks to 30x22
            // and is stretched by 40 and by about 40.9.
            m.setScale(image.getWidth() / (float) small.getWidth(), image.getHeight() / (float) small.getHeight());
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            // No filtering on enlargement keeps the blocks hard-edged.
            paint.setFilterBitmap(false);
        }
        return paint;
    }

    public float getZoom() {
        return zoom;
    }
}
