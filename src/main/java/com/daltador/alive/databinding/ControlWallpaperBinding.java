/*
 * Binds the control_wallpaper layout, a LinearLayout root holding one required ImageView with id
 * imgWallpaper. Both inflate overloads build the tree and route the root through bind. bind
 * verifies the ImageView exists and throws with its resource name if it does not.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * Binding-класс для разметки control_wallpaper.xml
 * (корень — LinearLayout, внутри ImageView с id = imgWallpaper).
 */
public final class ControlWallpaperBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Ссылка на ImageView с id = imgWallpaper
     */
    @NonNull
    public final ImageView imgWallpaper;

    private ControlWallpaperBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView imgWallpaper) {
        this.rootView = rootView;
        this.imgWallpaper = imgWallpaper;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Вариант inflate без parent и attachToParent=false.
     */
    @NonNull
    public static ControlWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Главный метод, который "надувает" (inflate) layout
     * R.layout.control_wallpaper
     */
    @NonNull
    public static ControlWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Раздуваем разметку
        View root = inflater.inflate(R.layout.control_wallpaper, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Связываем раздутую корневую вью с классом ControlWallpaperBinding.
     */
    @NonNull
    public static ControlWallpaperBinding bind(@NonNull View rootView) {
        // Находим <ImageView android:id="@+id/imgWallpaper" .../>
        int imgWallpaperId = R.id.imgWallpaper;
        // Only children of rootView and their descendants are searched, so imgWallpaper must not
        // be the root view itself.
        ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, imgWallpaperId);

        if (imgWallpaper == null) {
            String missingId = rootView.getResources().getResourceName(imgWallpaperId);
            // The resource name is included so the failing layout id can be identified from the
            // exception.
            throw new NullPointerException("Missing required view with ID: "
                    + missingId);
        }

        // Fails with ClassCastException if the layout root is not a LinearLayout.
        return new ControlWallpaperBinding((LinearLayout) rootView, imgWallpaper);
    }
}
