/*
 * Lists CityContact entries, each with a city name, a phone number and a divider line, through the
 * ViewHolderBaseAdapter holder pattern. The divider height is written on every bind, so a recycled
 * row never keeps the height it had for its previous contact.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalraro.library.util.DensityUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.CityContact;

import java.util.List;

public class CallListAdapter extends ViewHolderBaseAdapter<CityContact, CallListAdapter.CallViewHolder> {

    public CallListAdapter(Context context, List<CityContact> data) {
        super(context, data);
    }

    @Override
    protected CallViewHolder createViewHolder() {
        return new CallViewHolder();
    }

    class CallViewHolder implements ItemHolder<CityContact> {

        TextView nameView, phoneView;
        View lineView;

        @Override
        public void initViews(View view) {
            nameView = view.findViewById(R.id.tvCallName);
            phoneView = view.findViewById(R.id.tvPhone);
            lineView = view.findViewById(R.id.view_line);
        }

        @Override
        public void bind(int position, CityContact item) {
            nameView.setText(item.city);
            phoneView.setText(item.phone);
            // A selected contact gets a divider of 10 dp and any other contact gets 1 dp, both
            // passed through DensityUtils.dp2px. setLayoutParams is called again so the view is
            // laid out with the new height.
            ViewGroup.LayoutParams params = lineView.getLayoutParams();
            params.height = DensityUtils.dp2px(item.selected ? 10.0f : 1.0f);
            lineView.setLayoutParams(params);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_call;
        }
    }
}
