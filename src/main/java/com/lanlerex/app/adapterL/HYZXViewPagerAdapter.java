/*
 * Supplies ViewPager pages, one per HYZXDataBean.HYZXList entry, each inflated from
 * item_hyzx_viewpage and styled with that entry's title, images, drawables and colours. A single
 * dqjyzl string, set through setDqjyzl and defaulting to "0", is shared by all pages as the
 * progress value and in the label. Each entry's exp is that page's maximum. getItemPosition
 * returns POSITION_NONE, so calling notifyDataSetChanged after setDqjyzl rebuilds every page and
 * shows the new value.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.bean.HYZXDataBean;
import com.lanlerex.app.utils.CheckUtils;

import java.util.List;

public class HYZXViewPagerAdapter extends PagerAdapter {

    private List<HYZXDataBean.HYZXList> levels;
    private Context context;
    /**
     * Must parse as an int, because instantiateItem passes it to Integer.parseInt. A non-numeric
     * value throws NumberFormatException when a page is built.
     */
    private String dqjyzl="0";
    public HYZXViewPagerAdapter(Context context, List<HYZXDataBean.HYZXList> levels) {
        this.context = context;
        this.levels = levels;
    }

    /**
     * Only stores the string; pages already created keep the old value until notifyDataSetChanged
     * recreates them.
     */
    public void setDqjyzl(String jyz) {
        dqjyzl = jyz;
    }

    @Override
    public int getCount() {
        // When CheckUtils.isEmpty reports the list empty, the pager shows no pages and size() is
        // not called.
        if (!CheckUtils.isEmpty(levels)) {
            return levels.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HYZXDataBean.HYZXList myGrowUpBean = levels.get(position);
        View view_ada = getItemView(R.layout.item_hyzx_viewpage);
        ImageView imageView = view_ada.findViewById(R.id.image_view);
        TextView tv_dqhy = view_ada.findViewById(R.id.tv_dqhy);
        TextView tv_gl = view_ada.findViewById(R.id.tv_up_gl);
        TextView tv_zxqy = view_ada.findViewById(R.id.tv_zxqy);
        ProgressBar pb_progressbar = view_ada.findViewById(R.id.pb_progressbar);
        TextView jyz_txt = view_ada.findViewById(R.id.jyz_txt);
        TextView tv_up_hy = view_ada.findViewById(R.id.tv_up_hy);
        tv_dqhy.setText(myGrowUpBean.title);
        imageView.setImageResource(myGrowUpBean.backImage);
        tv_gl.setBackgroundResource(myGrowUpBean.backDrawable);
        // exp is both the bar's maximum and the label's denominator. For example, exp "1000" with
        // dqjyzl "250" gives a quarter-filled bar and the text 经验值：250/1000. ProgressBar clamps a
        // progress above the maximum.
        pb_progressbar.setMax(Integer.parseInt(myGrowUpBean.exp));
        pb_progressbar.setProgress(Integer.parseInt(dqjyzl));
        pb_progressbar.setProgressDrawable(myGrowUpBean.pragrassDrawable);
        tv_zxqy.setTextColor(myGrowUpBean.textColorTitle);
        jyz_txt.setTextColor(myGrowUpBean.textColorBottom);
        tv_up_hy.setTextColor(myGrowUpBean.textColorBottom);
        tv_up_hy.setText(myGrowUpBean.tv_up_hy);
        jyz_txt.setText("经验值：" + dqjyzl + "/" + myGrowUpBean.exp);
        container.addView(view_ada);
        return view_ada;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private View getItemView(int resource) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent; instantiateItem attaches the page itself via
        // container.addView.
        return layoutInflater.inflate(resource, null, false);
    }
}
