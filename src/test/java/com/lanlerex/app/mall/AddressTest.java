package com.lanlerex.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.AddressActivity;
import com.lanlerex.app.activity.EditAddressActivity;
import com.lanlerex.app.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AddressTest {

    private static Activity list(String name) {
        Activity a = Mall.start(AddressActivity.class, "type", "2");
        Mall.waitText(a, name);
        return a;
    }

    private static void save(Intent open, String name, String region) {
        Activity edit = Robolectric.buildActivity(EditAddressActivity.class, open).setup().get();
        ((EditText) edit.findViewById(R.id.txt_name)).setText(name);
        ((EditText) edit.findViewById(R.id.txt_phone)).setText("13600136000");
        ((EditText) edit.findViewById(R.id.txt_address_one)).setText(region);
        ((EditText) edit.findViewById(R.id.txt_address_two)).setText("人民路5号");
        edit.findViewById(R.id.btn_save).performClick();
        TestSupport.waitFor(edit::isFinishing);
    }

    @Test
    public void addressesArePickedAddedEditedAndDeleted() {
        Mall.login("1");
        Activity pick = list("李四");
        Mall.clickRow(pick.findViewById(android.R.id.content), R.id.recyclerView_address, "李四");
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("2", ((AddressBean) shadowOf(pick).getResultIntent().getSerializableExtra("address")).id);

        Activity a = list("李四");
        save(Mall.click(a, a.findViewById(R.id.btn_add_address)), "王五", "浙江省 杭州市 西湖区");
        a = list("王五");
        assertEquals(true, Mall.texts(a).contains("浙江省杭州市西湖区人民路5号"));

        Mall.clickRow(a.findViewById(android.R.id.content), R.id.recyclerView_address, "王五", R.id.txt_edit);
        save(shadowOf(a).getNextStartedActivity(), "王六", "浙江省 杭州市 上城区");
        a = list("王六");

        Mall.clickRow(a.findViewById(android.R.id.content), R.id.recyclerView_address, "王六", R.id.txt_edit);
        Activity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.btn_delete).performClick();
        TestSupport.waitFor(edit::isFinishing);
        a = list("李四");
        assertFalse(Mall.texts(a).contains("王六"));
    }
}
