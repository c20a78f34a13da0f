/*
 * Shows SKU choices in sections. Header rows show the section title. Item rows show one selectable
 * label whose text and selected state come from the wrapped object, either a SKU list entry or a
 * SKU attribute entry.
 */
package com.lanlerex.app.adapterL;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.GoodsDetailBean;
import com.lanlerex.app.bean.MySection;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.JsonXLHUtils;

import java.util.List;

/**
 * 切割
 */
public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SectionAdapter(int sectionHeadResId, int layoutResId, List data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final MySection item) {
        helper.setText(R.id.head_tv, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {

        // item.t is checked against the two SKU types; for any other type this bind leaves the
        // label's text and selection as they were.
        Object t = item.t;
        if (t instanceof GoodsDetailBean.SkuList){
            GoodsDetailBean.SkuList  skuList =(GoodsDetailBean.SkuList) item.t;
            // skuList.sku is JSON that is parsed into attributes on every bind. Only the first
            // attribute's value is shown; an empty parse result gives blank text.
            List<GoodsDetailBean.SkuAttribute> skuAttributes =  JsonXLHUtils.jsonToBeanT(skuList.sku,new TypeReference<List<GoodsDetailBean.SkuAttribute>>(){});
            helper.setText(R.id.tv_btn_sel, !CheckUtils.isEmpty(skuAttributes) ? skuAttributes.get(0).value : "");
            helper.getView(R.id.tv_btn_sel).setSelected(skuList.isSel);
        }else if (t instanceof GoodsDetailBean.SkuArr){
            GoodsDetailBean. SkuArr  skuArr =(GoodsDetailBean.SkuArr) item.t;
            helper.setText(R.id.tv_btn_sel, skuArr.attribute_name);
            // Selection is only reflected here from isSel; toggling it happens outside this
            // adapter.
            helper.getView(R.id.tv_btn_sel).setSelected(skuArr.isSel);
        }
    }

}
