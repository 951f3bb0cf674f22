/*
 * Lists RoutePlan entries as one text line each. The line joins the start point's city and name to
 * the end point's city and name, with three dashes between them.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.RoutePlan;

import java.util.List;

public class RouteHistoryAdapter extends ViewHolderBaseAdapter<RoutePlan, RouteHistoryAdapter.RouteViewHolder> {

    public RouteHistoryAdapter(Context context, List<RoutePlan> data) {
        super(context, data);
    }

    @Override
    protected RouteViewHolder createViewHolder() {
        return new RouteViewHolder();
    }

    class RouteViewHolder implements ItemHolder<RoutePlan> {

        TextView lineView;

        @Override
        public void initViews(View view) {
            lineView = (TextView) view.findViewById(R.id.tv_line);
        }

        @Override
        public void bind(int position, RoutePlan item) {
            // Both start and end must be non-null, since their fields are read directly. For
            // example, a start of city A and name B with an end of city C and name D shows
            // AB---CD.
            ViewUtils.setText(lineView, item.start.city + item.start.name+ "---"  + item.end.city + item.end.name);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_route_history;
        }
    }

}
