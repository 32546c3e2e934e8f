package com.belrito.base.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import imageloader.ImageLoaders;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The product screen's gallery pages: one image per media item; the videos' players, which the
 * screen pauses and releases with itself.
 */
public final class ProductDetailImagePagerAdapter extends PagerAdapter {
    private final List<Media> mediaList;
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
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        ImageLoaders.instance.from(container.getContext()).load(mediaList.get(position).url).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** One media item of the gallery: its URL. */
    public static final class Media implements Serializable {
        public final String url;

        public Media(String url) {
            this.url = url;
        }
    }
}
