/*
 * Displays one bill record passed as a map of strings in the intent extra "info", hiding the
 * master order code for trade types "0" and "1".
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quavalio.b.ui.base.BaseActivity;

import java.util.HashMap;

public class AdvanceRundsInfoActivity extends BaseActivity {
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.master_order_code)
    TextView masterOrderCode;
    @BindView(R.id.serial_number)
    TextView serialNumber;
    @BindView(R.id.remark)
    TextView remark;
    private HashMap<String, String> jsonObject;
    private String tradeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advance_runds_info);
        super.onCreate(savedInstanceState);
        setTitle("详情");

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // This is null if the extra was not supplied. initViews reads this map, so it must be
        // filled before initViews runs.
        jsonObject = (HashMap<String, String>) getIntent().getSerializableExtra("info");

    }

    @Override
    protected void initViews() {
        super.initViews();
        tradeType = jsonObject.get("tradeType");
        // Example: tradeType "0" or "1" hides masterOrderCode, while "2" or a missing key leaves
        // it visible.
        if("1".equals(tradeType) || "0".equals(tradeType)){
            masterOrderCode.setVisibility(View.GONE);
        }
        // Each view shows the raw string from the map; a missing key passes null to setText, which
        // TextView shows as empty text.
        money.setText(jsonObject.get("tradeAmount"));
        type.setText(jsonObject.get("tradeTypeStr"));
        date.setText(jsonObject.get("tradeTime"));
        serialNumber.setText(jsonObject.get("orderCode"));
        remark.setText(jsonObject.get("remark"));
    }

}
