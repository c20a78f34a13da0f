/*
 * Wraps a list of fee options, each with id, title and fee kept as text.
 */
package com.lanlerex.app.bean;

import java.util.List;

public class FeeBean {
    public List<FeesBean> list;

    public static class FeesBean {
        public String id;
        public String title;
        public String fee;
        /**
         * isChecked starts false and changes only through setChecked; it is not one of the public
         * text fields.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
