/*
 * Builds the product gallery's pages for a ViewPager from a list of Media. Each page is an
 * ImageView, or for a video a frame holding the preview image and a centred play mark. Tapping
 * that frame posts a VideoFullscreenEvent on the default EventBus. The adapter also holds a list
 * of MediaPlayer objects, exposed through getPlayers, and pausePlayers pauses those still playing.
 */
package com.belrito.base.adapter;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrito.R;

import events.VideoFullscreenEvent;
import imageloader.ImageLoaders;
import imagerequest.ImageRequest;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The product screen's gallery pages: one per media item, a video shown by its preview image and
 * played full screen on a tap (VideoFullscreenEvent); the videos' players, which the screen pauses
 * and releases with itself.
 */
public final class ProductDetailImagePagerAdapter extends PagerAdapter {
    private final List<Media> mediaList;
    /**
     * Starts empty; entries go in through the list getPlayers returns.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    public ProductDetailImagePagerAdapter(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public List<MediaPlayer> getPlayers() {
        return players;
    }

    /** Pauses the videos that play. */
    public void pausePlayers() {
        for (MediaPlayer player : players) {
            // Null entries and players that are not playing are skipped.
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison finds
        // it.
        return view == object;
    }

    /** A page: the image, or a video's preview image with a play mark, which a tap plays full screen. */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Media media = mediaList.get(position);
        ImageView image = new ImageView(container.getContext());
        // A video page shows its preview image, never the video URL, which only travels with the
        // fullscreen event.
        ImageRequest request = ImageLoaders.instance.from(container.getContext()).load(media.video ? media.previewUrl : media.url);
        // Only an error image is set, so the page stays empty while the image loads.
        request.errorResId = R.drawable.no_product_icon;
        request.into(image);
        View page = image;
        if (media.video) {
            FrameLayout frame = new FrameLayout(container.getContext());
            ImageView play = new ImageView(container.getContext());
            play.setImageResource(R.drawable.video_play);
            frame.addView(image);
            frame.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The event carries the media item and its page position to subscribers.
            frame.setOnClickListener(view -> EventBus.getDefault().post(new VideoFullscreenEvent(media, position)));
            page = frame;
        }
        // The pager needs the page added to the container here; destroyItem removes the same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** One media item of the gallery: its URL (a video's source), and for a video its preview image. */
    public static final class Media implements Serializable {
        public final String url;
        public final String previewUrl;
        public final boolean video;

        /**
         * previewUrl is only read when video is true; being Serializable, a Media can go into an
         * Intent extra or Bundle.
         */
        public Media(String url, String previewUrl, boolean video) {
            this.url = url;
            this.previewUrl = previewUrl;
            this.video = video;
        }
    }
}
