/*
 * Loads ad images and fills rating and text views. preloadImage and loadImage use Glide when its
 * class is on the classpath, Picasso otherwise, and do nothing if neither is present. preloadImage
 * fetches bitmaps into the shared bitmapCache, keyed by URL, and calls its listener when the cache
 * holds two entries. loadImage later shows a URL either from that cache, on API 23 and below, or
 * through the chosen library. Picasso targets stay in picassoTargets until one of their result
 * callbacks runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ir.tapsell.sdk.nativeads.views.RateStarView;

import java.util.HashSet;
import java.util.Set;

public class ImageLoader {

    /**
     * The cap is 4,096 units, and sizeOf counts each bitmap in whole kilobytes, so the cap is
     * about 4 MB. A 500×500 ARGB_8888 bitmap is 1,000,000 bytes and counts as 976, so four fit; a
     * fifth evicts the least recently used entry.
     */
    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(4 * 1024) {
        @Override
        public int sizeOf(@NonNull String key, @NonNull Bitmap bitmap) {
            // Integer division floors, so a bitmap under 1,024 bytes counts as 0 toward the cap.
            return bitmap.getByteCount() / 1024;
        }
    };

    /**
     * Picasso holds its targets weakly, so each preload's target is kept here until it answers.
     */
    public static final Set<Target> picassoTargets = new HashSet<>();

    /**
     * Returns the same shared cache as a raw LruCache, so callers get no key or value type checks.
     */
    public static LruCache getBitmapCache() {
        return bitmapCache;
    }

    /**
     * Starts an asynchronous fetch and returns at once. The listener is called only on success,
     * and only when the entry count right after the put is exactly two. With two other URLs
     * already cached, the count becomes three and nothing fires.
     */
    public static void preloadImage(Context context, final String url,
                             final ImagePreloadListener listener) {
        if (SdkUtils.isClassAvailable("com.bumptech.glide.Glide")) {
            Glide.with(context)
                    .asBitmap()
                    .load(url).into(
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The URL is the key, so loadWithGlide and loadWithPicasso can find
                            // the bitmap by the same string.
                            bitmapCache.put(url, resource);
                            // the listener fires once two images are cached
                            if (bitmapCache.snapshot().size() == 2) listener.onPreloaded();
                        }
                    });

        } else if (SdkUtils.isClassAvailable("com.squareup.picasso.Picasso")) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    picassoTargets.remove(this);
                    bitmapCache.put(url, bitmap);
                    if (bitmapCache.snapshot().size() == 2) listener.onPreloaded();
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    picassoTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // The target is registered before into(), so it is reachable for the whole request.
            // onBitmapLoaded and onBitmapFailed both remove it again, so onPrepareLoad needs no
            // bookkeeping.
            picassoTargets.add(target);
            Picasso.get().load(url).into(target);
        }
    }


    /**
     * Accepts a RatingBar or a RateStarView; a null view or any other view type is ignored.
     * setIsIndicator(true) makes the bar display-only, so the user cannot change it.
     */
    public static void setRating(View ratingView, float rate) {
        if (ratingView == null) return;
        if (ratingView instanceof RatingBar) {
            RatingBar rateBar = (RatingBar) ratingView;
            rateBar.setRating(rate);
            rateBar.setIsIndicator(true);
        } else if (ratingView instanceof RateStarView) {
            RateStarView rateStarView = (RateStarView) ratingView;
            rateStarView.setRate(rate);
        }
    }

    /**
     * Null text becomes an empty string, which clears the view. The view must be a TextView, or
     * the cast throws ClassCastException.
     */
    public static void setText(View textView, String text) {
        if (textView == null) return;
        if (text == null) text = "";
        ((TextView) textView).setText(text);
    }

    /**
     * Either shows the preloaded bitmap or asks Glide. The cache path relies on preloadImage
     * having stored this URL; a missing or evicted entry hands null to setImageBitmap.
     */
    public static void loadWithGlide(ImageView imageView, final String imageUrl, boolean
            doNotLoadFromCache) {
        TapsellLogger.logDebugForTag(false, "NativeUtils", "loadWidthGlide: " + imageUrl);
        // on API 23 and below the preloaded bitmap from the cache is shown
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && !doNotLoadFromCache) {
            imageView.setImageBitmap(bitmapCache.get(imageUrl));
        } else {

            // The application context keeps the request off the activity's lifecycle. RESOURCE
            // stores the decoded image on disk for reuse.
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }
    }

    /**
     * Emptying the cache also resets the entry count that preloadImage compares to two.
     */
    public static void clearCache() {
        bitmapCache.evictAll();
    }

    public static void loadWithPicasso(ImageView imageView, final String imageUrl, boolean doNotLoadFromCache) {
        TapsellLogger.logDebugForTag(false, "NativeUtils", "loadWidthPicasso: " + imageUrl);
        // Same rule as loadWithGlide: on API 23 or lower, with caching allowed, only bitmapCache
        // is read.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && !doNotLoadFromCache) {
            imageView.setImageBitmap(bitmapCache.get(imageUrl));
        } else {
            Picasso.get().load(imageUrl).into(imageView);
        }
    }

    /**
     * A null view, or a null or empty URL, is ignored. Glide wins when both libraries are present.
     */
    public static void loadImage(ImageView imageView, final String imageUrl, boolean doNotLoadFromCache) {
        if (imageView == null) return;
        if (imageUrl == null || imageUrl.isEmpty()) return;
        if (SdkUtils.isClassAvailable("com.bumptech.glide.Glide")) {
            loadWithGlide(imageView, imageUrl, doNotLoadFromCache);
        } else if (SdkUtils.isClassAvailable("com.squareup.picasso.Picasso")) {
            loadWithPicasso(imageView, imageUrl, doNotLoadFromCache);
        }
    }

    public static void displayImage(ImageView imageView, final String imageUrl, boolean doNotLoadFromCache) {
        loadImage(imageView, imageUrl, doNotLoadFromCache);
    }


}
