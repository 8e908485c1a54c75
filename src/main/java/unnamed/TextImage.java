/*
 * Renders a square placeholder bitmap: a filled rectangle whose hue comes from the text's hash,
 * with the text wrapped and centred in white on top. into sizes the bitmap from the display
 * density.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.ImageView;

/**
 * An image made of a text drawn on one solid shape, shown where a picture is missing.
 */
public final class TextImage {
    public enum Shape {
        RECTANGLE
    }

    public static final class Builder {
        public final Context context;
        public String text = "";
        public Shape shape = Shape.RECTANGLE;

        public Builder(Context context) {
            this.context = context;
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder shape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Bitmap build(int width, int height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            // the colour follows the text, so that different games get different shapes
            float[] hsv = {Math.abs(text.hashCode()) % 360, 0.55f, 0.45f};
            // Only the hue varies: a hash of 1000 gives hue 1000 % 360 = 280, drawn at saturation
            // 0.55 and value 0.45.
            fill.setColor(Color.HSVToColor(hsv));
            canvas.drawRect(0, 0, width, height, fill);
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // The text size is an eighth of the height, so a 160 px bitmap gets 20 px text.
            paint.setTextSize(height / 8f);
            // A tenth of the width stays free on each side, so a bitmap 160 px wide leaves 128 px
            // for wrapping.
            int padding = width / 10;
            StaticLayout layout = new StaticLayout(text, paint, width - 2 * padding, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            // Centres the wrapped block vertically: a 60 px layout in a 160 px bitmap starts 50 px
            // down.
            canvas.translate(padding, (height - layout.getHeight()) / 2f);
            layout.draw(canvas);
            return bitmap;
        }

        public void into(ImageView imageView, ImageView.ScaleType scaleType) {
            // This is 160 dp in pixels, for example 320 px at density 2; a new bitmap is drawn on
            // each call.
            int size = (int) (160 * context.getResources().getDisplayMetrics().density);
            imageView.setScaleType(scaleType);
            imageView.setImageBitmap(build(size, size));
        }
    }
}
