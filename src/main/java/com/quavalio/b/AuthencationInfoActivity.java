/*
 * Drives a restaurant's store-certification form: name, business hours, category, city, area and
 * street address, plus up to four photos. On creation it asks the server for the list of open
 * cities. That response is cached in shared preferences under city_name and parsed into the city
 * picker's data. Submitting validates the form, then uploads the facade photo from slot 0 and
 * in-store photos from slots 1 to 3, one request each. Each upload response records its returned
 * path and bumps uploadImgCount; once that count equals calcuCount(photos), the certification
 * request is posted with the collected paths. A successful certification stores progress flags and
 * opens the licence screen, while any network error resets the upload state so the user can submit
 * again.
 */
package com.quavalio.b;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.model.PhotoType;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BasePhotoActivity;
import com.quavalio.b.ui.dialog.LoadingDialog;
import com.quavalio.b.ui.dialog.PickPhotoDialog;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.ui.dialog.SingleChooseDialog;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.util.ImageUtil;
import com.quavalio.b.util.JsonUtil;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.map.activity.ChooseAddressActivity;
import com.quavalio.b.version.ui.map.module.PositionItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 门店认证
 */
@Route(path = "/app/authenticationInfo")
public class AuthencationInfoActivity extends BasePhotoActivity implements MvpView {
    @BindView(R.id.publish)
    Button publish;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.business_time_start)
    TextView businessTimeStart;
    @BindView(R.id.business_time_end)
    TextView businessTimeEnd;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.photo)
    RoundedImageView photo;
    @BindView(R.id.photo2)
    RoundedImageView photo2;
    @BindView(R.id.photo3)
    RoundedImageView photo3;
    @BindView(R.id.photo4)
    RoundedImageView photo4;
    @BindView(R.id.master_photo)
    FrameLayout masterPhoto;
    @BindView(R.id.master_photo2)
    FrameLayout masterPhoto2;
    @BindView(R.id.master_photo3)
    FrameLayout masterPhoto3;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    /**
     * Filled by the Dagger injection in onCreate. Every server call here goes through its
     * postData, and onNetworkSuccess tells the replies apart by request path.
     */
    @Inject
    ClientPresenter clientPresenter;
    /**
     * Relative path returned by the facade upload, later sent as facadePath in the certification
     * request.
     */
    private String facadeUrl;
    /**
     * 城市数据集合
     */
    private JSONArray cityList = new JSONArray();
    /**
     * Parallel to idArr: the category at index i is sent as the id at the same index, so both
     * arrays must keep the same length and order. For example, the fourth category maps to "4".
     */
    final String[] typeArr = {"中餐", "快餐", "小吃", "火锅", "烧烤", "海鲜", "自助餐", "西餐","日本料理","韩国料理","咖啡厅","茶餐厅","饮品店","下午茶","面包甜品"};
    final String[] idArr = {"1", "2", "3", "4", "5", "6", "7", "8", "9","10","11","12","13","14","15"};

    /**
     * 城市名称集合
     */
    private String[] cityArr = null;

    /**
     * The cityList entry whose name equals the chosen city, looked up in the city dialog callback.
     */
    private JSONObject mCheckCityObj;

    /**
     * Both codes come from the chosen map position and are blanked whenever a different city is
     * picked.
     */
    private String cityCode = null;
    private String adCode = null;
    /**
     * Coordinate pair sent as gaodeCoord. The two parts of the position's text form are swapped,
     * and it falls back to "0,0" when that text is blank or does not split into exactly two parts.
     */
    private String latLon = null;
    /**
     * Local file paths for the four photo slots. Slot 0 is the facade and slots 1 to 3 are
     * in-store. Gaps can appear when the preview screen returns a list with empty entries.
     */
    private String[] photos = new String[4];
    /**
     * Counts finished upload responses plus skipped empty slots. It is reset to 0 in
     * onNetworkError.
     */
    private int uploadImgCount = 0;
    /**
     * In-store upload paths, written in the order responses arrive, each into the slot after the
     * last filled one.
     */
    private String[] instoreUrl = new String[3]; // 店内照上传后的路径数组

    /**
     * Hour and minute of the chosen start time, used to check the end time. They stay 0 until a
     * start time is picked through the picker.
     */
    private int mBussTimeStarHours = 0;
    private int mBussTimeStarMinus = 0;
    /**
     * Set by the click handler before showTimePicker; it selects both the picker's default row and
     * which field the pick updates.
     */
    private int typeTime;   //营业时间类型        0营业开始时间   1营业结束时间      2营业开始时间
    /**
     * Only used for the delayed photo refresh in takeSuccess; its handleMessage adds nothing
     * beyond the base behaviour.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // this content view in place.
        setContentView(R.layout.activity_authencation_info);
        super.onCreate(savedInstanceState);
        // Registration lets selectedAddressEvent receive address events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // 注入项目依赖组件
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        // 获取开通城市列表（城市选择框读取 city_name）
        RequestInfo cityRequest = RequestInfo.getInstance();
        cityRequest.setReqBody(new JSONObject());
        // The reply is handled in onNetworkSuccess, which caches it and rebuilds the city names.
        clientPresenter.postData("/api/busicity/findCityList", cityRequest);
        setTitle("餐厅认证");
        // Skipping certification goes straight to the main screen and finishes this one, so back
        // does not return here.
        addActionButton("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity_.class);
                finish();
            }
        });
        setLeftGone();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // 获取城市信息
        String cityName = SharedPreferencesUtil.getInstance().getString("city_name");
        if (StringUtil.isNotBlank(cityName)) {
            JSONObject obj = JSONObject.parseObject(cityName);
            cityList = obj.getJSONArray("cityInfoVOList");
            // Names in the same order as cityList, so an index from getCheckedId refers to the
            // same city in both.
            cityArr = JsonUtil.castToList(cityList, "name");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        /**
         * 详细地址编辑框监听事件
         */
        address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a street address before an area is chosen is undone at once with a
                // prompt. Setting the field to an empty string, as the city callback does, passes
                // without a prompt because the new text is blank.
                if (StringUtil.isBlank(area.getText().toString()) && StringUtil.isNotBlank(s.toString())) {
                    s.clear();
                    PromptDialog.getInstance(context, "请先选择所在区域").show();
                }
            }
        });
        // Any non-blank value stored under shop_auth_fail_first shows the failure message;
        // otherwise it is hidden.
        if (StringUtil.isNotBlank(SharedPreferencesUtil.getInstance().getString("shop_auth_fail_first"))) {
            errorMsg.setVisibility(View.VISIBLE);
        } else {
            errorMsg.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks fields in a fixed order and reports only the first failure. The facade photo in slot
     * 0 and the first in-store slot are both required. On success it starts the photo uploads; the
     * certification request itself is only posted after every upload response has come back.
     */
    @Override
    protected void validateForm() {
        super.validateForm();
        String validateMsg = "";

        if (StringUtil.isBlank(name.getText().toString())) {
            validateMsg = "餐厅名称不能为空";
        } else if (StringUtil.isBlank(businessTimeStart.getText().toString())) {
            validateMsg = "营业开始时间不能为空";
        } else if (StringUtil.isBlank(businessTimeEnd.getText().toString())) {
            validateMsg = "营业结束时间不能为空";
        } else if (StringUtil.isBlank(type.getText().toString())) {
            validateMsg = "餐厅类别不能为空";
        } else if (StringUtil.isBlank(area.getText().toString())) {
            validateMsg = "所在地址不能为空";
        } else if (StringUtil.isBlank(address.getText().toString())) {
            validateMsg = "详细地址不能为空";
        } else if (StringUtil.isBlank(photos[0])) {
            validateMsg = "门脸照不能为空";
        } else if (StringUtil.isBlank(photos[1])) {
            validateMsg = "店内照不能为空";
        }
        if (!StringUtil.isBlank(validateMsg)) {
            validateFail(validateMsg);
        } else {
            showLoading();
            // Clears any in-store paths from an earlier attempt, since responses append after the
            // last filled slot of this array.
            instoreUrl = new String[3];
            request(2);
        }
    }

    /**
     * Id 2 uploads the photos and id 1 posts the certification. Id 1 is reached from
     * onNetworkSuccess once the last upload completes.
     */
    @Override
    protected void request(int id) {
        super.request(id);
        RequestInfo requestInfo = RequestInfo.getInstance();
        JSONObject reqBody = new JSONObject();
        switch (id) {
//            门店认证
            case 1:
                //餐厅类型系统标签
                JSONArray systemLabelIdList = new JSONArray();
                systemLabelIdList.clear();
                // The tag holds the category id set in the category dialog. validateForm requires
                // the category text, which is only ever set together with this tag.
                systemLabelIdList.add(this.type.getTag().toString());

                //店内照
                JSONArray instoreUrlList = new JSONArray();
                // Copies the filled in-store paths in order, up to the last filled slot. For
                // example, two responses fill slots 0 and 1, so calcuCount is 2 and both paths are
                // added.
                int num = 0;
                if (calcuCount(instoreUrl) > num) {
                    instoreUrlList.add(0, instoreUrl[num]);
                    num += 1;
                }
                if (calcuCount(instoreUrl) > num) {
                    instoreUrlList.add(1, instoreUrl[num]);
                    num += 1;
                }
                if (calcuCount(instoreUrl) > num) {
                    instoreUrlList.add(2, instoreUrl[num]);
                }
                reqBody.put("merchantName", name.getText().toString());
                reqBody.put("startBuzzHours", businessTimeStart.getText().toString());
                reqBody.put("endBuzzHours", businessTimeEnd.getText().toString());
                reqBody.put("buzzAddress", address.getText().toString());
                // Holds the swapped coordinate pair, or "0,0" when the position gave none.
                reqBody.put("gaodeCoord", latLon);
                reqBody.put("systemLabelIdList", systemLabelIdList);
                reqBody.put("facadePath", facadeUrl);
                reqBody.put("inStorePhotoPathList", instoreUrlList);
                requestInfo.setReqBody(reqBody);
                clientPresenter.postData("/api/merchantinfo/initMerchantInfo", requestInfo);
                break;
//            图片上传
            case 2:
                // The facade upload is issued first; in-store uploads follow in slot order, but
                // responses may return in any order.
                LoadingDialog.getInstance(context).show();
                if (calcuCount(photos) > 0) {
                    uploadImg(requestInfo, photos[0], PhotoType.FACADE.getType());
                } else {
                    PromptDialog.getInstance(context, "请选择商家图片").show();
                }
                // Slot 0 is always uploaded as the facade photo. Filled slots 1 to 3 are uploaded as
                // in-store photos up to the last filled position; an empty slot before it is counted
                // as done without an upload.
                for (int k = 1; k < photos.length; k++) {
                    // For example, photos filled at slots 0, 1 and 3 give calcuCount 4. Slots 0, 1
                    // and 3 are uploaded, while slot 2 is counted directly, so three responses
                    // plus one skip reach 4.
                    if (calcuCount(photos) > k && StringUtil.isNotBlank(photos[k])) {
                        uploadImg(requestInfo, photos[k], PhotoType.INSTORE.getType());
                    } else if (calcuCount(photos) > k) {
                        uploadImgCount += 1;
                    }
                }
                break;
        }
    }


    /**
     * 上传图片
     */
    private void uploadImg(RequestInfo requestInfo, String imgPath, String imgType) {
        // The file is sent inline as Base64 together with its suffix. The same requestInfo is
        // reused for every upload in the loop, with its body replaced before each post.
        JSONObject body = new JSONObject();
        String imgFomat = ImageUtil.getImageSuffix(imgPath);//获取文件格式
        body.put("imgType", imgType);
        body.put("imgFormat", imgFomat);
        body.put("base64Code", ImageUtil.getImgBase64(imgPath));
        requestInfo.setReqBody(body);
        clientPresenter.postData("/api/common/uploadImg", requestInfo);
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        JSONObject object = responseInfo.getData();
        switch (responseInfo.getUrl()) {
            // 图片上传
            case "/api/common/uploadImg":
                // The response echoes imgType, which is how a facade reply is told apart from an
                // in-store one.
                if (PhotoType.FACADE.getType().equals(object.getString("imgType"))) {//门脸照
                    facadeUrl = responseInfo.getData().getString("relativelyPath");
                    // The absolute facade path is cached for use outside this screen, while the
                    // relative path goes into the certification request.
                    SharedPreferencesUtil.getInstance().putString("facade_path", responseInfo.getData().getString("absolutePath"));
                } else if (PhotoType.INSTORE.getType().equals(object.getString("imgType"))) {//店内照
                    // Writes at the slot after the last filled one, so arrival order decides the
                    // order of the in-store list.
                    instoreUrl[calcuCount(instoreUrl)] = object.getString("relativelyPath");
                }
                uploadImgCount += 1;
                // Completion is reached when responses plus skipped empty slots equal the last
                // filled photo position; an upload that never answers leaves the form waiting.
                if (calcuCount(photos) == uploadImgCount)
                    request(1);
                break;
            // 开通城市列表
            case "/api/busicity/findCityList":
                // The whole data object is cached, and initDatas then re-reads it to rebuild
                // cityList and cityArr.
                SharedPreferencesUtil.getInstance().putString("city_name", object.toJSONString());
                initDatas();
                break;
            // 门店认证
            case "/api/merchantinfo/initMerchantInfo":
                // Records that the flow has moved to the next step and keeps the restaurant name
                // before opening the licence screen.
                SharedPreferencesUtil.getInstance().putString("node_status", "SECOND");
                SharedPreferencesUtil.getInstance().putString("name", name.getText().toString());
                LoadingDialog.getInstance(context).dismiss();
                startActivity(AuthencationLicenceActivity.class);
                finish();
                break;
        }
    }

    /**
     * 获取选中项在数组中的下标（取最后一个匹配项，未匹配时为0）
     */
    public int getCheckedId(String[] arr, String checkedName) {
        // Because id starts at 0, a name not found in the array, such as an empty field,
        // preselects the first entry.
        int id = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(checkedName)) {
                id = i;
            }
        }
        return id;
    }

    /**
     * Shows an hour and minute wheel and writes the pick into the start or end field depending on
     * typeTime, refusing picks that would put the end at or before the start.
     */
    private void showTimePicker() {
        final ArrayList<String> hours = new ArrayList<>();
        hours.add("00");
        hours.add("01");
        hours.add("02");
        hours.add("03");
        hours.add("04");
        hours.add("05");
        hours.add("06");
        hours.add("07");
        hours.add("08");
        hours.add("09");
        hours.add("10");
        hours.add("11");
        hours.add("12");
        hours.add("13");
        hours.add("14");
        hours.add("15");
        hours.add("16");
        hours.add("17");
        hours.add("18");
        hours.add("19");
        hours.add("20");
        hours.add("21");
        hours.add("22");
        hours.add("23");

        // Only quarter-hour minutes can be picked, so all stored times end in 00, 15, 30 or 45.
        final ArrayList<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("15");
        minutes.add("30");
        minutes.add("45");


        // 设置时间选择器面板，并进行相关设置
        final DoublePicker picker = new DoublePicker(AuthencationInfoActivity.this, hours, minutes);
        picker.setCanceledOnTouchOutside(true);
        picker.setTopLineVisible(false);
        picker.setTextSizeAutoFit(false);
        // Row indexes match the hour strings, so the start picker opens at 11:00 and the end
        // picker at 22:00.
        if (typeTime == 0) {
            picker.setSelectedIndex(11, 0);
        } else {
            picker.setSelectedIndex(22, 0);
        }
        picker.setTextPadding(30);
        picker.setLineSpaceMultiplier(2.5f);
        picker.setCancelText("取消");
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(Color.BLACK);
        picker.setSubmitText("确定");
        picker.setSubmitTextSize(16);
        picker.setSubmitTextColor(Color.parseColor("#00b734"));
        picker.setTextSize(20);
        picker.setLabelTextColor(Color.BLACK);
        picker.setFirstLabel("", null);
        picker.setSecondLabel(":", "");
        picker.setUseWeight(false);
        picker.setContentPadding(15, 10);
        picker.setTextColor(Color.parseColor("#00b734"));
        picker.setDividerConfig(new WheelView.DividerConfig()
                .setThick(3.0f)
                .setColor(Color.parseColor("#00b734"))
        );
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPicked(int selectedHour, int selectedMinute) {
                String hour = hours.get(selectedHour);
                String minute = minutes.get(selectedMinute);
                // Both lists hold zero-padded numbers, so they parse cleanly; for example "09"
                // becomes 9.
                int hours = Integer.valueOf(hour);
                int minus = Integer.valueOf(minute);
                if (typeTime == 0 || typeTime == 2) {
                    // A start at or after an end already chosen is refused the same way.
                    String end = businessTimeEnd.getText().toString();
                    // Both sides are zero-padded "HH:mm", so text order matches time order. For
                    // example, "09:30" sorts before "10:00", while "22:00" against an end of
                    // "22:00" returns 0 and is refused.
                    if (StringUtil.isNotBlank(end) && (hour + ":" + minute).compareTo(end) >= 0) {
                        PromptDialog.getInstance(context, "营业结束时间应晚于营业开始时间").show();
                        return;
                    }
                    mBussTimeStarHours = hours;
                    mBussTimeStarMinus = minus;
                    businessTimeStart.setText(hour + ":" + minute);
                } else {
                    // Compares against the stored start numbers. For example, with a start of
                    // 11:30, an end of 11:30 or 11:15 is refused and 11:45 is accepted.
                    if (mBussTimeStarHours > hours || mBussTimeStarHours == hours && mBussTimeStarMinus >= minus) {
                        PromptDialog.getInstance(context, "营业结束时间应晚于营业开始时间").show();
                    } else {
                        businessTimeEnd.setText(hour + ":" + minute);
                    }
                }
            }
        });
        picker.show();
        // The buttons are styled after show, once the picker has created them.
        picker.getCancelButton().getPaint().setFakeBoldText(true);
        picker.getSubmitButton().getPaint().setFakeBoldText(true);
    }


    @OnClick({R.id.business_time_start, R.id.business_time_end, R.id.type, R.id.area, R.id.master_photo, R.id.master_photo2, R.id.master_photo3, R.id.master_photo4, R.id.publish, R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish:
                validateForm();
                break;
            case R.id.business_time_start:// 营业开始时间
                typeTime = 0;
                showTimePicker();
                break;
            case R.id.business_time_end://营业结束时间
                // An end time can only be picked after a start time exists, so the end check
                // always has a start to compare against.
                if (StringUtil.isNotBlank(businessTimeStart.getText().toString())) {
                    typeTime = 1;
                    showTimePicker();
                } else {
                    PromptDialog.getInstance(context, "请先选择营业开始时间").show();
                }
                break;
            case R.id.city:
                // Until a city list has been parsed, tapping the city field does nothing.
                if (cityArr == null) {
                    break;
                }
                SingleChooseDialog.getInstance(context, Arrays.asList(cityArr), getCheckedId(cityArr, city.getText().toString())).setOnPositiveClick(new SingleChooseDialog.OnPostiveListener() {

                    @Override
                    public void callBack(String item) {
                        // Changing to a different city clears area, street address and the
                        // location codes. The area is cleared first, so the address watcher sees
                        // an empty field and stays silent.
                        if (!city.getText().toString().equals(item)) {
                            cityCode = "";
                            adCode = "";
                            latLon = "";
                            area.setText("");
                            address.setText("");
                        }
                        city.setText(item);
                        mCheckCityObj = JsonUtil.getObjByValue(cityList, "name", item);
                    }
                }).setTitle("请选择餐厅所在城市").show();
                break;
            case R.id.area:
                startActivityForResult(new Intent(context, ChooseAddressActivity.class), 2);
                break;
            case R.id.type:
                SingleChooseDialog.getInstance(context, Arrays.asList(typeArr), getCheckedId(typeArr, type.getText().toString())).setOnPositiveClick(new SingleChooseDialog.OnPostiveListener() {

                    @Override
                    public void callBack(String item) {
                        AuthencationInfoActivity.this.type.setText(item);
                        // The id is found by the chosen text's index in typeArr, so a duplicate
                        // name would resolve to its last occurrence.
                        AuthencationInfoActivity.this.type.setTag(idArr[getCheckedId(typeArr, item)]);    // 为控件tag 赋值
                    }
                }).setTitle("请选择餐厅类别").show();
                break;
            case R.id.master_photo:
                seePhotoInfo(0);
                break;
            case R.id.master_photo2:
                seePhotoInfo(1);
                break;
            case R.id.master_photo3:
                seePhotoInfo(2);
                break;
            case R.id.master_photo4:
                seePhotoInfo(3);
                break;
        }
    }

    /**
     * A filled slot opens the full-screen viewer on that slot, and its result replaces the photos
     * in onActivityResult request 1. An empty slot opens the photo picker instead.
     */
    private void seePhotoInfo(int whichPhoto) {
        if (!StringUtil.isBlank(photos[whichPhoto])) {
            // 跳转到图片详情
            Intent intent = new Intent(context, PhotoInfoActivity.class);
            ArrayList<String> rDatas = new ArrayList<String>();
            // All four slots are passed, empty ones included, so the pager index lines up with the
            // slot number.
            Collections.addAll(rDatas, photos);

            intent.putExtra("pagerIndex", whichPhoto);
            intent.putStringArrayListExtra("images", rDatas);
            startActivityForResult(intent, 1);
        } else {
            // The album limit equals the free slots after the last filled one, the same positions
            // takeSuccess writes into. For example, with slots 0 and 1 filled, up to 2 photos may
            // be picked.
            int temp = 4 - calcuCount(photos);
            if (temp > 0) {
                PickPhotoDialog.getInstance().setMaxAlbumSize(temp).setTakePhoto(getTakePhoto()).show();
            }
        }
    }

    /**
     * 接收地址选择数据
     */
    @Subscriber(tag = "event_address_selected")
    public void selectedAddressEvent(PositionItem item) {
        // Delivered through the event bus with the same tag; it fills the fields in the same way
        // as onActivityResult request 2, but takes the street text from the POI name.
        if (item == null) {
            return;
        }
        String address = "";
        if (StringUtil.isBlank(item.getAddressDetails())) {
            address = item.getProvinceName() + item.getCityName() + item.getDistrictName();
        } else {
            address = item.getAddressDetails();
        }
        // The area is set before the street text, so the address watcher sees a chosen area and
        // keeps the new text.
        area.setText(address);
        String poiName = item.getPoiName();

        if (StringUtil.isBlank(address)) {
            this.address.setEnabled(false);
        } else {
            this.address.setEnabled(true);
        }
        this.address.setText(poiName);
        this.address.setSelection(this.address.getText().length());
        adCode = item.getAdCode();
        cityCode = item.getCityCode();
        // For example, "30.5,120.1" becomes "120.1,30.5"; text without exactly one comma falls
        // back to "0,0".
        String mLatLon = item.getLatLonPoint().toString();
        if (StringUtil.isNotBlank(mLatLon)) {
            String[] split = mLatLon.split(",");
            if (split.length == 2) {
                latLon = split[1] + "," + split[0];
            } else {
                latLon = "0,0";
            }
        } else {
            latLon = "0,0";
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:// 添加图片
                // Only an OK result replaces the photos; a cancelled viewer leaves them as they
                // were.
                if (RESULT_OK == resultCode) {
                    List<String> photoPaths = data.getStringArrayListExtra("images");
                    // The slots are rebuilt from the returned list by position, and blank entries
                    // stay empty, so removing a photo in the viewer can leave a gap.
                    photos = new String[4];
                    for (int i = 0; i < photoPaths.size(); i++) {
                        String photoPath = photoPaths.get(i);
                        if (StringUtil.isNotBlank(photoPath)) {
                            photos[i] = photoPath;
                        }
                    }
                    setPhotos();
                }
                break;
            case 2:// 详细地址
                // No result code is checked here; any return that carries data is applied.
                if (null == data) {
                    return;
                }
                PositionItem positionItem = data.getParcelableExtra("position");
                String address = "";
                if (StringUtil.isBlank(positionItem.getAddressDetails())) {
                    address = positionItem.getProvinceName() + positionItem.getCityName() + positionItem.getDistrictName();
                } else {
                    address = positionItem.getAddressDetails();
                }
                area.setText(address);
                String poiName = positionItem.getAddress();

                if (StringUtil.isBlank(address)) {
                    this.address.setEnabled(false);
                } else {
                    this.address.setEnabled(true);
                }
                this.address.setText(poiName);
                this.address.setSelection(this.address.getText().length());
                adCode = positionItem.getAdCode();
                cityCode = positionItem.getCityCode();
                String mLatLon = positionItem.getLatLonPoint().toString();
                if (StringUtil.isNotBlank(mLatLon)) {
                    String[] split = mLatLon.split(",");
                    if (split.length == 2) {
                        latLon = split[1] + "," + split[0];
                    } else {
                        latLon = "0,0";
                    }
                } else {
                    latLon = "0,0";
                }
                break;
        }
    }

    /**
     * 计算数组中最后一个非空元素的位置（从1开始，全为空时为0）
     */
    private int calcuCount(String[] photos) {
        // Gives the 1-based position of the last non-blank entry, not the number of filled
        // entries. For example, slots 0 and 2 filled give 3, and all empty gives 0. The length
        // checks let the three-slot instoreUrl array use it too.
        int count = 0;
        if (photos.length > 3 && StringUtil.isNotBlank(photos[3])) {
            count = 4;
        } else if (photos.length > 2 && StringUtil.isNotBlank(photos[2])) {
            count = 3;
        } else if (photos.length > 1 && StringUtil.isNotBlank(photos[1])) {
            count = 2;
        } else if (photos.length > 0 && StringUtil.isNotBlank(photos[0])) {
            count = 1;
        }
        return count;
    }

    /**
     * 设置图片
     */
    private void setPhotos() {
        // Each slot shows its image or the add placeholder, so a cleared slot goes back to the
        // placeholder.
        if (StringUtil.isNotBlank(photos[0])) {
            GlideUtil.diskCacheStrategy(photos[0], context, photo);
        } else {
            photo.setImageResource(R.drawable.ic_photo_add);
        }
        if (StringUtil.isNotBlank(photos[1])) {
            GlideUtil.diskCacheStrategy(photos[1], context, photo2);
        } else {
            photo2.setImageResource(R.drawable.ic_photo_add);
        }
        if (StringUtil.isNotBlank(photos[2])) {
            GlideUtil.diskCacheStrategy(photos[2], context, photo3);
        } else {
            photo3.setImageResource(R.drawable.ic_photo_add);
        }
        if (StringUtil.isNotBlank(photos[3])) {
            GlideUtil.diskCacheStrategy(photos[3], context, photo4);
        } else {
            photo4.setImageResource(R.drawable.ic_photo_add);
        }
    }


    @Override
    public void onNetworkError(String errorMessage) {
        super.onNetworkError(errorMessage);
        // Resetting both upload trackers lets the next submit start cleanly; a path already
        // uploaded before the error is sent again on the next attempt.
        LoadingDialog.getInstance(context).dismiss();
        instoreUrl = new String[3];
        uploadImgCount = 0;
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // New photos go into the slots right after the last filled one. For example, with slot 0
        // filled and two photos picked, they land in slots 1 and 2. A blank compressed path leaves
        // its slot empty.
        int calcuCount = calcuCount(photos);
        ArrayList<TImage> rs = result.getImages();
        for (int i = 0; i < rs.size(); i++) {
            String compressPath = rs.get(i).getCompressPath();
            if (StringUtil.isNotBlank(compressPath)) {
                photos[calcuCount + i] = compressPath;
            }
        }
        // The slot images are refreshed one second later on mHandler, not at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setPhotos();
            }
        }, 1000);
    }
}
