/*
 * Order detail screen with an OrderDetailPresenter2. It caches six text views and a list view from
 * activity_order_detail and exposes each through a getter, so the order number, address, prices,
 * amounts, date and line items can be written from outside the activity. The activity itself sets
 * no text and no adapter.
 */
package com.dalraro.pcsj.ui;

import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.OrderDetailPresenter2;

/**
 * 订单详情
 */
@LayoutBind("app/order_detail")
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter2> {


    /**
     * These fields stay null until initViews runs, and every getter below returns them as they
     * are.
     */
    private TextView orderNumView;
    private TextView orderAddressView;
    private TextView orderPriceView;
    private TextView orderMoneyView;
    private TextView myMoneyView;
    private TextView orderDateView;
    private ListView orderList;


    public TextView getOrderMoneyView() {
        return orderMoneyView;
    }

    public TextView getMyMoneyView() {
        return myMoneyView;
    }

    public TextView getOrderNumView() {
        return orderNumView;
    }

    public TextView getOrderPriceView() {
        return orderPriceView;
    }

    /**
     * The seven views are looked up once and cached in fields.
     */
    @Override
    public void initViews() {
        orderNumView= (TextView) findViewById(R.id.tv_order_num);
        orderAddressView= (TextView) findViewById(R.id.tv_order_address);
        orderPriceView= (TextView) findViewById(R.id.tv_order_price);
        orderMoneyView= (TextView) findViewById(R.id.tv_order_money);
        myMoneyView= (TextView) findViewById(R.id.tv_order_my_money);
        orderDateView= (TextView) findViewById(R.id.tv_order_date);
        // The id R.id.lv is resolved within this activity's own content view, so other layouts
        // that reuse the same id name do not clash with it.
        orderList= (ListView) findViewById(R.id.lv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    public ListView getOrderList() {
        return orderList;
    }

    public TextView getOrderAddressView() {
        return orderAddressView;
    }

    public TextView getOrderDateView() {
        return orderDateView;
    }
}
