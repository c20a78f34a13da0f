/*
 * Serializable entry made only of public String fields, such as name, id, type, icon, sort and
 * several is_ flags, with no methods of its own.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class SetBean implements Serializable {
        public String name;

        public String id;
        public String type;

        public String icon;
        public String type_value;

        public String is_hot;
        public String is_top;
        public String cat_id;
        public String is_index_show;

        public String sort;


}
