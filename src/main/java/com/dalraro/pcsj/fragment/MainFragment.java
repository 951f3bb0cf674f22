/*
 * View holder for the order-entry page, typed with OrderEditPresenter. initViews binds every view
 * of fragment_main once: the order info, start, end, num and time labels, a switch icon, the price
 * row with its insurance mark, price and change-price text, a history label, an order ListView and
 * the submit button. The getters hand these views out. The class attaches no listeners and holds
 * no logic, and each getter returns null until initViews has run.
 */
package com.dalraro.pcsj.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.OrderEditPresenter;

public class MainFragment extends BaseFragment<OrderEditPresenter> {

    private TextView tvOrderInfo;
    private TextView tvStart;
    private TextView tvEnd;
    /**
     * Exposed through getSwitchImage. No click handler is attached in this class.
     */
    private ImageView ivSwitch;
    private TextView tvNum;
    private TextView tvTime;
    private Button btnSubmit;
    private LinearLayout llPrice;
    /**
     * Bound from the id iv_insurancemark and returned by getInsuranceImage.
     */
    private ImageView ivInsurance;
    private TextView tvPrice;
    private TextView tvChangePrice;
    private TextView tvHistory;
    /**
     * Bound from the id lv and returned by getOrderList.
     */
    private ListView lvList;


    @Override
    public void initViews() {

        tvOrderInfo = findView(R.id.tv_order_info);
        tvStart = findView(R.id.tv_start);
        tvEnd = findView(R.id.tv_end);
        ivSwitch = findView(R.id.iv_switch);
        tvNum = findView(R.id.tv_num);
        tvTime = findView(R.id.tv_time);
        btnSubmit = findView(R.id.btn_submit);
        llPrice = findView(R.id.ll_price);
        ivInsurance = findView(R.id.iv_insurancemark);
        tvPrice = findView(R.id.tv_price);
        tvChangePrice = findView(R.id.tv_change_price);
        tvHistory = findView(R.id.tv_history);
        lvList = findView(R.id.lv);

    }

    public Button getSubmitButton(){
        return btnSubmit;
    }


    public ImageView getInsuranceImage()
    {
        return ivInsurance;
    }

    public ImageView getSwitchImage()
    {
        return ivSwitch;
    }

    public LinearLayout getPriceLayout()
    {
        return llPrice;
    }

    public ListView getOrderList()
    {
        return lvList;
    }

    public TextView getChangePriceText(){
        return tvChangePrice;
    }

    public TextView getEndText(){
        return tvEnd;
    }

    public TextView getHistoryText(){
        return tvHistory;
    }

    public TextView getNumText(){
        return tvNum;
    }

    public TextView getOrderInfoText(){
        return tvOrderInfo;
    }

    public TextView getPriceText(){
        return tvPrice;
    }

    public TextView getStartText(){
        return tvStart;
    }

    public TextView getTimeText(){
        return tvTime;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }
}
