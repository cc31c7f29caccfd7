/*
 * Runs a form screen for publishing a work order and sends it to the server. Radio groups, date
 * and time pickers and single-choice dialogs fill the form's views. Choosing a work type or
 * platform option refills the salary field. The publish button calls request(1), which reads the
 * displayed text, maps labels to codes, stores them in the shared param object and posts it
 * through clientPresenter. onNetworkSuccess adds the display labels to that same param object and
 * opens PublishConfirmActivity, so it relies on request having run first.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.model.BeePostion;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.DatePickerDialog;
import com.quavalio.b.ui.dialog.SingleChooseDialog;
import com.quavalio.b.ui.dialog.TimePickerDialog;
import com.quavalio.b.util.StringUtil;

import java.util.Arrays;
import java.util.Date;

import javax.inject.Inject;

public class PublishActivity extends BaseActivity implements MvpView {


    @BindView(R.id.publish)
    Button publish;
    @BindView(R.id.platform_auth)
    RadioButton platformAuth;
    @BindView(R.id.platform_unauth)
    RadioButton platformUnauth;
    @BindView(R.id.platform_type)
    RadioGroup platformType;
    @BindView(R.id.long_order)
    RadioButton longOrder;
    @BindView(R.id.short_order)
    RadioButton shortOrder;
    @BindView(R.id.order_type)
    RadioGroup orderType;
    @BindView(R.id.service_date_start)
    TextView serviceDateStart;
    @BindView(R.id.service_date_end)
    TextView serviceDateEnd;

    @BindView(R.id.service_date)
    TextView serviceDate;

    @BindView(R.id.service_starttime)
    TextView serviceStarttime;
    @BindView(R.id.service_endtime)
    TextView serviceEndtime;
    @BindView(R.id.type_of_work)
    TextView typeOfWork;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.room_and_board)
    TextView roomAndBoard;
    @BindView(R.id.number_of_people)
    EditText numberOfPeople;
    @BindView(R.id.age_start)
    EditText ageStart;
    @BindView(R.id.age_end)
    EditText ageEnd;
    @BindView(R.id.salary)
    EditText salary;
    @BindView(R.id.work_claim)
    TextView workClaim;
    @BindView(R.id.master_service_date)
    RelativeLayout masterServiceDate;
    @BindView(R.id.master_service_date_start)
    RelativeLayout masterServiceDateStart;
    @BindView(R.id.master_service_date_end)
    RelativeLayout masterServiceDateEnd;
    @BindView(R.id.salary_prompt)
    TextView salaryPrompt;
    @Inject
    ClientPresenter clientPresenter;
    /**
     * Rebuilt on every request call and extended later in onNetworkSuccess, so the confirm screen
     * gets the fields of the most recent request.
     */
    private JSONObject param;
    /**
     * Captured once when the activity is created and passed as the minimum date of the single-day
     * picker, so that picker's limit does not advance while the screen stays open.
     */
    private Date mDate = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish);
        super.onCreate(savedInstanceState);
        // Fills clientPresenter, which stays null until this runs; request needs it to post the
        // order.
        DaggerUserComponent.builder()
                .userModule(new UserModule(this))
                .build().inject(this);
        setTitle("发单");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The count and age fields each clear themselves when their whole text is exactly "0".
        // Typing 0 into an empty field therefore leaves it empty, while "10" is kept because the
        // full text is "10".
        numberOfPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ("0".equals(charSequence.toString())) {
                    // Setting "" fires this watcher again with text that is not "0", so the
                    // clearing does not loop.
                    numberOfPeople.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ageStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ("0".equals(charSequence.toString())) {
                    ageStart.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ageEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ("0".equals(charSequence.toString())) {
                    ageEnd.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Short orders show one date row, and long orders show the start and end rows instead.
        // Hidden rows keep their text, and request sends any non-blank date field whatever its
        // visibility.
        orderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.short_order) {
                    masterServiceDateStart.setVisibility(View.GONE);
                    masterServiceDateEnd.setVisibility(View.GONE);
                    masterServiceDate.setVisibility(View.VISIBLE);
                } else if (i == R.id.long_order) {
                    masterServiceDate.setVisibility(View.GONE);
                    masterServiceDateStart.setVisibility(View.VISIBLE);
                    masterServiceDateEnd.setVisibility(View.VISIBLE);
                }
            }
        });
        // Authenticated and unauthenticated platform options use different salary values, so any
        // change refills the salary field.
        platformType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                recountSalary();
            }
        });
    }

    /**
     * Matched to dutyArr by index: request sends dutyidArr[i] for the name at dutyArr[i]. Both
     * arrays must keep the same order and length.
     */
    final String[] dutyidArr =
            {"00accdb9aaa14b6da97e49d82d253e03"
                    , "019911b76de241329212fb64cf419021"
                    , "039960aa5c4f49bdb6a9e458ac36995f"
                    , "04d24aa4563549868a6f5d16abf01b6f"
                    , "06475a3f184d4c71994ae0a7bd4f9c9f"
                    , "07d7058a4fca4980a0e5c310214d9082"};
    final String[] dutyArr =
            {"服务员", "传菜员", "迎宾", "派单员", "活动人偶", "洗碗工"};

    /**
     * Handlers are bound by literal resource ids, while the switch dispatches on R.id names. A
     * clicked id with no matching case does nothing.
     */
    @OnClick({2131231148, 2131231152, 2131231151, 2131231241, 2131231120, 2131231036, 2131230760, 2131230759,
            2131231154, 2131231088, 2131231150, 2131231149})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_date_start:
                DatePickerDialog.getInstance(context)
                        .showDate()
                        .setOnPositiveClick(new DatePickerDialog.OnPostiveListener() {
                            @Override
                            public void callBack(int year, int month, int day) {
                                // The picker's year, month and day are joined with dashes and not
                                // zero-padded, so single-digit months and days appear as one
                                // digit.
                                serviceDateStart.setText(year + "-" + month + "-" + day);
                            }
                        })
                        .showDate()
                        .show();
                break;
            case R.id.service_date_end:
                DatePickerDialog.getInstance(context)
                        .showDate()
                        .setOnPositiveClick(new DatePickerDialog.OnPostiveListener() {
                            @Override
                            public void callBack(int year, int month, int day) {
                                serviceDateEnd.setText(year + "-" + month + "-" + day);
                            }
                        })
                        .showDate()
                        .show();
                break;
            case R.id.service_date:
                DatePickerDialog.getInstance(context)
                        .showDate()
                        .setOnPositiveClick(new DatePickerDialog.OnPostiveListener() {
                            @Override
                            public void callBack(int year, int month, int day) {
                                serviceDate.setText(year + "-" + month + "-" + day);
                            }
                        })
                        .setMinDate(mDate.getTime())
                        .show();
                break;
            case R.id.service_starttime:
                TimePickerDialog.getInstance(context)
                        .setOnPositiveClick(new TimePickerDialog.OnPostiveListener() {
                            @Override
                            public void callBack(int hour, int mimute) {
                                // Minutes are zero-padded and hours are not, so hour 9 and minute
                                // 5 show as "9:05".
                                serviceStarttime.setText(hour + ":" + (mimute < 10 ? "0" + mimute : mimute));
                            }
                        })
                        .setDefaltTime(10, 0)
                        .show();
                break;
            case R.id.service_endtime:
                TimePickerDialog.getInstance(context)
                        .setOnPositiveClick(new TimePickerDialog.OnPostiveListener() {
                            @Override
                            public void callBack(int hour, int mimute) {
                                serviceEndtime.setText(hour + ":" + (mimute < 10 ? "0" + mimute : mimute));
                            }
                        })
                        .setDefaltTime(22, 0)
                        .show();
                break;
            case R.id.type_of_work:
                // Preselects the item whose label equals the current text. An empty or unknown
                // text gives index 0, so the first item is preselected.
                SingleChooseDialog.getInstance(context, Arrays.asList(dutyArr), getCheckedId(dutyArr, typeOfWork.getText().toString()))
                        .setOnPositiveClick(new SingleChooseDialog.OnPostiveListener() {
                            @Override
                            public void callBack(String msg) {
                                typeOfWork.setText(msg);
                                // A new work type has its own salary, so the salary field is
                                // refilled right after the choice.
                                recountSalary();
                            }
                        })
                        .setTitle("请选择工作岗位")
                        .show();
                break;
            case R.id.sex:
                final String[] sexitems = {"男", "女", "不限"};

                SingleChooseDialog.getInstance(context, Arrays.asList(sexitems), getCheckedId(sexitems, sex.getText().toString()))
                        .setOnPositiveClick(new SingleChooseDialog.OnPostiveListener() {
                            @Override
                            public void callBack(String msg) {
                                sex.setText(msg);
                            }
                        })
                        .setTitle("请选择性别要求")
                        .show();
                break;
            case R.id.room_and_board:
                final String[] roomAndBoarditems = {"不提供", "包食", "包宿", "包食宿"};

                SingleChooseDialog.getInstance(context, Arrays.asList(roomAndBoarditems), getCheckedId(roomAndBoarditems, roomAndBoard.getText().toString()))
                        .setOnPositiveClick(new SingleChooseDialog.OnPostiveListener() {
                            @Override
                            public void callBack(String msg) {
                                roomAndBoard.setText(msg);
                            }
                        })
                        .setTitle("请选择是否包食宿")
                        .show();
                break;
            case R.id.publish:
                // The form is posted directly, with no checks on blank fields.
                request(1);
                break;
        }
    }

    /**
     * Scans the whole array and returns the index of the last element equal to str, or 0 when
     * nothing matches. For example, for the six duty names, str "" returns 0, so an empty work
     * type maps to the first name and its id.
     */
    public int getCheckedId(String[] arr, String str) {
        int j = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(str)) {
                j = i;
            }
        }
        return j;
    }


    @Override
    protected void request(int methodIndex) {
        RequestInfo requestInfo = RequestInfo.getInstance();
        // A fresh object is made before the base request runs, so fields from an earlier publish
        // are never carried over.
        param = new JSONObject();
        super.request(methodIndex);
        switch (methodIndex) {
            case 1:
                // Both values stay empty when the displayed label matches no case, for example
                // when the user never chose one, so the server receives "".
                String sexStr = "", isPackLodgingStr = "";
                switch (sex.getText().toString()) {
                    case "男":
                        sexStr = "MALE";
                        break;
                    case "女":
                        sexStr = "FEMALE";
                        break;
                    case "不限":
                        sexStr = "UNLIMIT";
                        break;
                }
                // The codes "0" to "3" follow the order of roomAndBoarditems in the dialog: none,
                // meals, lodging, both.
                switch (roomAndBoard.getText().toString()) {
                    case "不提供":
                        isPackLodgingStr = "0";
                        break;
                    case "包食":
                        isPackLodgingStr = "1";
                        break;
                    case "包宿":
                        isPackLodgingStr = "2";
                        break;
                    case "包食宿":
                        isPackLodgingStr = "3";
                        break;
                }
                // Only longOrder decides the value. If the long button is checked the value is
                // "SHORT"; otherwise, including when neither button is checked, it is "TIMELY".
                param.put("orderType", longOrder.isChecked() ? "SHORT" : "TIMELY");
                // The three date keys are added only when non-blank. All the keys below are always
                // sent, even when their text is empty.
                if (StringUtil.isNotBlank(serviceDateStart.getText().toString())) {
                    param.put("serviceStartDate", serviceDateStart.getText().toString());
                }
                if (StringUtil.isNotBlank(serviceDateEnd.getText().toString())) {
                    param.put("serviceEndDate", serviceDateEnd.getText().toString());
                }
                if (StringUtil.isNotBlank(serviceDate.getText().toString())) {
                    param.put("serviceDate", serviceDate.getText().toString());
                }
                param.put("workStartTime", serviceStarttime.getText().toString());
                param.put("workEndTime", serviceEndtime.getText().toString());
                // The id is looked up through the shared index of dutyArr and dutyidArr, using
                // getCheckedId's fallback of 0 when the name is not found.
                param.put("workTypeId", dutyidArr[getCheckedId(dutyArr, typeOfWork.getText().toString())]);
                param.put("workTypeName", typeOfWork.getText().toString());
                param.put("isPackLodging", isPackLodgingStr);
                param.put("peopleCounts", numberOfPeople.getText().toString());
                param.put("ageRangeFrom", ageStart.getText().toString());
                param.put("ageRangeTo", ageEnd.getText().toString());
                param.put("gender", sexStr);
                // "1" only when the authenticated button is checked; unauthenticated or no choice
                // both send "0".
                param.put("isBeeCert", platformAuth.isChecked() ? "1" : "0");
                param.put("hourlyServiceSalary", salary.getText().toString());
                param.put("workClaim", workClaim.getText().toString());
                requestInfo.setReqBody(param);
                // The reply is handled in onNetworkSuccess, which reads param again.
                clientPresenter.post("/api/billing/billOrder", requestInfo);
                break;
        }
    }

    /**
     * Does nothing while no work type is chosen. Otherwise it looks up the position by its
     * displayed name in BeePostion.alls and picks the authenticated or regular salary from the
     * platform radio. The result overwrites whatever the user typed in the salary field.
     */
    private void recountSalary() {
        if (StringUtil.isNotBlank(typeOfWork.getText().toString())) {
            BeePostion beePostion = BeePostion.alls.get(typeOfWork.getText().toString());
            String salaryStr = platformAuth.isChecked() ? beePostion.getAuthSalary() : beePostion.getSalary();
            salary.setText(salaryStr);
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        // The display labels are stored next to the codes sent to the server, so the next screen
        // has both. For example, gender holds "FEMALE" and genderStr holds the chosen label.
        param.put("workTypeNameStr", typeOfWork.getText().toString());
        param.put("genderStr", sex.getText().toString());
        param.put("isPackLodgingStr", roomAndBoard.getText().toString());
        JSONObject response = responseInfo.getData();
        Intent intent = new Intent(context, PublishConfirmActivity.class);
        // The JSON objects are passed under the extra keys "json" and "response";
        // PublishConfirmActivity must read these same keys.
        intent.putExtra("json", param);
        intent.putExtra("response", response);
        startActivity(intent);
    }
}
