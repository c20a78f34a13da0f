package com.lanlerex.app.mall;

import android.app.Activity;
import android.content.Intent;

import com.lanlerex.app.R;
import com.lanlerex.app.activity.PosterListActivity;
import com.lanlerex.app.activity.ShoppingCerterActivity;
import com.lanlerex.app.activitys.PosterDetilisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PosterAndCentreTest {

    @Test
    public void postersOpenTheirDetailsAndTheCentreListsGoods() {
        Mall.login("1");
        Activity posters = Mall.start(PosterListActivity.class, null, null);
        Mall.waitText(posters, "会员日海报");
        Mall.clickRow(posters.getWindow().getDecorView(), R.id.mRecyclerView, "春季上新海报");
        Intent open = shadowOf(posters).getNextStartedActivity();
        assertEquals("201", open.getStringExtra("article_id"));
        assertEquals("2024-03-02", open.getStringExtra("pubtime"));
        Activity detail = Robolectric.buildActivity(PosterDetilisActivity.class, open).setup().get();
        Mall.waitText(detail, "春装五折起");

        Activity centre = Mall.start(ShoppingCerterActivity.class, null, null);
        Mall.waitText(centre, "剁椒鱼头套餐");
        Mall.clickRow(centre.getWindow().getDecorView(), R.id.mRecyclerView, "剁椒鱼头套餐");
        assertEquals("4", shadowOf(centre).getNextStartedActivity().getStringExtra("goods_id"));
    }
}
