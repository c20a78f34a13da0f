// Stand-in for MZBannerView: a ViewPager whose pages come from MZViewHolders (no autoplay, no page effects).
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    private final ViewPager viewPager;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item; each page's view is made and bound by a holder from the creator. */
    @SuppressWarnings("unchecked")
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        final List<View> pages = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // A holder is created and bound here for each item, all before the adapter exists.
                // The library's MZBannerView instead asks its creator for a holder only when the
                // pager instantiates that page.
                MZViewHolder<T> holder = mzHolderCreator.createViewHolder();
                View view = holder.createView(getContext());
                holder.onBind(getContext(), i, datas.get(i));
                pages.add(view);
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
