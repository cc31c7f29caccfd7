package com.quavalio.b.version.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import cn.qqtheme.framework.a.c;
import cn.qqtheme.framework.a.d;
import cn.qqtheme.framework.widget.WheelView;

import com.quavalio.b.version.module.CanteenModule;
import com.ixrerio.baselib.dialog.PickerDialog;
import com.ixrerio.baselib.mvp.presenter.BasePresenter2;
import com.ixrerio.baselib.util.LogUtils;
import com.ixrerio.baselib.util.RxSchedulers;

import java.util.List;

public class AuthBusinessPresenter extends BasePresenter2<AuthBusinessContract.Model, AuthBusinessContract.View> {

    public AuthBusinessPresenter(AuthBusinessContract.View view) {
        super(new AuthBusinessModel(), view);
    }

    /**
     * Once the list loads, the view receives it and the picker opens with the first entry
     * preselected.
     */
    public void getCanteenList(Context context) {
        addSubscribe(mModel.getCanteenList()
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(list -> {
                    getView().initCanteenList(list);
                    showCanteenPicker(context, list, 0);
                }));
    }

    public void showCanteenPicker(Context context, List<CanteenModule> list, int selectedPosition) {
        // The context must be an Activity, or the cast throws ClassCastException.
        cn.qqtheme.framework.a.d<CanteenModule> picker = new cn.qqtheme.framework.a.d<>((Activity) context, list);
        picker.e(false);
        picker.a(selectedPosition);
        PickerDialog.Builder dialog = new PickerDialog.Builder<>(context, picker);
        dialog.setTitle("请选择餐厅类别");
        dialog.setDividerConfig(new WheelView.a().a(Color.parseColor("#00b734")).a(0.4f).b(3.0f));
        PickerDialog pickerDialog = dialog.build();
        // The lambda passes the chosen position and item to the view.
        picker.a((position,item) -> getView().canteenSelected(position,item));
        pickerDialog.show();
    }

    public void showDoublePicker(Context context,int pos1,int pos2) {
        // getMap builds a new map on each call, so the two lookups build the lists twice. Their
        // indices still line up because the content is fixed.
        List<String> firstList = mModel.getMap().get("first");
        List<String> secondList=mModel.getMap().get("second");

        // The context must be an Activity here too.
        c picker = new c((Activity) context, firstList,secondList);
        picker.a("","");
        picker.b(":","");
        picker.a(pos1,pos2);
        picker.a((firstIndex, secondIndex) -> {
            // the second column holds minutes in 15-minute steps
            int second=15*secondIndex;
            String firstStr;
            String secondStr;
            if(firstIndex<10){
                firstStr="0"+firstIndex;
            }else{
                firstStr=""+firstIndex;
            }
            if(second==0){
                secondStr="00";
            }else{
                secondStr=""+second;
            }
            LogUtils.debug(firstStr+":"+secondStr);
            getView().timeSelected(firstIndex,secondIndex,firstStr+":"+secondStr);
        });
        PickerDialog.Builder dialog = new PickerDialog.Builder<>(context, picker);
        // Back and outside touches cannot dismiss this dialog.
        dialog.setCancelable(false).setCanceledOnTouchOutside(false).setPadding(15,10).setTextSize(30);
        dialog.build().show();
    }

}
