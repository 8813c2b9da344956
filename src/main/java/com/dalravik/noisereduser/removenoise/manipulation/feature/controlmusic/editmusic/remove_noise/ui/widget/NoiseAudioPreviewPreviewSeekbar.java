/*
 * Draws an audio waveform strip with a draggable playback cursor, a time label above it, and
 * dimmed overlays outside a selectable range, and turns touches into seek positions. Times and
 * pixels are converted linearly: a time t maps to t / duration × (width − 2 × padding) + padding,
 * and notifyProgress inverts that mapping. Layout, the bound updates and touch handling write
 * shared RectF fields that onDraw only reads, so the cursor and bound setters end with
 * invalidate(). The time-to-pixel methods do nothing until the audio field is non-null, and the
 * width-based ones need layout to have run to give real pixels.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget;

import kotlin.LazyKt;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;


import app.audio.model.Audio;

import app.audio.source.AudioSource;

import app.coroutines.AudioFileCoroutine;

import app.listener.SeekbarListener;


import com.dalravik.noisereduser.removenoise.manipulation.R;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;


/**
 * The five colours are read from XML attributes once, in the constructor, and each paint copies
 * its colour value at that point.
 */
public final class NoiseAudioPreviewPreviewSeekbar extends View {
   // Property references backing the color delegates, indexed as text, wave, background, cursor, background over.
   public static final KProperty[] delegatedProperties;

   /**
    * Width cached in onLayout; setProgress and notifyProgress read it, while moveCursor and the
    * bound updates call getMeasuredWidth directly.
    */
   public float viewWidth;
   public SeekbarListener listener;
   /**
    * Pixel x where the selectable range ends; it stays 0 until onLayout or updateRightBound
    * computes it with audio set.
    */
   public float rightBound;
   /**
    * Current position in the units of audio.duration; the time formatting treats it as
    * milliseconds.
    */
   public float progress;
   /**
    * Each sample is scaled by half the wave height, so a value of 1 reaches the strip's top and
    * bottom edges.
    */
   public double[] waveform;
   public AudioSource audioSource;
   /**
    * Last time passed to updateRightBound, kept so onLayout can recompute the pixel bound once the
    * width is known.
    */
   public float rightBoundTime;
   /**
    * Set only by a touch-down inside the range strip; move events seek only while it is true.
    */
   public boolean dragging;
   public float timeTextX;
   public Audio audio;
   public final float horizontalPadding;
   public final float waveHeight;
   public final float topOffset;
   public final float cursorOffset;
   public final float cursorWidth;
   /**
    * Pixel x where the selectable range begins; it starts at the padding, which is where time zero
    * maps.
    */
   public float leftBound;
   public final ReadWriteProperty colorTextDelegate;
   public final ReadWriteProperty colorWaveDelegate;
   public final ReadWriteProperty colorBackgroundDelegate;
   public final ReadWriteProperty colorCursorDelegate;
   public final ReadWriteProperty colorBackgroundOverDelegate;
   /**
    * Optional; when present it replaces the flat background, insets the right overlay by the
    * padding and lifts the time label higher.
    */
   public final Drawable backgroundDrawable;
   public final Paint cursorPaint;
   public final Paint textPaint;
   public final Paint wavePaint;
   public final Paint backgroundPaint;
   public final Lazy overCenterPaintLazy;
   public final Paint overlayPaint;
   /**
    * A left edge of exactly 0 marks the cursor as hidden: onDraw and drawTime skip it, and
    * onLayout resets it there.
    */
   public final RectF cursorRect;
   public final RectF backgroundRect;
   public final Lazy leftOverlayBgRectLazy;
   public final RectF rightOverlayRect;
   /**
    * Region between the two bounds, painted in the background colour over the background.
    */
   public final RectF centerRect;
   public final Rect textBounds;

