/*
 * Base lazy fragment holding a RecyclerView inside a SmartRefreshLayout, with the same refresh and
 * load-more hooks as the activity base. onCreateView inflates the layout from getCentView, binds
 * the views, wires the listeners, calls init, then registers with EventBus. onDestroy unbinds and
 * unregisters. Subclasses override getCentView, init, Refresh, loadMore, isEnableLoadMore and
 * Event, and read page and isUpOrDown.
 */
package com.lanlerex.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseComRecycleFragment extends BaseLazyFragment {


    @BindView(R.id.commuitity_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private Unbinder unbinder;
    protected int page = 1;
    public boolean isUpOrDown = false;


    public RecyclerView getRvList() {
        return recyclerView;
    }

    public SmartRefreshLayout getrefreshLayout() {
        return refresh_layout;
    }

    /**
     * Root view from onCreateView; it is overwritten each time the view is created.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout supplied by getCentView must still contain commuitity_list and refresh_layout,
        // since binding requires both.
        view = inflater.inflate(getCentView(), container,false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it uses refresh_layout.
        addListener();
        init();
        // EventBus refuses to register a class with no @Subscribe method; the empty Event handler
        // below makes sure there is always one. A view made again for the same fragment finds it
        // still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;

    }

    public void addListener() {
        if (!isEnableLoadMore())
            refresh_layout.setEnableLoadMore(false);

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the flag changes here and page keeps its value, whereas the activity base
                // increments it.
                isUpOrDown = true;
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isUpOrDown = false;
                Refresh();
            }
        });

    }

    @Override
    protected void lazyload() {

    }

    public int getCentView() {
        return R.layout.fragment_recycle_com;
    }

    public void init() {
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Unbinding and unregistering happen in onDestroy, so the bindings and the EventBus
     * subscription last as long as the fragment, not just its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    public boolean isEnableLoadMore() {
        return true;
    }

    public void Refresh() {
        refresh_layout.finishRefresh();
    }

    public void loadMore() {
        refresh_layout.finishLoadMore();

    }

    /**
     * Runs for each MessageEvent posted to the default bus while this fragment is registered; the
     * base does nothing with it.
     */
    @Subscribe
    public void Event(MessageEvent messageEvent)
    {

    }
}
