package com.quavalio.b.version.ui.map.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavalio.b.R;
import com.quavalio.b.version.ui.map.module.PositionItem;

import java.util.List;

/**
 * Rows of the address chooser: place name, address below it, and a mark on the selected row.
 * The activity changes the selection in the list and calls notifyDataSetChanged.
 */
public class ChooseAddressAdapter extends BaseQuickAdapter<PositionItem, BaseViewHolder> {

    public ChooseAddressAdapter(List<PositionItem> data) {
        super(R.layout.item_choose_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionItem item) {
        helper.setText(R.id.tvPoiName, item.getPoiName())
                .setText(R.id.tvAddress, item.getAddress())
                .setVisible(R.id.tvSelected, item.isSelect());
    }
}
