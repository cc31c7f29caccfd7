/*
 * Drives the order-publishing screen by opening wheel-picker dialogs and relaying each choice to
 * the View. Each of the three list loaders subscribes to a Model observable, stores the result in
 * the View and then opens a picker at index 0. Picks come back through the View callbacks. Every
 * picker casts its Context to Activity, so callers must pass an Activity. Date pickers run up to
 * the end of 2050, and the publish call sends success to confirmOrder and all failures to
 * showFailTips.
 */
package com.quavalio.b.version.ui.order.publish;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.quavalio.b.util.TimeUtil;
import com.quavalio.b.version.consumer.ErrorConsumer;
import com.quavalio.b.version.consumer.NextConsumer;
import com.quavalio.b.version.module.BroadModule;
import com.quavalio.b.version.module.PublishModule;
import com.quavalio.b.version.module.SexModule;
import com.quavalio.b.version.module.WorkModule;
import com.quavalio.b.version.module.body.ReqMessage;
import com.ixrerio.baselib.dialog.PickerDialog;
import com.ixrerio.baselib.utils.RxSchedulers;
import com.ixrerio.baselib.mvp.presenter.BasePresenter2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublishPresenter extends BasePresenter2<PublishContract.Model, PublishContract.View> {
    public PublishPresenter(PublishContract.View view) {
        // Each presenter creates its own PublishModel, so the Model cannot be swapped in through
        // this constructor.
        super(new PublishModel(), view);
    }

    public void getWorkList(final Context context) {
        addSubscribe(mModel.getWorkList()
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(list -> {
                    getView().initWorkList(list);
                    // The picker opens right after the list loads, preselected at the first item.
                    showWorkPicker(context, list, 0);
                }));
    }

    public void showWorkPicker(Context context, List<WorkModule> list, int index) {
        SinglePicker<WorkModule> picker = new SinglePicker<>((Activity) context, list);
        picker.setCycleDisable(false);
        picker.setSelectedIndex(index);
        PickerDialog.Builder dialogBuilder = new PickerDialog.Builder<>(context, picker);
        dialogBuilder.setTitle("请选择工作岗位");
        dialogBuilder.setDividerConfig(new WheelView.DividerConfig()
                .setColor(Color.parseColor("#00b734"))
                .setRatio(0.4f)
                .setThick(3.0f));
        PickerDialog mPickerDialog = dialogBuilder.build();
        // The listener is attached before show, so the first pick already reaches workSelected.
        picker.setOnItemPickListener((SinglePicker.OnItemPickListener<WorkModule>) (index1, item) -> getView().workSelected(index1, item));
        mPickerDialog.show();
    }

    public void showPicker(Context context, boolean showTomorrow, int defaultYearIndex, int defaultMonthIndex, int defaultDayIndex) {
        DatePicker picker = new DatePicker((Activity) context);
        picker.setLabel("", "", "");
        // With showTomorrow set, the earliest selectable day is the next day instead of today.
        if (showTomorrow) {
            picker.setRangeStart(TimeUtil.getNextYear(),
                    TimeUtil.getNextMonth(), TimeUtil.getNextDay());
        } else {
            picker.setRangeStart(TimeUtil.getCurrentYear(),
                    TimeUtil.getCurrentMonth(), TimeUtil.getCurrentDay());
        }
        picker.setRangeEnd(2050, 12, 31);
        // The preselection is applied after the range is set.
        picker.setSelectedItem(defaultYearIndex, defaultMonthIndex, defaultDayIndex);
        PickerDialog builder = new PickerDialog.Builder<>(context, picker).build();
        // The View receives the picked year, month and day as strings exactly as the picker emits
        // them.
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> getView().serviceDateSelected(year, month, day));
        builder.show();
    }

    //startType 0 起始为当前日期或者次日 1 起始为所传日期
    public void showShortOrderPicker(Context context, Date date, boolean showTomorrow, int startType
            , int defaultYearIndex, int defaultMonthIndex, int defaultDayIndex) {
        DatePicker picker = new DatePicker((Activity) context);
        picker.setLabel("", "", "");
        if (startType == 0) {
            if (showTomorrow) {
                picker.setRangeStart(TimeUtil.getNextYear(),
                        TimeUtil.getNextMonth(), TimeUtil.getNextDay());
            } else {
                picker.setRangeStart(TimeUtil.getCurrentYear(),
                        TimeUtil.getCurrentMonth(), TimeUtil.getCurrentDay());
            }
        } else if (startType == 1) {
            picker.setRangeStart(TimeUtil.getFormatYear(date),
                    TimeUtil.getFormatMonth(date), TimeUtil.getFormatDay(date));
        }
        picker.setSelectedItem(defaultYearIndex, defaultMonthIndex, defaultDayIndex);
        picker.setRangeEnd(2050, 12, 31);
        PickerDialog builder = new PickerDialog.Builder<>(context, picker).build();
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year1, month1, day1) -> {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so the picked month is reduced by one. The
            // time-of-day fields keep the current clock values, because set only replaces the date
            // fields.
            calendar.set(Integer.valueOf(year1),
                    Integer.valueOf(month1) - 1,
                    Integer.valueOf(day1));
            // The Date passed on is the day after the pick, while the strings still hold the
            // picked day. For example, day 31 of month 12 rolls over to day 1 of month 1 of the
            // next year.
            calendar.add(Calendar.DATE, 1);// 明天
            getView().serviceDateSelected(calendar.getTime(), year1, month1, day1);
        });
        builder.show();
    }

    public void getBroadList(final Context context) {
        addSubscribe(mModel.getBroadList()
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(list -> {
                    getView().initBroadList(list);
                    // As with jobs, the loaded list is stored in the View first and the picker
                    // then opens at index 0.
                    showBroadPicker(context, list, 0);
                }));
    }

    public void showBroadPicker(Context context, List<BroadModule> list, int index) {
        SinglePicker<BroadModule> picker = new SinglePicker<>((Activity) context, list);
        picker.setCycleDisable(false);
        picker.setSelectedIndex(index);
        PickerDialog.Builder dialogBuilder = new PickerDialog.Builder<>(context, picker);
        dialogBuilder.setTitle("请选择是否包食宿");
        dialogBuilder.setDividerConfig(new WheelView.DividerConfig()
                .setColor(Color.parseColor("#00b734"))
                .setRatio(0.4f)
                .setThick(3.0f));
        PickerDialog mPickerDialog = dialogBuilder.build();
        // The listener reports both the wheel index and the chosen BroadModule, so the View can
        // reopen the picker at that index later.
        picker.setOnItemPickListener((SinglePicker.OnItemPickListener<BroadModule>) (index1, item) -> getView().broadSelected(index1, item));
        mPickerDialog.show();
    }

    public void getSexList(final Context context) {
        addSubscribe(mModel.getSexList()
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(list -> {
                    getView().initSexList(list);
                    // The sex list loads, is stored in the View and then opens in a picker at its
                    // first entry.
                    showSexPicker(context, list, 0);
                }));
    }

    public void showSexPicker(Context context, List<SexModule> list, int index) {
        SinglePicker<SexModule> picker = new SinglePicker<>((Activity) context, list);
        picker.setCycleDisable(false);
        picker.setSelectedIndex(index);
        PickerDialog.Builder dialogBuilder = new PickerDialog.Builder<>(context, picker);
        dialogBuilder.setTitle("请选择性别要求");
        dialogBuilder.setDividerConfig(new WheelView.DividerConfig()
                .setColor(Color.parseColor("#00b734"))
                .setRatio(0.4f)
                .setThick(3.0f));
        PickerDialog mPickerDialog = dialogBuilder.build();
        picker.setOnItemPickListener((SinglePicker.OnItemPickListener<SexModule>) (index1, item) -> getView().sexSelected(index1, item));
        mPickerDialog.show();
    }

    public void showDoublePicker(Context context, int position0, int position1) {
        // Each getMap call builds a new map, so the two lists come from separate instances with
        // the same content.
        final List<String> list1 = mModel.getMap().get("first");
        final List<String> list2 = mModel.getMap().get("second");
        DoublePicker picker = new DoublePicker((Activity) context, list1, list2);
        picker.setFirstLabel("", "");
        picker.setSecondLabel(":", "");
        picker.setSelectedIndex(position0, position1);
        picker.setOnPickListener((position11, position21) -> {
            // The label is rebuilt from the wheel positions rather than read from the lists. This
            // depends on getMap starting the hours at 5 and stepping the minutes by 15. For
            // example, positions 3 and 2 give 8 and 30, which becomes "08:30".
            int number1 = position11 + 5;
            int number2 = position21 * 15;
            String string1 = number1 + "";
            if (number1 < 10) {
                // Adding int 0 to a String concatenates, so 8 becomes "08".
                string1 = 0 + string1;
            }
            String string2 = number2 + "";
            if (number2 == 0) {
                string2 = "00";
            }
            getView().timeSelected(position11, position21, string1 + ":" + string2);
        });
        PickerDialog.Builder dialogBuilder = new PickerDialog.Builder<>(context, picker);
        // Touching outside the dialog or pressing back does not dismiss it.
        dialogBuilder.setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPadding(15, 10)
                .setBottomMargin(30);
        PickerDialog builder = dialogBuilder.build();
        builder.show();
    }

    public void publish(ReqMessage message) {
        addSubscribe(mModel.publish(message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(new NextConsumer<PublishModule>() {
                    @Override
                    public void success(PublishModule module, String msg) {
                        getView().confirmOrder(module, msg);
                    }

                    @Override
                    public void fail(String msg) {
                        getView().showFailTips(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        getView().showFailTips(msg);
                    }
                }));
    }
}
