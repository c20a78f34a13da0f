/*
 * Pages through a list of image addresses for full-size viewing, with one zoomable PhotoView per
 * page, loaded by Glide. instantiateItem builds and attaches a page, and destroyItem removes it.
 * The page view itself is the key object the pager tracks.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 *  查看大图
 */
public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgList;

    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        // imgList must not be null; an empty list gives zero pages.
        return imgList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent; the view is attached to the container by addView below.
        View view = getItemView(R.layout.view_pager_img);
        PhotoView imgIv = view.findViewById(R.id.img_iv);

        Glide.with(context)
                .load(imgList.get(position))
                .into(imgIv);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int layout) {
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches only the same instance that instantiateItem returned.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a changed image
        // shows even at an unchanged position.
        return PagerAdapter.POSITION_NONE;
    }
}
