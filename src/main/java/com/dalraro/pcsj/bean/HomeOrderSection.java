/*
 * Wraps HomeOrderItem for a sectioned list adapter: one constructor makes a header row with its
 * title, and the other makes an item row.
 */
package com.dalraro.pcsj.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HomeOrderSection extends SectionEntity<HomeOrderBean.HomeOrderItem> {
    public HomeOrderSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HomeOrderSection(HomeOrderBean.HomeOrderItem t) {
        super(t);
    }
}
