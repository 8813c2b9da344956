/*
 * A horizontal scrubber view that draws an audio waveform between two side margins, dims
 * everything outside a movable 15-second window, and shows a progress line with its time label
 * above the track and a drag thumb below it. Touches inside the window move the progress line,
 * while dragging the thumb slides the whole window. On release, the new position goes to the
 * listener, which is cast to PreviewPlayerFragment to seek and resume playback and, after a window
 * drag, to reset the preview start and end. Pixel and millisecond positions convert through the
 * usable width, measured width minus two handleWidth margins, so setStart and setProgress need
 * audio set and a layout pass done first.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.preview;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.audio.model.Audio;

import databinding.PreviewBinding;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.audio.source.AudioSource;



import app.coroutines.AudioFileCoroutine;

import preview.PreviewProgressListener;
import preview.PreviewViewModel;

import app.welvemex.PreviewPlayerFragment;

import noise.NoisePreview;


public final class SelectPreviewPreviewSeekbar extends View {

    // audio data
    public Audio audio;
    /**
     * Amplitude buckets for the waveform; onDraw stretches them across the usable width, so their
     * count need not match the pixel count.
     */
    public double[] previewData;
    public AudioSource previewSource;
    public PreviewProgressListener progressListener;

    // measure
    public float viewWidth;

    // range area
    public final float handleWidth;

    // range and track dragging flag
    public boolean draggingRange;
    /**
     * Set together with draggingRange on every ACTION_DOWN; MOVE and UP read them, and the next
     * DOWN overwrites them.
     */
    public boolean draggingProgress;

    // start position ms
    public float startTime;

    // progress position ms
    public int progress;

    // waveform track height
    public final float trackHeight;

    // top, bottom offset
    public final float topOffset;

    // progress pos offset
    public final float progressOffset;

    // stroke width
    public final float strokeWidth;

    // current text center
    public float textCenterX;

    // painters
    public final Paint progressPainter;
    public final Paint textPainter;
    public final Paint trackPainter;
    public final Paint previewPainter;
    public final Paint startTimePainter;
    public final Paint overlayPainter;

    // range seekable rect
    public float rangeStart;
    /**
     * Pixel x of the window's right edge; with rangeStart it bounds both the progress line and the
     * touch area for progress drags.
     */
    public float rangeEnd;

    // thumb
    public float thumbLeft;
    /**
     * Horizontal centre of the thumb bitmap, which thumbLeft is derived from; window drags follow
     * the finger here.
     */
    public float thumbCenterX;
    public final float thumbTop;
    public final float thumbBottom;
    public final Bitmap thumbBitmap;

    // thumb track rect
    public final RectF previewRect;

    // progress rect
    public final RectF progressRect;

    // waveform background rect
    public final RectF startTimeRect;

    // left and right overlay rects
    public final RectF leftOverlayRect;
    public final RectF rightOverlayRect;

    /**
     * Scratch rectangle reused by updateProgress to measure the time label without allocating per
     * frame.
     */
    public final Rect textBounds;

    // dp to px
    public final float dpToPx(int dp) {
        // Converts using densityDpi over the 160 dpi baseline, e.g. 480 dpi gives a factor of 3,
        // so 32 dp becomes 96 px.
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float f = (float) dp;
        int i = displayMetrics.densityDpi;
        return (i / (float) 160) * f;
    }

    public final void drawTime(Canvas canvas) {
        // Splits progress milliseconds into clock parts, e.g. 3,725,000 ms gives 5 s, 62 % 60 = 2
        // min and 1 h, drawn as "01:02:05"; hours wrap at 24.
        int seconds = (this.progress / 1000) % 60;
        int minutes = (this.progress / 60000) % 60;
        int hours = (this.progress / 3600000) % 24;

        String formatTime;
        if (hours != 0) {
            formatTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            formatTime = String.format("%02d:%02d", minutes, seconds);
        }

        // Drawn centred on textCenterX (text align is CENTER) just above the track, one stroke
        // width higher than topOffset.
        canvas.drawText(formatTime, this.textCenterX, this.topOffset - this.strokeWidth, this.textPainter);

    }

    /**
     * Maps milliseconds to a pixel x inside the margins, e.g. width 1080, handleWidth 96, duration
     * 60000 and 15000 ms give 0.25 * 888 + 96 = 318.
     */
    public final float positionToX(Audio audio, float positionMs) {
        int measuredWidth = getMeasuredWidth();
        float handleWidth = this.handleWidth;
        float maxWidth = measuredWidth - 2 * handleWidth;
        float fraction = positionMs / audio.duration;
        Log.d("loghehehe", "pos: " + positionMs);
        Log.d("loghehehe", "maxWidth: " + maxWidth);
        Log.d("loghehehe", "posInPercent: " + fraction);
        float offset = fraction * maxWidth;
        Log.d("loghehehe", "value: " + (offset + handleWidth));
        return offset + handleWidth;
    }

    public final void moveProgress(float x) {
        float start = this.rangeStart;
        float stroke = this.strokeWidth;
        // Keeps the line inside the window; the upper bound subtracts the stroke so the whole line
        // stays left of rangeEnd.
        if (x <= start) {
            x = start;
        } else {
            float end = this.rangeEnd;
            if (x >= end - stroke) {
                x = end - stroke;
            }
        }
        this.progressRect.left = x;
        this.progressRect.right = x + stroke;
        this.textCenterX = (this.progressRect.left + this.progressRect.right) / 2.0f;

        Audio audio = this.audio;
        if (audio != null) {
            // Progress is read from the line's right edge, e.g. x 318 with stroke 6 gives (324 -
            // 96) / 888 * 60000 ≈ 15405 ms.
            this.progress = Math.round(((this.progressRect.right - this.handleWidth) / (this.viewWidth - 2 * this.handleWidth)) * audio.duration);
        }
        invalidate();
    }

    /**
     * Places the progress line at a pixel x and keeps the label on screen; with shouldUpdate false
     * the stored progress is kept, so callers that already know the time avoid rounding drift from
     * the pixel round trip.
     */
    public final void updateProgress(float left, boolean shouldUpdate) {
        this.progressRect.left = left;
        RectF progressRectF = this.progressRect;
        progressRectF.right = left + this.strokeWidth;
        this.textCenterX = (progressRectF.left + progressRectF.right) / 2.0f;
        if (shouldUpdate) {
            Audio song = this.audio;
            if (song != null) {
                RectF progressRectF2 = this.progressRect;
                this.progress = Math.round(((progressRectF2.right - this.handleWidth) / (this.viewWidth - this.handleWidth * 2)) * song.duration);
            }
        }
        int seconds = (this.progress / 1000) % 60;
        int minutes = (this.progress / 60000) % 60;
        int hours = (this.progress / 3600000) % 24;

        String formatTime;
        if (hours != 0) {
            formatTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            formatTime = String.format("%02d:%02d", minutes, seconds);
        }
        
        // Text bounds are measured from the drawing origin, so their centerX is about half the
        // label width, used below as the minimum distance from either edge.
        int length = formatTime.length();
        this.textPainter.getTextBounds(formatTime, 0, length, this.textBounds);
        
        // Clamps the label centre so a label near an edge is shifted inward instead of clipped,
        // while the line itself stays put.
        if (this.progressRect.centerX() < this.textBounds.centerX()) {
            this.textCenterX = this.textBounds.centerX();
        }
        if (this.viewWidth - this.textBounds.centerX() < this.progressRect.centerX()) {
            this.textCenterX = this.viewWidth - this.textBounds.centerX();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // Layers are painted back to front: background, waveform, dimming overlays, progress
            // line, label, thumb track, thumb; reordering would cover some of them.
            canvas.drawRect(startTimeRect, startTimePainter);

            float trackHeight = this.trackHeight;
            float topOffset = this.topOffset;
            float handleWidth = this.handleWidth;
            double[] samples = previewData;

            // The waveform is skipped until both the source and its data exist, leaving only the
            // background and overlays.
            if (this.previewSource != null && samples != null) {

                // min to max x
                int minX = (int) handleWidth;
                int maxX = getMeasuredWidth() - minX;

                // wave middle
                float waveMiddle = topOffset + (trackHeight / 2);

                for (int i = minX; i < maxX; i++) {
                    // Each pixel column picks a bucket by its fraction of the usable width, e.g.
                    // column 540 of 96..984 with 100 buckets reads index 50.
                    int indexInPreviewData = (int) ((((float) i) - minX) / (maxX - minX) * samples.length);

                    // Float rounding can push the index to the array length, so it is clamped into
                    // range.
                    if (indexInPreviewData >= samples.length) {
                        indexInPreviewData = samples.length - 1;
                    } else if (indexInPreviewData < 0) {
                        indexInPreviewData = 0;
                    }

                    // Half the scaled value goes each side of the centre, so a sample of 1 spans
                    // the full track height.
                    double previewDataValue = (samples[indexInPreviewData] * trackHeight) / 2;

                    canvas.drawLine(i, (float) (waveMiddle - previewDataValue), i, (float) (waveMiddle + previewDataValue), this.previewPainter);
                }
            }

            canvas.drawRect(this.leftOverlayRect, this.overlayPainter);
            canvas.drawRect(this.rightOverlayRect, this.overlayPainter);
            canvas.drawRect(this.progressRect, this.progressPainter);

            this.drawTime(canvas);

            canvas.drawRect(this.previewRect, this.trackPainter);
            canvas.drawBitmap(this.thumbBitmap, this.thumbLeft, this.thumbTop, (Paint) null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        float left = (float) 0;
        // Width is only known after measurement, so setStart is re-run here to turn startTime into
        // window pixels with the real width.
        this.viewWidth = getMeasuredWidth();
        this.previewRect.right = this.viewWidth;
        this.setStart(this.startTime);
        this.startTimeRect.right = this.viewWidth;
        // Each layout puts the progress line back at x 0 and gives it the track's vertical extent.
        this.progressRect.left = left;
        float right = left + this.strokeWidth;
        this.progressRect.right = right;
        RectF progressRectF = this.progressRect;
        progressRectF.top = this.topOffset;
        progressRectF.bottom = progressRectF.top + this.trackHeight;
        this.textCenterX = (left + right) / 2.0f;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int action = event.getAction();
        Bitmap thumb = this.thumbBitmap;

        boolean touchInTrack = false;
        boolean touchOnThumb = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN /*0*/:
                touchInTrack = false;
                float windowStart = this.rangeStart;
                float windowEnd = this.rangeEnd;

                // The progress hit area is the current window horizontally and the track
                // vertically; this check wins over the thumb check when handled below.
                if (x <= windowEnd && windowStart <= x && y >= this.topOffset && y <= this.topOffset + this.trackHeight) {
                    touchInTrack = true;
                }

                this.draggingProgress = touchInTrack;
                float thumbStart = this.thumbCenterX - thumb.getWidth() / 2;
                float thumbEnd = this.thumbCenterX + thumb.getWidth() / 2;
                // The thumb hit area is the bitmap's width around thumbCenterX and its height
                // between thumbTop and thumbBottom.
                if (thumbStart <= x && x <= thumbEnd && y >= this.thumbTop && y <= this.thumbBottom) {
                    touchOnThumb = true;
                }
                this.draggingRange = touchOnThumb;
                // A progress touch jumps the line straight to the finger without pausing playback.
                if (this.draggingProgress) {
                    this.moveProgress(x);
                    return true;
                }
                if (this.draggingRange) {
                    PreviewProgressListener listener = this.progressListener;
                    if (listener != null) {
                        // The listener is cast to PreviewPlayerFragment, so any other
                        // PreviewProgressListener implementation throws ClassCastException here.
                        PreviewPlayerFragment fragment = (PreviewPlayerFragment) listener;
                        // Starting a window drag pauses both the view model and the player view so
                        // playback does not run while the window moves.
                        fragment.getPreviewViewModel().pause();
                        ((PreviewBinding) fragment.getBinding()).player.pausePlayback();
                    }
                }

                return true;
            case MotionEvent.ACTION_MOVE /*2*/:
                float width;
                if (this.draggingProgress) {
                    this.moveProgress(x);
                    return true;
                } else {
                    if (this.draggingRange) {
                        this.thumbCenterX = x;
                        // The window keeps its width width and is centred on the finger, then clamped
                        // so it stays between handleWidth and width - handleWidth.
                        width = this.rangeEnd - this.rangeStart;
                        // E.g. window 222 px, finger 150, handleWidth 96: left edge 39 is below
                        // 96, so the window becomes 96..318 and the thumb centre 207.
                        this.leftOverlayRect.right = x - (width / ((float) 2));
                        RectF rectF = this.rightOverlayRect;
                        rectF.left = x - (width / ((float) 2)) + width;
                        float handleWidth = this.handleWidth;
                        if (this.leftOverlayRect.right < handleWidth) {
                            this.leftOverlayRect.right = handleWidth;
                            rectF = this.rightOverlayRect;
                            rectF.left = handleWidth + width;
                            this.thumbCenterX = (this.rightOverlayRect.left + handleWidth) / ((float) 2);
                        }

                        // Mirror clamp at the right margin; it runs after the left clamp, so if
                        // the window were wider than the usable width the right margin would win.
                        if (this.rightOverlayRect.left >= (float) getMeasuredWidth() - handleWidth) {
                            this.rightOverlayRect.left = (float) getMeasuredWidth() - handleWidth;
                            this.leftOverlayRect.right = this.rightOverlayRect.left - width;
                            this.thumbCenterX = (this.leftOverlayRect.right + this.rightOverlayRect.left) / ((float) 2);
                        }

                        this.rangeStart = this.leftOverlayRect.right;
                        this.rangeEnd = this.rightOverlayRect.left;
                        this.thumbLeft = this.thumbCenterX - thumb.getWidth() / 2;
                        // After the window moves, progress snaps to its start and is recomputed
                        // from pixels, which the UP handler then seeks to.
                        this.updateProgress(this.leftOverlayRect.right, true);

                        invalidate();
                        return true;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP /*1*/:
                // Only a drag that began on the track or the thumb seeks; touches elsewhere do
                // nothing on release.
                if (this.draggingProgress || this.draggingRange) {
                    PreviewProgressListener progressListener = this.progressListener;
                    if (progressListener != null) {
                        float position = this.progress;
                        PreviewPlayerFragment fragment = (PreviewPlayerFragment) progressListener;
                        ((PreviewBinding) fragment.getBinding()).player.getExoPlayer().seekTo((long) position);
                        fragment.getPreviewViewModel().player.seekTo((int) position);
                        // Playback resumes only when the fragment has no currentTask.
                        if (fragment.currentTask == null) {
                            fragment.getPreviewViewModel().play();
                        }
                    }

                    if (this.draggingRange) {
                        PreviewProgressListener progressListener2 = this.progressListener;
                        if (progressListener2 != null) {
                            PreviewPlayerFragment fragment = (PreviewPlayerFragment) progressListener2;
                            PreviewViewModel viewModel = fragment.getPreviewViewModel();
                            float start = this.progress;
                            viewModel.startPosition = start;
                            // The end is fixed at 15000 ms past the start, matching the window
                            // width used by setStart.
                            float end = viewModel.endPosition = 15000.0f + start;
                            NoisePreview previewNoise = ((PreviewBinding) fragment.getBinding()).player.getPreviewNoise();
                            if (previewNoise != null) {
                                previewNoise.start = start;
                                previewNoise.end = end;
                                return true;
                            }
                        }
                    }
                }
                return true;
        }
        return true;
    }

    public void setAudio(Audio song) {
        // Launches AudioFileCoroutine on the IO dispatcher with this view and the song; this
        // method itself assigns no field, so audio-dependent calls do nothing until audio is set.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AudioFileCoroutine(this, song, null, 19));
    }

    public void setProgress(int progressMs) {
        Audio audio = this.audio;

        if (audio != null) {
            this.progress = progressMs;
            // Same mapping as positionToX minus progressOffset; false keeps progressMs exactly
            // rather than recomputing it from the rounded pixel.
            this.updateProgress(((((float) progressMs) / audio.duration) * (this.viewWidth - ((float) 2) * this.handleWidth)) - this.progressOffset + this.handleWidth, false);
            this.invalidate();
        }
    }

    public void setProgressListener(PreviewProgressListener previewProgressListener) {
        this.progressListener = previewProgressListener;
    }

    /**
     * Stores startMs even without audio so the next onLayout can apply it; with audio it spans the
     * window over 15000 ms and centres the thumb.
     */
    public void setStart(float startMs) {
        this.startTime = startMs;
        Audio audio = this.audio;
        if (audio != null) {
            this.rangeStart = this.positionToX(audio, startMs);
            this.rangeEnd = this.positionToX(audio, startMs + ((float) 15000));
            this.leftOverlayRect.right = this.rangeStart;
            this.rightOverlayRect.left = this.rangeEnd;
            this.rightOverlayRect.right = this.viewWidth;
            this.thumbCenterX = (this.rangeStart + this.rangeEnd) / 2;
            this.thumbLeft = this.thumbCenterX - this.thumbBitmap.getWidth() / 2;
            invalidate();
        }
    }

    public SelectPreviewPreviewSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Load the thumb bitmap
        thumbBitmap = BitmapFactory.decodeResource(context.getResources(), com.dalravik.noisereduser.removenoise.manipulation.R.drawable.thumb);
        handleWidth = dpToPx(32);

        trackHeight = dpToPx(48);
        topOffset = dpToPx(18);
        progressOffset = dpToPx(1);
        strokeWidth = dpToPx(2);
        float textPaddingEnd = dpToPx(8);
        float textSize = dpToPx(14);
        // The window starts at the left margin; rangeEnd is still 0, so the thumb centre below is
        // handleWidth / 2 until setStart runs.
        rangeStart = handleWidth;

        progressPainter = new Paint();
        progressPainter.setColor(Color.parseColor("#62efff"));

        textPainter = new Paint();
        textPainter.setColor(Color.parseColor("#62efff"));
        textPainter.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPainter.setTextSize(textSize);
        textPainter.setTextAlign(Paint.Align.CENTER);

        new Paint().setColor(Color.parseColor("#80000000"));

        Paint strokePainter = new Paint();
        strokePainter.setStrokeWidth(strokeWidth);
        strokePainter.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePainter.setColor(Color.parseColor("#E254FF"));

        trackPainter = new Paint();
        trackPainter.setColor(Color.parseColor("#2C335E"));

        previewPainter = new Paint();
        previewPainter.setFlags(Paint.ANTI_ALIAS_FLAG);
        previewPainter.setColor(Color.parseColor("#ffffff"));

        startTimePainter = new Paint();
        startTimePainter.setColor(Color.parseColor("#ff5722"));

        overlayPainter = new Paint();
        overlayPainter.setColor(Color.parseColor("#803D4367"));

        progressRect = new RectF((float) 0, 0.0f, 0.0f, 0.0f);

        float f6 = this.topOffset + this.trackHeight;

        // thumb top and bottom
        this.thumbTop = f6 + textPaddingEnd;
        this.thumbBottom = this.thumbTop + (this.thumbBitmap.getHeight());

        // thumb center x
        this.thumbCenterX = (this.rangeStart + this.rangeEnd) / 2;
        this.previewRect = new RectF(0.0f, this.thumbTop, 0.0f, this.thumbBottom);
        this.startTimeRect = new RectF((float) 0, this.topOffset, (float) 0, f6);
        // Overlays share the track's vertical extent; their horizontal edges are rewritten by
        // setStart and window drags.
        this.leftOverlayRect = new RectF((float) 0, this.topOffset, this.rangeStart, f6);
        this.rightOverlayRect = new RectF(this.rangeEnd, this.topOffset, (float) 0, f6);
        this.textBounds = new Rect();
    }
}
