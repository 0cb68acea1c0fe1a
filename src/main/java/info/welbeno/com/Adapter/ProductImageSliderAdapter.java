/*
 * Supplies a pager with one ImageView per image address in imgData. instantiateItem builds the
 * view, starts a Glide load into it, adds it to the container and returns the view itself as the
 * page key. destroyItem removes that same view, and isViewFromObject matches by identity because
 * the key and the view are one object.
 */
package info.welbeno.com.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One page per slider image, loaded from its address.
 */
public class ProductImageSliderAdapter extends PagerAdapter {
    ArrayList<String> imgData;
    Context context;

    public ProductImageSliderAdapter(ArrayList<String> imgData, Context context) {
        this.imgData = imgData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads asynchronously, so the page can be shown before its image appears.
        Glide.with(context).load(imgData.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
