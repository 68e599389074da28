/*
 * Draws a blurred, downscaled copy of another view (blurSourceView) under a translucent overlay
 * color. On each draw it renders the source into a small bitmap through a scaled canvas, blurs it
 * with RenderScript's ScriptIntrinsicBlur, may keep only a bottom strip, and draws the result
 * scaled back up at the source's position. The bitmaps, canvas and allocations are rebuilt when
 * the source size or downsample factor changes, which is tracked by lastWidth, lastHeight and
 * needsRebuild. The RenderScript context is created in the constructor and destroyed when the view
 * is detached.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.qiguan.handwnl.R;

public class BlurringView extends View {
    public int overlayColor;
    public int downsampleFactor;
    public int blurRadius;
    public Bitmap inputBitmap;
    public Bitmap blurredBitmap;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public Canvas inputCanvas;
    /**
     * Set when the downsample factor changes; onDraw clears it when it rebuilds.
     */
    public boolean needsRebuild;
    /**
     * While this is null onDraw draws nothing, not even the overlay.
     */
    public View blurSourceView;
    public int lastWidth;
    public int lastHeight;


    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int defaultDownsampleFactor = 6;
        final int defaultBlurRadius = 11;
        final int defaultOverlayColor = Color.parseColor("#50000000");

        // RenderScript and the blur script must exist before the attributes are applied, because
        // setBlurRadius calls into blurScript.
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        final TypedArray customAttrs = context.obtainStyledAttributes(attrs, R.styleable.PxBlurringView);
        setBlurRadius(customAttrs.getInt(R.styleable.PxBlurringView_blurRadius, defaultBlurRadius));
        // A factor of 0 or less coming from XML throws here, during construction.
        setDownsampleFactor(customAttrs.getInt(R.styleable.PxBlurringView_downsampleFactor, defaultDownsampleFactor));
        setOverlayColor(customAttrs.getColor(R.styleable.PxBlurringView_overlayColor, defaultOverlayColor));
        customAttrs.recycle();
    }

    /**
     * Pushes inputBitmap through the blur into blurredBitmap. A blurHeight other than -1 then
     * replaces blurredBitmap with its bottom blurHeight rows. Any exception from the copy, blur or
     * crop is printed, and blurredBitmap keeps its last assigned value.
     */
    public void blurAndCrop(int blurHeight) {
        try {
            inputAllocation.copyFrom(inputBitmap);
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(blurredBitmap);
            if (blurHeight != -1) {
                // 只保留模糊图底部 blurHeight 高的部分
                Bitmap source = blurredBitmap;
                Bitmap dest;
                if (source == null) {
                    dest = null;
                } else {
                    final int width = source.getWidth();
                    // For example, a 184 by 52 blur with blurHeight 20 keeps rows 32 to 51. After
                    // the crop the bitmap no longer matches the scaled size, so whenever onDraw
                    // next checks sizes it creates new bitmaps.
                    dest = Bitmap.createBitmap(source, 0, source.getHeight() - blurHeight, width, blurHeight, null, false);
                    // createBitmap can return the source itself when the region covers all of it,
                    // so the source is recycled only when a different bitmap came back.
                    if (!source.equals(dest) && !source.isRecycled()) {
                        source.recycle();
                    }
                }
                blurredBitmap = dest;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderScript != null) {
            renderScript.destroy();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurSourceView != null) {
            final int mWidth = blurSourceView.getWidth();
            final int mHeight = blurSourceView.getHeight();
            // flag is true when the existing canvas and bitmaps still fit: a canvas exists, no
            // rebuild is pending and the source size is unchanged.
            boolean flag = null != inputCanvas && !needsRebuild && lastWidth == mWidth && lastHeight == mHeight;
            if (!flag) {
                needsRebuild = false;
                lastWidth = mWidth;
                lastHeight = mHeight;
                int scaledWidth = mWidth / downsampleFactor;
                int scaledHeight = mHeight / downsampleFactor;
                // 宽高向下取4的倍数后再加4
                scaledWidth -= scaledWidth % 4;
                scaledWidth += 4;
                scaledHeight -= scaledHeight % 4;
                scaledHeight += 4;

                // New bitmaps are created only when the blurred bitmap is missing or its size
                // differs. The canvas and both allocations are rebuilt on this path either way.
                boolean sizeChanged = blurredBitmap == null || blurredBitmap.getWidth() != scaledWidth || blurredBitmap.getHeight() != scaledHeight;
                if (sizeChanged
                        && ((inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)) == null
                        || (blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)) == null)) {
                    flag = false;
                } else {
                    inputCanvas = new Canvas(inputBitmap);
                    // The scale lets the source draw at its full size into the small bitmap.
                    inputCanvas.scale(1 / (float) downsampleFactor, 1 / (float) downsampleFactor);
                    // Old allocations are destroyed before being replaced. The output allocation
                    // copies the input's type, so both match inputBitmap's size.
                    if (inputAllocation != null) {
                        inputAllocation.destroy();
                    }
                    if (outputAllocation != null) {
                        outputAllocation.destroy();
                    }
                    inputAllocation = Allocation.createFromBitmap(
                            renderScript, inputBitmap,
                            Allocation.MipmapControl.MIPMAP_NONE,
                            Allocation.USAGE_SCRIPT);
                    outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
                    flag = true;
                }
            }
            if (flag) {
                // The bitmap is first filled with the source's solid background color, or with
                // transparent, and then the source draws over it.
                if (blurSourceView.getBackground() != null && blurSourceView.getBackground() instanceof ColorDrawable) {
                    inputBitmap.eraseColor(((ColorDrawable) blurSourceView.getBackground()).getColor());
                } else {
                    inputBitmap.eraseColor(Color.TRANSPARENT);
                }
                blurSourceView.draw(inputCanvas);

                //按dp换算后的高度裁剪模糊图
                if (blurRadius != -1) {
                    // blurRadius is read here as a height in dp; for example, 20 dp at density 3
                    // keeps 60 px of rows.
                    int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, blurRadius, getContext().getResources().getDisplayMetrics());
                    blurAndCrop(pixel);
                } else {
                    blurAndCrop(blurRadius);
                }

                canvas.save();
                // The translation places the bitmap where the source sits relative to this view,
                // and scaling by the factor enlarges it back to the source's size.
                canvas.translate(blurSourceView.getX() - this.getX(), blurSourceView.getY() - this.getY());
                canvas.scale(downsampleFactor, downsampleFactor);
                canvas.drawBitmap(blurredBitmap, 0, 0, null);
                canvas.restore();
            }

            // The overlay is drawn whenever a source is set, even when the blur step was skipped.
            canvas.drawColor(overlayColor);
        }
    }

    public void setBlurRadius(int radius) {
        // Sets the blur script's radius, which applies from the next blur.
        blurScript.setRadius(radius);
    }

    public void setDownsampleFactor(int factor) {
        // A factor of 0 would make the integer division in onDraw throw, so 0 and negative factors
        // are rejected here.
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }

        // Setting the same factor again does not force a rebuild.
        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            needsRebuild = true;
        }
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }
}
