/*
 * Shows an order's sign records as a day-by-day calendar for each worker, chosen from a horizontal
 * avatar list. onload posts the order id to the bee-list endpoint. Its response, handled in
 * onNetworkSuccess, fills the avatar list and the service period, builds the start and end
 * calendars, and selects the first worker through loadBeeSignList. That method records beeName and
 * posts for the worker's records. The second response files each record under a day key in signMap
 * for beeName, fills the summary and redraws the calendar. Tapping an avatar repeats the second
 * request; tapping a day cell shows that day's record and moves the red highlight.
 */
package com.quavalio.b;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.BeeInfoHeadIconAdapter;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.widget.HorizontalListView;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SignListActivity extends BaseActivity implements AdapterView.OnItemClickListener, MvpView {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.current_date)
    TextView currentDate;
    /**
     * Container for the calendar rows; it is looked up in onCreate rather than bound.
     */
    private LinearLayout master;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.serviceDate)
    TextView serviceDate;
    @BindView(R.id.signin_time)
    TextView signinTime;
    @BindView(R.id.signout_time)
    TextView signoutTime;

    @BindView(R.id.signin_time_real)
    TextView signinTimeReal;
    @BindView(R.id.signout_time_real)
    TextView signoutTimeReal;
    @BindView(R.id.late_time)
    TextView lateTime;


    /**
     * These four hold the cell currently highlighted red and the colours to restore when another
     * cell is picked.
     */
    private ImageView previousBg = null;
    private int previousBgColor = 0;
    private TextView previousDay;
    private int previousFontColor;
    /**
     * Cursor moved forward one day per drawn cell; clear rewinds it to the service start date.
     */
    private Calendar currentCalendar;
    private String mStartTime;
    private String mEndTime;
    private String mEndDate;
    private String mStartDate;
    private boolean mIsSigned;
    private String mOrderId;
    private Calendar startCalendar;
    private Calendar endCalendar;

    @BindView(R.id.horizontal_listview)
    HorizontalListView horizontalListview;

    private JSONArray mBeeList = new JSONArray();
    /**
     * The list position of the entry last marked checked.
     */
    private int mPreviousBeeId;
    private JSONArray mSignList = new JSONArray();

    /**
     * Avatar URLs in bee-list order, indexed by selectedPos.
     */
    private List<String> imgUrlList = new ArrayList<>();
    private BeeInfoHeadIconAdapter iconAdapter;
    private int selectedPos = 0;
    private SparseBooleanArray booleanArray = new SparseBooleanArray();
    /**
     * Maps the current worker's day keys to their records.
     */
    private Map<String,JSONObject> map = new HashMap<>();
    /**
     * Maps a nickname to that worker's day map.
     */
    private Map<String,Map<String,JSONObject>> signMap = new HashMap<>();
    /**
     * Set before each record request so that the response is filed under the worker it was
     * requested for.
     */
    private String beeName = "";

    @Inject
    ClientPresenter clientPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_list);
        // Injection comes before onload at the end of onCreate, which posts through
        // clientPresenter.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("签单记录");

        master = (LinearLayout) findViewById(R.id.ll_master);
        // Only an initial value; each record response resets it and drawCelendar sets it again.
        previousBgColor = getResources().getColor(R.color.sign_cell_lightblue);

        // Sends mOrderId, which initDatas reads from the intent.
        onload();
    }

    @Override
    protected void initViews() {
        super.initViews();

    }


    @Override
    protected void initDatas() {
        super.initDatas();
        mOrderId = getIntent().getStringExtra("order_id");


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH is zero-based, hence the +1; no part is zero-padded.
        currentDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));

    }

    @Override
    protected void onload() {
        super.onload();

        JSONObject body = new JSONObject();
        body.put("orderId", mOrderId);
        RequestInfo info = new RequestInfo();
        info.setReqBody(body);
        // The reply arrives in onNetworkSuccess under the same path string.
        clientPresenter.post("/api/todolist/signBillBeeList", info);

    }

    /**
     * Must run before drawCelendar: it starts the cursor at the service start date and drops the
     * old rows.
     */
    protected void clear() {
        currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(TimeUtil.toDate(mStartDate));
        master.removeAllViews();
    }

    private void drawCelendar() {

        LinearLayout ll_row = null;
        // 默认 一周 7天 //
        int numColumns = 7;
        // 计算一共有多少天 //
        int caculate = caculCountDays();
        int surplusDay = caculate % numColumns; // 天数对7取模
        // Computed here but not read by the drawing loop.
        int average = caculCountDays() / numColumns; // 总共有多少行

        // The bound is inclusive, so both the start and end dates get a cell: days 10 to 16 give
        // caculate 6 and 7 cells.
        for (int i = 0; i <= caculate; i++) {
            View convertView = LayoutInflater.from(this).inflate(R.layout.signinfo_calendar_cell, null);
            final TextView tx_day = (TextView) convertView.findViewById(R.id.days);
            final TextView tx_month = (TextView) convertView.findViewById(R.id.month);
            final ImageView bg_days = (ImageView) convertView.findViewById(R.id.bg_days);
            // A new row starts every 7 cells, counted from the start date rather than by weekday,
            // so cell 7 opens the second row.
            if ((i % 7) == 0) { // 每行7个单元格，满7个时新建一行//
                ll_row = new LinearLayout(SignListActivity.this);
                ll_row.setOrientation(LinearLayout.HORIZONTAL);
                master.addView(ll_row);
            }

            // 控制月份只有1号的时候显示，其他的设置为不可见 ，动态设置月份//
            if (currentCalendar.get(Calendar.DAY_OF_MONTH) == 1 || i == 0) {
                tx_month.setText(currentCalendar.get(Calendar.MONTH) + 1 + "月");
            } else {
                tx_month.setVisibility(View.INVISIBLE);
            }

            ll_row.addView(convertView);
            tx_day.setText("" + currentCalendar.get(Calendar.DAY_OF_MONTH));
            // Built in the same unpadded form as the keys made from useTime, so the lookups match.
            final String dayKey = currentCalendar.get(Calendar.YEAR) + "-" + (currentCalendar.get(Calendar.MONTH) + 1) + "-" + currentCalendar.get(Calendar.DAY_OF_MONTH);

            // 判断当前日期是否已签
            if (signMap.containsKey(beeName)) {
                // signMap is keyed by nickname, then by year, month and day without leading zeros,
                // for example "2024-3-5".
                mIsSigned = signMap.get(beeName).containsKey(dayKey);
            } else {
                mIsSigned = false;
            }

            JSONObject tempJSONObject;
            // When the worker has records but none for this day, get returns null, which is why
            // signInfo is null-checked below.
            if (signMap.size() == 0) {
                //没有签单
                tempJSONObject = new JSONObject();
            } else {
                //存在签单
                if (signMap.containsKey(beeName)) {
                    //当前用户有签单
                    if (signMap.get(beeName) == null || signMap.get(beeName).size() == 0) {
                        //是否有签单
                        tempJSONObject = new JSONObject();
                    } else {
                        tempJSONObject = signMap.get(beeName).get(dayKey);
                    }

                } else {
                    //当前用户无签单
                    tempJSONObject = new JSONObject();
                }
            }


            final JSONObject signInfo = tempJSONObject;


            // Signed days are light red when late and light blue otherwise, with white text. A
            // signed first cell starts highlighted, and its normal colours are saved for
            // restoring.
            if (mIsSigned) {
                if (signInfo != null && "1".equals(signInfo.getString("isLate"))) {
                    bg_days.setImageDrawable(getColorDrawable(getResources().getColor(R.color.light_red)));
                    // 定义第一个单元格背景颜色//

                    if ((i) == 0) {
                        previousFontColor = getResources().getColor(R.color.white);
                        previousBgColor = getResources().getColor(R.color.light_red);
                    }

                } else {
                    bg_days.setImageDrawable(getColorDrawable(getResources().getColor(R.color.sign_cell_lightblue)));
                    // 定义第一个单元格背景颜色//

                    if ((i) == 0) {
                        previousFontColor = getResources().getColor(R.color.white);
                        previousBgColor = getResources().getColor(R.color.sign_cell_lightblue);
                    }
                }

                //当前显示

                if ((i) == 0) {
                    bg_days.setImageDrawable(getColorDrawable(getResources().getColor(R.color.red)));
                    previousBg = bg_days;
                    previousDay = tx_day;
                }

                // The tag stores the cell's normal colour, which a tap reads back into
                // previousBgColor.
                bg_days.setTag(signInfo != null && "1".equals(signInfo.getString("isLate"))
                        ? getResources().getColor(R.color.light_red)
                        : getResources().getColor(R.color.sign_cell_lightblue));
                tx_day.setTextColor(getResources().getColor(R.color.white));


            } else {
                bg_days.setImageDrawable(getColorDrawable(getResources().getColor(R.color.white)));
                tx_day.setTextColor(getResources().getColor(R.color.light_grey2));
            }

            // The tag tells the tap handler whether this day has a record.
            if (mIsSigned) {
                convertView.setTag("is_sign");
            } else {
                convertView.setTag("un_sign");
            }

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A signed cell always has a record here, because mIsSigned required its key
                    // in the same map that supplied signInfo.
                    if ("is_sign".equals(v.getTag())) {
                        // 上一次被点击的背景颜色还原//
                        if (previousBg != null) {
                            previousBg.setImageDrawable(getColorDrawable(previousBgColor));
                            previousDay.setTextColor(previousFontColor);
                        }

                        previousBg = bg_days;
                        previousDay = tx_day;

                        previousFontColor = tx_day.getCurrentTextColor();
                        // Reads back the colour stored in the tag, so this cell can be restored
                        // when another is tapped.
                        previousBgColor = Integer.valueOf(bg_days.getTag().toString());

                        bg_days.setImageDrawable(getColorDrawable(getResources().getColor(R.color.red)));
                        tx_day.setTextColor(getResources().getColor(R.color.white));

                        signinTimeReal.setText("签到时间：" + signInfo.getString("signInTime"));
                        signoutTimeReal.setText("签退时间：" + signInfo.getString("signBackTime"));
                        // A lateTime of "0" hides the late label; "15" shows it with 15 minutes.
                        if ("0".equals(signInfo.getString("lateTime"))) {
                            lateTime.setVisibility(View.GONE);
                        } else {
                            lateTime.setText("迟到" + signInfo.getString("lateTime") + "分钟");
                            lateTime.setVisibility(View.VISIBLE);
                        }


                    } else {
                        signinTimeReal.setText("签到时间：" + "暂无");
                        signoutTimeReal.setText("签退时间：" + "暂无");
                        lateTime.setVisibility(View.GONE);
                    }
                }
            });

            // 移到下一天//
            currentCalendar = getCurrentCalendar(currentCalendar);
        }
    }

    /**
     * Mutates and returns the same instance. The default lenient Calendar rolls over, so day 31
     * plus one in a 31-day month becomes the 1st of the next month.
     */
    private Calendar getCurrentCalendar(Calendar calendar) {

        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);

        return calendar;
    }

    /**
     * The result is the number of days between the dates, counting across year ends, for example
     * day 10 to day 16 gives 6.
     */
    private int caculCountDays() {
        int start = startCalendar.get(Calendar.DAY_OF_YEAR);
        int end = endCalendar.get(Calendar.DAY_OF_YEAR);
        int days = end - start;
        // Cloned so that stepping through the years does not move startCalendar.
        Calendar yearCalendar = (Calendar) startCalendar.clone();
        // Adds the full length of each year crossed. For day 360 of a 365-day year to day 5 of the
        // next, 5 - 360 = -355, and -355 + 365 = 10.
        while (yearCalendar.get(Calendar.YEAR) < endCalendar.get(Calendar.YEAR)) {
            days += yearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            yearCalendar.add(Calendar.YEAR, 1);
        }
        return days;
    }

    /**
     * Ignores the drawable and returns white.
     */
    private int getColor(Drawable drawable) {
        return getResources().getColor(R.color.white);
    }

    /**
     * A new drawable per call, so no two cells share one.
     */
    private ColorDrawable getColorDrawable(int color) {
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(color);
        return colorDrawable;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Remembered so that the record response loads this worker's avatar.
        selectedPos = position;

        JSONObject jsonObject = mBeeList.getJSONObject(position);

        // Called before mPreviousBeeId changes, since it clears the checked flag at the old
        // position first.
        loadBeeSignList(jsonObject);

        mPreviousBeeId = position;
        nickname.setText(jsonObject.getString("nickname"));

    }


    private void loadBeeSignList(JSONObject jsonObject) {

        // Keeps exactly one entry flagged; the adapter is refreshed with notifyDataSetChanged once
        // the records arrive.
        mBeeList.getJSONObject(mPreviousBeeId).put("checked", "0");
        jsonObject.put("checked", "1");

        beeName = jsonObject.getString("nickname");

        JSONObject body = new JSONObject();
        body.put("orderId", mOrderId);
        body.put("beeId", jsonObject.getString("beeId"));
        RequestInfo info = new RequestInfo();
        info.setReqBody(body);
        clientPresenter.post("/api/todolist/findBeeSignBillList", info);

    }

    @Override
    public void onNetworkSuccess(ResponseInfo response) {

        JSONObject data = response.getData();

        switch (response.getUrl()) {
            case "/api/todolist/signBillBeeList":

                lateTime.setVisibility(View.GONE);
                //头像列表
                mBeeList = data.getJSONArray("beeList");
                iconAdapter = new BeeInfoHeadIconAdapter(context, mBeeList);
                horizontalListview.setAdapter(iconAdapter);
                horizontalListview.setOnItemClickListener(this);

                if (mBeeList != null && mBeeList.size() > 0) {
                    for (int i = 0; i < mBeeList.size(); i++) {
                        JSONObject result = mBeeList.getJSONObject(i);

                        imgUrlList.add(result.getString("beeImg"));
                    }
                }

                // The service dates feed startCalendar and endCalendar, which caculCountDays and
                // clear depend on.
                mStartTime = data.getString("workTypeStartTime");
                mEndTime = data.getString("workTypeEndTime");
                mStartDate = data.getString("serviceStartDate");
                mEndDate = data.getString("serviceEndDate");

                serviceDate.setText(mStartDate + " 至 " + mEndDate);
                signinTime.setText("开始时间：" + mStartTime);
                signoutTime.setText("结束时间：" + mEndTime);


                startCalendar = Calendar.getInstance();
                startCalendar.setTime(TimeUtil.toDate(mStartDate));
                endCalendar = Calendar.getInstance();
                endCalendar.setTime(TimeUtil.toDate(mEndDate));

                // Selecting the first worker automatically triggers the record request.
                if (mBeeList != null && !mBeeList.isEmpty()) {
                    JSONObject jsonObject = mBeeList.getJSONObject(0);
                    nickname.setText(jsonObject.getString("nickname"));
                    mPreviousBeeId = 0;
                    loadBeeSignList(jsonObject);
                }

                break;
            case "/api/todolist/findBeeSignBillList":

                clear();
                iconAdapter.notifyDataSetChanged();
                //签单列表
                mSignList = data.getJSONArray("list");
                // 每个人的签单使用单独的日期表
                map = new HashMap<>();

                if (!mSignList.isEmpty()) {
                    for (int i = 0; i < mSignList.size(); i++) {
                        JSONObject sign = mSignList.getJSONObject(i);
                        if (sign.containsKey("useTime")) {
                            String useDate = sign.getString("useTime");
                            if (StringUtil.isNotBlank(useDate) && useDate.contains("-")) {
                                String[] dateAll = useDate.split("-");
                                if (dateAll.length == 3) {
                                    // parseInt drops leading zeros from year and month, so "03"
                                    // becomes 3.
                                    String monthKey = Integer.parseInt(dateAll[0]) + "-" + Integer.parseInt(dateAll[1]) + "-";
                                    // Leading zeros are stripped so the key matches the cell's
                                    // date key, for example "05" becomes "5".
                                    if (dateAll[2].substring(0, 1).equals("0")) {
                                        map.put(monthKey + dateAll[2].substring(1), sign);
                                        // A worker gets a signMap entry only when at least one
                                        // record parses; otherwise every cell draws as unsigned.
                                        signMap.put(beeName, map);
                                    } else {
                                        map.put(monthKey + dateAll[2], sign);
                                        signMap.put(beeName, map);
                                    }
                                }
                            }

                        }

                        // The first record in response order fills the summary until a cell is
                        // tapped.
                        if (i == 0) {
                            signinTimeReal.setText("签到时间：" + sign.getString("signInTime"));
                            signoutTimeReal.setText("签退时间：" + sign.getString("signBackTime"));
                            if ("0".equals(sign.getString("isLate"))) {
                                lateTime.setVisibility(View.GONE);
                            } else {
                                lateTime.setText("迟到" + sign.getString("lateTime") + "分钟");
                                lateTime.setVisibility(View.VISIBLE);
                            }
                        }

                    }


                } else {
                    signinTimeReal.setText("签到时间：" + "暂无");
                    signoutTimeReal.setText("签退时间：" + "暂无");
                    lateTime.setVisibility(View.GONE);
                }

                // The avatar loads only when selectedPos falls inside the URL list.
                if (!imgUrlList.isEmpty() && selectedPos < imgUrlList.size()) {
                    GlideUtil.diskCacheStrategy(imgUrlList.get(selectedPos), context, ivAvatar);
                }

                // Reset so that the new drawing decides the highlight and no cell from the removed
                // rows is restored.
                previousBg = null;
                previousDay = null;
                previousFontColor = 0;
                previousBgColor = 0;

                drawCelendar();

                break;


        }

    }
}