   static {
      // The array order fixes the indices used by every colour getter and setter below: 0 text, 1
      // wave, 2 background, 3 cursor, 4 background over.
      KProperty colorTextProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(NoiseAudioPreviewPreviewSeekbar.class, "colorText", "getColorText()I", 0));
      delegatedProperties = new KProperty[]{colorTextProperty, Reflection.mutableProperty1(new MutablePropertyReference1Impl(NoiseAudioPreviewPreviewSeekbar.class, "colorWave", "getColorWave()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(NoiseAudioPreviewPreviewSeekbar.class, "colorBackground", "getColorBackground()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(NoiseAudioPreviewPreviewSeekbar.class, "colorCursor", "getColorCursor()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(NoiseAudioPreviewPreviewSeekbar.class, "colorBackgroundOver", "getColorBackgroundOver()I", 0))};
   }

   public NoiseAudioPreviewPreviewSeekbar(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.horizontalPadding = this.dpToPx(32);
      this.waveHeight = this.dpToPx(48);
      this.topOffset = this.dpToPx(18);
      this.cursorOffset = this.dpToPx(1);
      this.cursorWidth = this.dpToPx(2);
      float textSize = this.dpToPx(14);
      this.leftBound = this.horizontalPadding;
      // Kotlin notNull delegates throw if read before being set, so the colour setters below must
      // run before any paint calls a getter.
      this.colorTextDelegate = Delegates.INSTANCE.notNull();
      this.colorWaveDelegate = Delegates.INSTANCE.notNull();
      this.colorBackgroundDelegate = Delegates.INSTANCE.notNull();
      this.colorCursorDelegate = Delegates.INSTANCE.notNull();
      this.colorBackgroundOverDelegate = Delegates.INSTANCE.notNull();
      // Colours and the drawable are read by position in R.styleable.SeekbarStyleable. The array is
      // recycled right after. When no drawable is set, the background is painted flat.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekbarStyleable, 0, 0);
      // Each getColor falls back to the parsed literal when the attribute is absent from the XML.
      this.setColorText(typedArray.getColor(4, Color.parseColor("#F32121")));
      this.setColorWave(typedArray.getColor(5, Color.parseColor("#ffffff")));
      this.setColorBackground(typedArray.getColor(1, Color.parseColor("#3D94EA")));
      this.setColorCursor(typedArray.getColor(3, Color.parseColor("#F32121")));
      this.setColorBackgroundOver(typedArray.getColor(2, Color.parseColor("#80ffffff")));
      this.backgroundDrawable = typedArray.getDrawable(0);
      typedArray.recycle();
      Paint paint = new Paint();
      paint.setColor(this.getColorCursor());
      this.cursorPaint = paint;
      paint = new Paint();
      paint.setColor(this.getColorText());
      paint.setFlags(Paint.ANTI_ALIAS_FLAG);
      paint.setTextSize(textSize);
      paint.setTextAlign(Paint.Align.CENTER);
      this.textPaint = paint;
      paint = new Paint();
      paint.setColor(Color.parseColor("#80000000"));
      paint = new Paint();
      paint.setStrokeWidth(this.cursorWidth);
      paint.setFlags(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.parseColor("#E254FF"));
      paint = new Paint();
      paint.setFlags(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.parseColor("#ffffff"));
      this.wavePaint = paint;
      paint = new Paint();
      paint.setColor(this.getColorBackground());
      this.backgroundPaint = paint;
      // Created on first access, in onDraw, from the background colour then held by the delegate.
      this.overCenterPaintLazy = LazyKt.lazy(() -> createBackgroundPaint(this));
      paint = new Paint();
      paint.setColor(this.getColorBackgroundOver());
      this.overlayPaint = paint;
      this.cursorRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
      // Vertical extent is topOffset to topOffset + waveHeight; its width stays 0 until onLayout
      // sets the right edge to the view width.
      RectF rect = new RectF();
      rect.left = 0.0F;
      float top = this.topOffset;
      rect.top = top;
      rect.right = 0.0F;
      rect.bottom = this.waveHeight + top;
      this.backgroundRect = rect;
      // Built with whatever leftBound holds at first access; after that updateLeftBound and
      // onLayout move only its right edge.
      this.leftOverlayBgRectLazy = LazyKt.lazy(() -> new RectF(0.0F, this.topOffset, this.leftBound, this.waveHeight + this.topOffset));
      rect = new RectF();
      // rightBound is still 0 here, so this rect starts collapsed.
      rect.left = this.rightBound;
      rect.top = this.topOffset;
      rect.right = 0.0F;
      rect.bottom = this.waveHeight + this.topOffset;
      this.rightOverlayRect = rect;
      rect = new RectF();
      rect.left = 0.0F;
      rect.top = this.topOffset;
      rect.right = 0.0F;
      rect.bottom = this.waveHeight + this.topOffset;
      this.centerRect = rect;
      this.textBounds = new Rect();
   }

   public static Paint createBackgroundPaint(NoiseAudioPreviewPreviewSeekbar seekbar) {
      Paint paint = new Paint();
      paint.setColor(seekbar.getColorBackground());
      return paint;
   }

   /**
    * Each getter unboxes the Integer held by its delegate, using the same index as the matching
    * setter.
    */
   private final int getColorBackground() {
      KProperty property = delegatedProperties[2];
      return ((Number)this.colorBackgroundDelegate.getValue(this, property)).intValue();
   }

   private final int getColorBackgroundOver() {
      KProperty property = delegatedProperties[4];
      return ((Number)this.colorBackgroundOverDelegate.getValue(this, property)).intValue();
   }

   private final int getColorCursor() {
      KProperty property = delegatedProperties[3];
      return ((Number)this.colorCursorDelegate.getValue(this, property)).intValue();
   }

   private final int getColorText() {
      KProperty property = delegatedProperties[0];
      return ((Number)this.colorTextDelegate.getValue(this, property)).intValue();
   }

   private final int getColorWave() {
      KProperty property = delegatedProperties[1];
      return ((Number)this.colorWaveDelegate.getValue(this, property)).intValue();
   }

   private final RectF getLeftOverlayBgRectF() {
      return (RectF)this.leftOverlayBgRectLazy.getValue();
   }

   private final Paint getOverCenterPaint() {
      return (Paint)this.overCenterPaintLazy.getValue();
   }

   private final void setColorBackground(int color) {
      KProperty property = delegatedProperties[2];
      Integer value = color;
      this.colorBackgroundDelegate.setValue(this, property, value);
   }

   private final void setColorBackgroundOver(int color) {
      KProperty property = delegatedProperties[4];
      Integer value = color;
      this.colorBackgroundOverDelegate.setValue(this, property, value);
   }

   private final void setColorCursor(int color) {
      KProperty property = delegatedProperties[3];
      Integer value = color;
      this.colorCursorDelegate.setValue(this, property, value);
   }

   private final void setColorText(int color) {
      KProperty property = delegatedProperties[0];
      Integer value = color;
      this.colorTextDelegate.setValue(this, property, value);
   }

   private final void setColorWave(int color) {
      KProperty property = delegatedProperties[1];
      Integer value = color;
      this.colorWaveDelegate.setValue(this, property, value);
   }

   // Converts the cursor position back into a time and optionally reports it to the listener.
   public final void notifyProgress(boolean notify) {
      Audio audio = this.audio;
      if (audio != null) {
         float width = this.viewWidth;
         float padding = this.horizontalPadding;
         // Inverse of setProgress's time-to-pixel mapping, from the cursor's left edge and offset.
         // If the view is no wider than twice the padding, the divisor is zero or negative.
         float position = (this.cursorRect.left + this.cursorOffset - padding) / (width - 2 * padding) * audio.duration;
         // For example, width 1000, padding 100, duration 60000, cursor left 549 and offset 1 give
         // (549 + 1 − 100) / 800 × 60000 = 33750.
         this.progress = position;
         if (notify) {
            SeekbarListener listener = this.listener;
            if (listener != null) {
               // Only a touch release passes notify as true; drags update progress silently.
               listener.onSeek(position);
            }
         }
      }

   }

   public final float dpToPx(int dp) {
      // Scales by densityDpi over 160, so at 480 dpi the 32 dp padding becomes 3 × 32 = 96 px.
      return (float)this.getContext().getResources().getDisplayMetrics().densityDpi / 160.0F * (float)dp;
   }

   public final void drawTime(Canvas canvas) {
      // A hidden cursor also hides its label.
      if (this.cursorRect.left == 0.0F) {
         return;
      }

      // For example, 3725400 ms gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1,
      // formatted as "01:02:05"; under an hour the hours field is dropped.
      int millis = Math.round(this.progress);
      int seconds = millis / 1000 % 60;
      int minutes = millis / 60000 % 60;
      // Hours wrap modulo 24, so a position past a day shows from zero again.
      int hours = millis / 3600000 % 24;
      String time;
      if (hours != 0) {
         time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
      } else {
         time = String.format("%02d:%02d", minutes, seconds);
      }

      float x = this.timeTextX;
      float factor;
      if (this.backgroundDrawable != null) {
         // With a drawable the label sits four cursor widths above the strip instead of one.
         factor = 4;
      } else {
         factor = 1;
      }

      canvas.drawText(time, x, this.topOffset - this.cursorWidth * factor, this.textPaint);
   }

   /**
    * progress becomes offset plus position, while the pixel x is measured from leftBound using
    * position alone and the measured width.
    */
   public final void moveCursor(float position, float offset) {
      Audio audio = this.audio;
      if (audio != null) {
         this.progress = offset + position;
         float width = (float)this.getMeasuredWidth() - this.horizontalPadding * 2;
         position = position / audio.duration * width - this.cursorOffset + this.leftBound;
         RectF rect = this.cursorRect;
         rect.left = position;
         rect.right = this.cursorWidth + position;
         this.timeTextX = (position + rect.right) / 2.0F;
         // May clamp timeTextX toward the view edges and reports the formatted text to the
         // listener.
         this.updateTimeLabel();
         this.invalidate();
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Draws background, centre region, waveform, the two overlays, cursor and label in that
      // order, each painted over the last.
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      RectF background = this.backgroundRect;
      Drawable drawable = this.backgroundDrawable;

      try {
         if (drawable != null) {
            Rect bounds = new Rect();
            // roundOut expands the float rect outward to whole pixels for the drawable's bounds.
            background.roundOut(bounds);
            drawable.setBounds(bounds);
            drawable.draw(canvas);
         }

         if (drawable == null) {
            canvas.drawRect(background, this.backgroundPaint);
         }

         canvas.drawRect(this.centerRect, this.getOverCenterPaint());
         float height = this.waveHeight;
         float padding = this.horizontalPadding;
         double[] samples = this.waveform;
         if (this.audioSource != null && samples != null) {
            // Draws one vertical line per pixel column between the paddings.
            int start = (int)padding;
            int end = this.getMeasuredWidth() - start;
            float centerY = height / 2 + this.topOffset;
            int span = end - start;

            for(int column = start; column < end; ++column) {
               float x = (float)column;
               // Maps the column proportionally onto the samples and clamps the index; with span
               // 800 and 400 samples, column start + 10 reads sample 5.
               int index = (int)((x - start) / span * samples.length);
               if (index >= samples.length) {
                  index = samples.length - 1;
               } else if (index < 0) {
                  index = 0;
               }

               // The line extends the same distance above and below the strip's vertical centre.
               double amplitude = samples[index] * height / 2;
               double middle = centerY;
               canvas.drawLine(x, (float)(middle - amplitude), x, (float)(middle + amplitude), this.wavePaint);
            }
         }

         // The overlays come after the waveform so they dim the parts outside the range.
         RectF leftOverlay = this.getLeftOverlayBgRectF();
         Paint paint = this.overlayPaint;
         canvas.drawRect(leftOverlay, paint);
         canvas.drawRect(this.rightOverlayRect, paint);
         RectF cursor = this.cursorRect;
         if (cursor.left != 0.0F) {
            canvas.drawRect(cursor, this.cursorPaint);
         }

         this.drawTime(canvas);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Caches the width before updateRightBound and the overlay rects use it.
      this.viewWidth = (float)this.getMeasuredWidth();
      // Recomputes the right bound from the stored time; the left bound is kept as pixels and not
      // recomputed here.
      this.updateRightBound(this.rightBoundTime);
      this.getLeftOverlayBgRectF().right = this.leftBound;
      RectF rightRect = this.rightOverlayRect;
      rightRect.left = this.rightBound;
      float width = this.viewWidth;
      float inset;
      // Matches updateRightBound: the right overlay stops one padding short of the edge only when
      // a drawable is set.
      if (this.backgroundDrawable != null) {
         inset = this.horizontalPadding;
      } else {
         inset = 0.0F;
      }

      rightRect.right = width - inset;
      this.backgroundRect.right = width;
      RectF cursor = this.cursorRect;
      // Layout hides the cursor by parking it at x = 0 until a seek or progress update moves it.
      cursor.left = 0.0F;
      float cursorRight = this.cursorWidth + 0.0F;
      cursor.right = cursorRight;
      cursor.top = this.topOffset;
      cursor.bottom = this.topOffset + this.waveHeight;
      this.timeTextX = (0.0F + cursorRight) / 2.0F;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Actions 0, 1 and 2 are MotionEvent's down, up and move.
      float x = event.getX();
      float y = event.getY();
      int action = event.getAction();
      boolean inside = false;
      if (action != 0) {
         if (action == 1) {
            this.notifyProgress(true);
         } else if (action != 2) {
            // Other actions, such as cancel, are declined.
            return false;
         } else if (this.dragging) {
            this.seekTo(x);
         }

         return true;
      } else {
         // A down counts as inside only within the range's horizontal bounds and the strip's
         // vertical extent.
         if (x <= this.rightBound && x >= this.leftBound) {
            float top = this.topOffset;
            if (y >= top && y <= top + this.waveHeight) {
               inside = true;
            }
         }

         this.dragging = inside;
         if (inside) {
            this.seekTo(x);
         }

         SeekbarListener listener = this.listener;
         if (listener != null) {
            listener.onTouchDown();
         }

         // Returning true on down, inside or not, keeps the move and up events coming to this
         // view.
         return true;
      }
   }

   /**
    * Clamps the touch x into the range; at or past rightBound the left edge goes one cursor width
    * back, so with rightBound 900 and width 2 it lands at 898.
    */
   public final void seekTo(float left) {
      float min = this.leftBound;
      float cursorWidth = this.cursorWidth;
      if (left <= min) {
         left = min;
      } else if (left >= this.rightBound) {
         left = this.rightBound - cursorWidth;
      }

      RectF rect = this.cursorRect;
      rect.left = left;
      rect.right = cursorWidth + left;
      this.timeTextX = (left + rect.right) / 2.0F;
      // Updates progress from the new pixel position without telling the listener.
      this.notifyProgress(false);
      this.invalidate();
   }

   /**
    * Launches the loading coroutine on the IO dispatcher; this method does not assign the audio
    * field itself.
    */
   public void setAudio(Audio audio) {
      Intrinsics.checkNotNullParameter(audio, "audio");
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AudioFileCoroutine(this, audio, null, 20));
   }

   /**
    * For example, width 1000, padding 100, duration 60000 and progress 30000 give 30000 / 60000 ×
    * 800 − 1 + 100 = 499, so the cursor spans 499 to 501 with cursor width 2.
    */
   public void setProgress(float progress) {
      Audio audio = this.audio;
      if (audio != null) {
         this.progress = progress;
         float width = this.viewWidth;
         float padding = this.horizontalPadding;
         progress = progress / audio.duration * (width - 2 * padding) - this.cursorOffset + padding;
         RectF rect = this.cursorRect;
         rect.left = progress;
         rect.right = this.cursorWidth + progress;
         this.timeTextX = (progress + rect.right) / 2.0F;
         this.updateTimeLabel();
         this.invalidate();
      }

   }

   public void setProgressListener(SeekbarListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   /**
    * Unlike updateRightBound, the time is not stored, so a later relayout keeps the old pixel
    * value.
    */
   public final void updateLeftBound(float time) {
      Audio audio = this.audio;
      if (audio != null) {
         float width = (float)this.getMeasuredWidth();
         float padding = this.horizontalPadding;
         // A time equal to the duration lands at width − padding, the same end point the right
         // bound is clamped to.
         this.leftBound = time / audio.duration * (width - 2 * padding) + padding;
         RectF rect = this.getLeftOverlayBgRectF();
         rect.right = this.leftBound;
         this.centerRect.left = this.leftBound;
         this.invalidate();
      }

   }

   public final void updateRightBound(float time) {
      // Stored before the audio check so onLayout can apply it later.
      this.rightBoundTime = time;
      Audio audio = this.audio;
      if (audio != null) {
         float width = (float)this.getMeasuredWidth();
         float padding = this.horizontalPadding;
         time = time / audio.duration * (width - 2 * padding) + padding;
         RectF rect;
         // Times beyond the duration are clamped to the right padding edge.
         if (time <= (float)this.getMeasuredWidth() - padding) {
            this.rightBound = time;
         } else {
            this.rightBound = (float)this.getMeasuredWidth() - padding;
         }

         rect = this.rightOverlayRect;
         rect.left = this.rightBound;
         width = (float)this.getMeasuredWidth();
         Drawable drawable = this.backgroundDrawable;
         float inset;
         if (drawable == null) {
            inset = 0.0F;
         } else {
            inset = padding;
         }

         rect.right = width - inset;
         this.centerRect.right = this.rightBound;
         this.invalidate();
      }

   }

   /**
    * Formats progress the same way as drawTime, then measures the text with the text paint.
    */
   public final void updateTimeLabel() {
      int millis = Math.round(this.progress);
      int seconds = millis / 1000 % 60;
      int minutes = millis / 60000 % 60;
      int hours = millis / 3600000 % 24;
      String time;
      if (hours != 0) {
         time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
      } else {
         time = String.format("%02d:%02d", minutes, seconds);
      }

      int length = time.length();
      Paint paint = this.textPaint;
      Rect bounds = this.textBounds;
      paint.getTextBounds(time, 0, length, bounds);
      RectF cursor = this.cursorRect;
      // Keep the time label inside the view horizontally.
      if (cursor.centerX() < (float)bounds.centerX()) {
         this.timeTextX = (float)bounds.centerX();
      }

      // bounds.centerX() is roughly half the text width from its origin, so the label's centre
      // stays at least that far from each edge.
      if (this.viewWidth - (float)bounds.centerX() < cursor.centerX()) {
         this.timeTextX = this.viewWidth - (float)bounds.centerX();
      }

      SeekbarListener listener = this.listener;
      if (listener != null) {
         // The listener receives the formatted time on every progress or cursor update that
         // reaches here.
         listener.onTimeText(time);
      }

   }
}
