/*
 * Lists orders grouped by date. Each outer row shows a HomeOrderBean's time and nests a ListView
 * of that group's orders, filled by a new OrderChildListAdapter on every bind.
 * adjustListViewHeight then sizes the nested list so that all of its rows show at once. bind reads
 * each group's orders from items at the same position as the data entry it binds. setItems
 * replaces only items and leaves the base adapter's data unchanged, so the two lists are expected
 * to line up.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.HomeOrderBean;

import java.util.List;

public class HomeOrderListAdapter extends ViewHolderBaseAdapter<HomeOrderBean, HomeOrderListAdapter.HomeOrderViewHolder> {

    private List<HomeOrderBean>items;

    public HomeOrderListAdapter(Context context, List<HomeOrderBean> data) {
        super(context, data);
        this.items = data;
    }

    public void setItems(List<HomeOrderBean> items) {
        this.items = items;
    }

    @Override
    protected HomeOrderViewHolder createViewHolder() {
        return new HomeOrderViewHolder();
    }


    class HomeOrderViewHolder implements ItemHolder<HomeOrderBean> {

        TextView dateView;
        ListView childList;

        @Override
        public void initViews(View view) {
            dateView = view.findViewById(R.id.item_order_date);
            childList = view.findViewById(R.id.item_child);
        }

        @Override
        public void bind(int position, HomeOrderBean item) {
            ViewUtils.setText(dateView, item.time);
            // The child orders come from items.get(position), not from the bound item, so items
            // must hold at least as many entries as data.
            OrderChildListAdapter adapter = new OrderChildListAdapter(context,items.get(position).list);
            childList.setAdapter(adapter);
            adjustListViewHeight(childList);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_order_list;
        }


    }

    /**
     * Sets the list's height to the sum of its rows' measured heights plus one divider between
     * each pair of rows. For example, rows of 80, 80 and 120 px with a 2 px divider give 280 + 2 ×
     * 2 = 284 px. Returns without changes when no adapter is set.
     */
    private void adjustListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalItemHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {//listAdapter.getCount()返回数据项的数目
            // Each row is built with no recycled view, so each measurement reflects that row's own
            // content.
            View listItem = listAdapter.getView(i, null, listView);
            // Both specs of 0 mean UNSPECIFIED, so each row reports its natural height with no
            // width limit.
            listItem.measure(0, 0);                             //计算子项View 的宽高
            totalItemHeight += listItem.getMeasuredHeight();    //统计所有子项的总高度
        }
        // With no rows, the divider term is clamped to zero and the list gets height 0 rather than
        // a negative value.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //listView.getDividerHeight()获取子项间分隔符的高度
        //params.height设置ListView完全显示需要的高度
        params.height = totalItemHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

}
