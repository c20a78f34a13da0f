/*
 * Product option picker shown from the bottom. setSectionAdapterData takes a GoodsDetailBean,
 * groups its stock entries by the attribute_id of each entry's first parsed attribute, and fills a
 * four-column section list with the selected attribute's stock entries followed by every
 * attribute. Taps on an attribute or a stock entry move the isSel flags and refresh the price, and
 * the plus and minus buttons keep a quantity between 1 and the selected entry's inventory. mData,
 * listCM and stringSkuListMap are shared by these steps, so setSectionAdapterData must run before
 * any selection or quantity tap.
 */
package com.lanlerex.app.widget.pop;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.flyco.roundview.RoundLinearLayout;
import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.SectionAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.GoodsDetailBean;
import com.lanlerex.app.bean.MySection;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.GlideUtil;
import com.lanlerex.app.utils.JsonXLHUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopGGXZSelWindow extends BasePopupWindow {


    @BindView(R.id.rv_sku)
    RecyclerView rv_sku;
    @BindView(R.id.sku_img)
    ImageView sku_img;
    @BindView(R.id.mIvJian)
    ImageView mIvJian;
    @BindView(R.id.mTvNumber)
    TextView mTvNumber;
    @BindView(R.id.sku_price)
    TextView sku_price;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.mIvJia)
    ImageView mIvJia;
    @BindView(R.id.tv_ok_box2)
    RoundLinearLayout tv_ok_box2;
    @BindView(R.id.ly_xvzestc)
    RoundLinearLayout layoutAltPanel;
    SectionAdapter sectionAdapter;

    private String id;
    private int type;
    private PopTimingSelCallBack popTimingSelCallBack;
    private BaseActivity context;
    private List<MySection> mData;
    /**
     * Assigned only after the base constructor has already inflated and bound the views.
     */
    private int num = 1;
    /**
     * Value handed to callBackQD when tv_ok2 is tapped; stays 1 unless setQdType changes it.
     */
    private int qdType=1;

    public int getQdType() {
        return qdType;
    }

    public void setQdType(int qdType) {
        this.qdType = qdType;
    }

    /**
     * The base constructor has already inflated and bound the layout through getView, so initView
     * can use rv_sku; context is set only afterwards, so getView must work from its parameter.
     */
    public PopGGXZSelWindow(BaseActivity context, CustomPopuWindConfig config) {
        super(config);
        this.context = context;
        initView();
    }


    public PopTimingSelCallBack getPopTimingSelCallBack() {
        return popTimingSelCallBack;
    }

    public void setPopTimingSelCallBack(PopTimingSelCallBack popTimingSelCallBack) {
        this.popTimingSelCallBack = popTimingSelCallBack;
    }

    /**
     * Type 1 shows tv_ok_box2 and hides layoutAltPanel; any other value does the reverse.
     */
    public void setViewWhatShow(int type) {
        if (type == 1) {
            tv_ok_box2.setVisibility(View.VISIBLE);
            layoutAltPanel.setVisibility(View.GONE);
        } else {
            tv_ok_box2.setVisibility(View.GONE);
            layoutAltPanel.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ly_close dismisses, the two image buttons change the quantity, and the other three forward
     * to the callback, doing nothing when no callback is set.
     */
    @OnClick({R.id.bt_jrgwc, R.id.bt_ljgm, R.id.ly_close, R.id.tv_ok2, R.id.mIvJia, R.id.mIvJian})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ly_close:
                dismiss();
                break;
            case R.id.mIvJian:
                setJIANSP();
                break;
            case R.id.mIvJia:
                setADDSP();
                break;
            case R.id.tv_ok2:
                if (popTimingSelCallBack != null) {
                    popTimingSelCallBack.callBackQD(qdType);
                }
                break;
            case R.id.bt_jrgwc:
                if (popTimingSelCallBack != null) {
                    popTimingSelCallBack.callBackGWC();
                }
                break;
            case R.id.bt_ljgm:
                if (popTimingSelCallBack != null) {
                    popTimingSelCallBack.callBackLJGM();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public View getView(Context context) {
        // Runs inside the base constructor; ButterKnife.bind fills the @BindView fields and wires
        // the @OnClick targets on this inflated view.
        View v = LayoutInflater.from(context).inflate(R.layout.pop_spxq, null, false);
        ButterKnife.bind(this, v);
        return v;
    }

    private void initView() {
        rv_sku.setLayoutManager(new GridLayoutManager(context, 4));
        // mData is still null here. The adapter gets its list later, through replaceData in
        // setListData.
        sectionAdapter = new SectionAdapter(R.layout.item_gm_tv_btn, R.layout.item_head_gg_sel, mData);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header entries carry neither payload type, so tapping one does nothing.
                MySection mySection = sectionAdapter.getData().get(position);
                if (mySection.t instanceof GoodsDetailBean.SkuArr) {
                    GoodsDetailBean.SkuArr t = (GoodsDetailBean.SkuArr) mySection.t;
                    setSelelcted(t);
                } else if (mySection.t instanceof GoodsDetailBean.SkuList) {
                    GoodsDetailBean.SkuList t = (GoodsDetailBean.SkuList) mySection.t;
                    setSelelctedChild(t);
                }
            }
        }
        );
        rv_sku.setAdapter(sectionAdapter);
    }

    /**
     * listCM holds the product's attributes, stockGoodsList its stock entries, and
     * stringSkuListMap the stock entries per attribute_id; setSectionAdapterData sets all three.
     */
    List<GoodsDetailBean.SkuArr> listCM;
    List<GoodsDetailBean.SkuList> stockGoodsList;
    Map<String, List<GoodsDetailBean.SkuList>> stringSkuListMap;
    private GoodsDetailBean goodsDetailBean;

    public void setSectionAdapterData(GoodsDetailBean bean) {
        mData = new ArrayList<>();
        goodsDetailBean = bean;
        listCM = bean.goodsMsg.sku_arr;
        stockGoodsList = bean.skulist;
        GlideUtil.setGlideImage(context, "https://api.shop.example/" + bean.goodsMsg.img, sku_img);
        // Only the exact string "Y" enables the option list; anything else hides it and shows the
        // goods-level price.
        if (bean.goodsMsg.is_sku.equals("Y")) {
            tv_gg.setVisibility(View.VISIBLE);
            rv_sku.setVisibility(View.VISIBLE);
            if (!CheckUtils.isEmpty(listCM)) {
                stringSkuListMap = new HashMap<>();
                for (int i = 0; i < listCM.size(); i++) {
                    GoodsDetailBean.SkuArr cm = listCM.get(i);
                    // A skipped attribute gets no map key; setListData copes with the missing
                    // list.
                    if (CheckUtils.isEmpty(stockGoodsList)) continue;
                    List<GoodsDetailBean.SkuList> list = new ArrayList<>();
                    for (int j = 0; j < stockGoodsList.size(); j++) {
                        GoodsDetailBean.SkuList kc = stockGoodsList.get(j);
                        // Only the first element of an entry's parsed sku list decides its group:
                        // an entry listing attributes 7 then 9 lands under 7 alone.
                        List<GoodsDetailBean.SkuAttribute> sku = JsonXLHUtils.jsonToBeanT(kc.sku, new TypeReference<List<GoodsDetailBean.SkuAttribute>>() {
                        });
                        String sk = "";
                        if (!CheckUtils.isEmpty(sku)) {
                            sk = sku.get(0).attribute_id;
                        }
                        if (cm.attribute_id.equals(sk)) {
                            list.add(kc);
                        }
                    }
                    stringSkuListMap.put(cm.attribute_id, list);
                }
                // Preselecting the first attribute builds the list and sets the price from that
                // attribute's first stock entry.
                setSelelcted(listCM.get(0));
            }
        } else {
            tv_gg.setVisibility(View.GONE);
            rv_sku.setVisibility(View.GONE);
            setSkuPrice(null);
        }
    }


    /**
     * Compares by attribute_id, so only attributes sharing t's id end up selected, then rebuilds
     * the whole list.
     */
    private void setSelelcted(GoodsDetailBean.SkuArr t) {
        if (CheckUtils.isEmpty(listCM)) return;
        for (int i = 0; i < listCM.size(); i++) {
            GoodsDetailBean.SkuArr skuArr = listCM.get(i);
            if (t.attribute_id.equals(skuArr.attribute_id)) {
                skuArr.isSel = true;
            } else {
                skuArr.isSel = false;
            }
        }
        setListData();
    }

    /**
     * Only stock entries currently in mData are touched, which are those of the selected
     * attribute; the one with the matching goods_sku_id becomes selected and its price is shown.
     */
    private void setSelelctedChild(GoodsDetailBean.SkuList t) {
        for (int i = 0; i < mData.size(); i++) {
            MySection mySection = mData.get(i);
            if (mySection.t instanceof GoodsDetailBean.SkuList) {
                GoodsDetailBean.SkuList skuList = (GoodsDetailBean.SkuList) mySection.t;
                if (t.goods_sku_id.equals(skuList.goods_sku_id)) {
                    skuList.isSel = true;
                } else {
                    skuList.isSel = false;
                }
            }


        }
        sectionAdapter.notifyDataSetChanged();
        setSkuPrice(t);
    }


    /**
     * Rebuilds mData as a header, the stock entries of the first selected attribute with the first
     * one selected, a second header, then every attribute. Example: attributes A (selected) and B,
     * with A grouping two entries, give six items: header, A1 selected, A2, header, A, B.
     */
    private void setListData() {
        mData.clear();
        mData.add(new MySection(true, "颜色"));
        for (int i = 0; i < listCM.size(); i++) {
            GoodsDetailBean.SkuArr skuArr = listCM.get(i);
            if (!skuArr.isSel) continue;
            List<GoodsDetailBean.SkuList> list = stringSkuListMap.get(skuArr.attribute_id);
            // 无库存规格时不存在对应列表
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    GoodsDetailBean.SkuList skuList = list.get(j);
                    // Resetting isSel here drops any earlier entry choice each time the attribute
                    // changes.
                    if (j == 0) {
                        skuList.isSel = true;
                        setSkuPrice(skuList);
                    } else {
                        skuList.isSel = false;
                    }
                    mData.add(new MySection(skuList));
                }
            }

            break;
        }
        mData.add(new MySection(true, "尺码"));
        for (int i = 0; i < listCM.size(); i++) {
            GoodsDetailBean.SkuArr skuArr = listCM.get(i);
            mData.add(new MySection(skuArr));
        }
        sectionAdapter.replaceData(mData);

    }

    /**
     * Falls back to the goods-level price when CheckUtils treats skuList as empty, as with the
     * null passed for products without options.
     */
    private void setSkuPrice(GoodsDetailBean.SkuList skuList) {
        if (!CheckUtils.isEmpty(skuList)) {
            sku_price.setText("￥" + skuList.price);
        } else {
            sku_price.setText("￥" + goodsDetailBean.goodsMsg.price);
        }
    }

    /**
     * 获取选中的子规格
     */
    public GoodsDetailBean.SkuList getCMSJ() {
        // Returns the first selected stock entry in list order, or null when none is found.
        if (!CheckUtils.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                MySection mySection = mData.get(i);
                if (mySection.t instanceof GoodsDetailBean.SkuList) {
                    GoodsDetailBean.SkuList skuList = (GoodsDetailBean.SkuList) mySection.t;
                    if (skuList.isSel) return skuList;
                }
            }
        }
        return null;
    }

    /**
     * For option products the count comes from the selected stock entry and is 0 when none is
     * selected; otherwise it comes from the product. Integer.parseInt throws NumberFormatException
     * when the text is not a plain integer.
     */
    private int getInventory() {
        int inventory = 0;
        if (goodsDetailBean.goodsMsg.is_sku.equals("Y")) {
            GoodsDetailBean.SkuList cmsj = getCMSJ();
            if (!CheckUtils.isEmpty(cmsj)) {
                inventory = Integer.parseInt(cmsj.inventory);
            }
        } else {
            inventory = Integer.parseInt(goodsDetailBean.goodsMsg.inventory);
        }
        return inventory;
    }

    public boolean isInStock() {
        int inventory = getInventory();
        // Only exactly 0 counts as out of stock; any other value passes.
        if (inventory == 0) {
            context.showLoadingDialog("无库存");
            return false;
        } else {
            return true;
        }

    }

    /**
     * 添加
     */
    private void setADDSP() {
        boolean inStockSP = isInStock();
        if (inStockSP) {
            // Caps the quantity at the inventory: with inventory 3 and num 3 the tap leaves num at
            // 3.
            if (num + 1 <= getInventory()) {
                num = num + 1;
            }
            mTvNumber.setText("" + num);
        }

    }


    /**
     * 减
     */
    private void setJIANSP() {
        if (num > 1) {
            num = num - 1;
        }
        mTvNumber.setText(num + "");
    }

    public int getNum() {
        return num;
    }

    /**
     * callBackGWC answers bt_jrgwc, callBackLJGM answers bt_ljgm, and callBackQD answers tv_ok2
     * with the current qdType.
     */
    public interface PopTimingSelCallBack extends PopCallBack {
        void callBackGWC();

        void callBackLJGM();

        void callBackQD(int type);
    }

    @Override
    public void show(View view) {
        // Acts as a toggle: the base call dims first, and if the window is already open the
        // dismiss that follows runs the dismiss listener, which restores alpha to 1.
        super.show(view);
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onDiss() {
    }
}
