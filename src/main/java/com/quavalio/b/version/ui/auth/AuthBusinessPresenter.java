/*
 * Drives the canteen and time pickers. getCanteenList loads the list on the view's schedulers,
 * hands it to the view and opens a canteen picker at index 0; each pick goes back through
 * canteenSelected. showDoublePicker shows hours and minutes from the model and reports the choice
 * as text through timeSelected. Both pickers cast the Context to Activity, so callers must pass
 * one.
 */
package com.quavalio.b.version.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.quavalio.b.version.module.CanteenModule;
import com.ixrerio.baselib.dialog.PickerDialog;
import com.ixrerio.baselib.mvp.presenter.BasePresenter2;
import com.ixrerio.baselib.utils.LogUtils;
import com.ixrerio.baselib.utils.RxSchedulers;

import java.util.List;

public class AuthBusinessPresenter extends BasePresenter2<AuthBusinessContract.Model, AuthBusinessContract.View> {

    public AuthBusinessPresenter(AuthBusinessContract.View view) {
        super(new AuthBusinessModel(), view);
    }

    public void getCanteenList(Context context) {
        // Only a success handler is given, so a failed asset read opens no picker and gives the
        // view no list.
        addSubscribe(mModel.getCanteenList()
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(list -> {
                    getView().initCanteenList(list);
                    showCanteenPicker(context, list, 0);
                }));
    }

    public void showCanteenPicker(Context context, List<CanteenModule> list, int selectedPosition) {
        SinglePicker<CanteenModule> picker = new SinglePicker<>((Activity) context, list);
        picker.setCycleDisable(false);
        picker.setSelectedIndex(selectedPosition);
        PickerDialog.Builder dialog = new PickerDialog.Builder<>(context, picker);
        dialog.setTitle("请选择餐厅类别");
        dialog.setDividerConfig(new WheelView.DividerConfig().setColor(Color.parseColor("#00b734")).setRatio(0.4f).setThick(3.0f));
        PickerDialog pickerDialog = dialog.build();
        // position is the index in list, so it can be passed back as selectedPosition to reopen
        // the picker on the same canteen.
        picker.setOnItemPickListener((position,item) -> getView().canteenSelected(position,item));
        pickerDialog.show();
    }

    public void showDoublePicker(Context context,int pos1,int pos2) {
        List<String> firstList = mModel.getMap().get("first");
        List<String> secondList=mModel.getMap().get("second");

        DoublePicker picker = new DoublePicker((Activity) context, firstList,secondList);
        picker.setFirstLabel("","");
        picker.setSecondLabel(":","");
        picker.setSelectedIndex(pos1,pos2);
        // The text is rebuilt from the indexes rather than the list entries. This works because
        // the hour index equals the hour and the minute index times 15 gives the minute: indexes
        // (9, 2) give "09:30".
        picker.setOnPickListener((firstIndex, secondIndex) -> {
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
        // The dialog can't be dismissed by the back key or by a touch outside it.
        dialog.setCancelable(false).setCanceledOnTouchOutside(false).setPadding(15,10).setTextSize(30);
        dialog.build().show();
    }

}
