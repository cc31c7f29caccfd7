/*
 * Collects the fields of a job order on one screen and submits them through the presenter, which
 * answers through the View callbacks. bindListener connects each control to a presenter picker or
 * loader, and the callbacks (serviceDateSelected, timeSelected, workSelected and the init/Selected
 * pairs) write the choices into this activity's fields and labels. The publish tap copies those
 * fields and label texts into a fresh PublishParams, wraps it in a ReqMessage and passes it to the
 * presenter. confirmOrder then serializes the same params with the response and navigates to the
 * confirm route. The date defaults from initData must be set before any date picker opens, because
 * those listeners parse the stored strings.
 */
package com.quavalio.b.version.ui.order.publish

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.TimeUtil
import com.quavalio.b.version.module.BroadModule
import com.quavalio.b.version.module.PublishModule
import com.quavalio.b.version.module.SexModule
import com.quavalio.b.version.module.WorkModule
import com.quavalio.b.version.module.body.PublishParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_publish_.*
import java.util.Date

/**
 * The path concatenates to "/app/publish", the route this screen is registered under with ARouter.
 */
@Route(path = "/" + "app" + "/" + "publish")
class PublishActivity : BaseMVPActivity<PublishPresenter>(),PublishContract.View{

    /**
     * True while the short_order radio is checked. It decides which date rows show, whether start
     * and end times are required on publish, and the orderType string.
     */
    private var isTimeOrder:Boolean = true
    /**
     * Year, month and day of the single service date. They are kept as strings and parsed with
     * Integer.parseInt when the picker opens, and initData sets all three.
     */
    private var selectedYear:String = ""
    private var selectedMonth:String = ""
    private var selectedDay:String = ""
    /**
     * Start and end of the long-order date range. The start triple is set in initData, while the
     * end triple is filled only when a start date is picked, which is why the end listener checks
     * timeDate first.
     */
    private var selectedStartYear:String = ""
    private var selectedStartMonth:String = ""
    private var selectedStartDay:String = ""
    private var selectedEndYear:String = ""
    private var selectedEndMonth:String = ""
    private var selectedEndDay:String = ""
    /**
     * Start date returned by the range picker. It is null until one is picked and is passed back
     * into the picker for both the start and the end pick.
     */
    private var timeDate:Date? = null
    /**
     * Computed once on first access: true when the current time is past the timestamp
     * TimeUtil.getTimeStampOfDay(18,0,0) returns. Being lazy, it keeps that first result for the
     * life of the activity, so the default date does not switch while the screen stays open.
     */
    private val isPubLater:Boolean by lazy{
        val timeStamp18 = TimeUtil.getTimeStampOfDay(18,0,0)
        val now = System.currentTimeMillis()
        val interval = now - timeStamp18
        interval > 0
    }
    /**
     * Selects which time label the next timeSelected result goes to, TIME_START or TIME_END. It is
     * set just before the picker opens.
     */
    private var timeType:Int = 0
    /**
     * Same role as timeType, for the long-order date range.
     */
    private var shortTimeType:Int = 0
    /**
     * Accepted start time as hour and minute. Both stay 0 until a start pick is accepted, and end
     * picks are compared against them.
     */
    private var selectedHour:Int = 0
    private var selectedMinute:Int = 0
    /**
     * Accepted end time. It is used only when endTime is not empty, to reject a later start pick
     * that is not before it.
     */
    private var selectedEndHour:Int = 0
    private var selectedEndMinute:Int = 0
    /**
     * Display strings of the accepted times. Publish refuses a short order while either one is
     * empty.
     */
    private var startTime:String = ""
    private var endTime:String = ""
    /**
     * Last picked positions, passed back so each picker reopens on the previous choice.
     */
    private var workSelectedPos = 0
    private var broadSelectedPos = 0
    /**
     * These values are sent on publish when the matching picker is never used: broadId as
     * isPackLodging, genderParams as gender and mWorkId as workTypeId.
     */
    private var broadId = "0"
    private var sexSelectedPos = 0
    private var genderParams = "UNLIMIT"
    /**
     * Empty until the presenter delivers a list. While a list is empty, its click requests the
     * list instead of opening a picker.
     */
    private var mSexList:List<SexModule> = emptyList()
    private var mWorkList:List<WorkModule> = emptyList()
    private var mBroadList:List<BroadModule> = emptyList()
    private var mWorkId:String = "00accdb9aaa14b6da97e49d82d253e03"
    /**
     * Holds the three numeric inputs in the order that TextChangeListener indexes 0, 1 and 2 refer
     * to.
     */
    private var editArray = arrayOf<EditText>()
    /**
     * A new instance is created and filled on each publish tap and later serialized for the confirm page.
     * The confirm page therefore receives the same values that were sent.
     */
    private var params = PublishParams()

    /**
     * Shared by timeType and shortTimeType, so both the date and the time callbacks branch on the
     * same two values.
     */
    companion object {
        /** 工作起始时间*/
        const val TIME_START = 0
        /** 工作结束时间*/
        const val TIME_END = 1
    }


    override fun createPresenter() {
        mPresenter = PublishPresenter(this)
    }

    override fun createLayout(): Int {
        return R.layout.activity_publish_
    }

    /**
     * Chooses today or tomorrow as the default service date based on isPubLater. It seeds both the
     * single-date fields and the range-start fields, so the date listeners in bindListener have
     * numbers to parse.
     */
    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()

        if (isPubLater){
            service_date.text = TimeUtil.getFormatDate(TimeUtil.getTimeStampOfNextDay())
            selectedYear = TimeUtil.getNextYear().toString()
            selectedMonth = TimeUtil.getNextMonth().toString()
            selectedDay = TimeUtil.getNextDay().toString()
            selectedStartYear = TimeUtil.getNextYear().toString()
            selectedStartMonth = TimeUtil.getNextMonth().toString()
            selectedStartDay = TimeUtil.getNextDay().toString()
        }else{
            service_date.text = TimeUtil.getFormatDate(System.currentTimeMillis())
            selectedYear = TimeUtil.getCurrentYear().toString()
            selectedMonth = TimeUtil.getCurrentMonth().toString()
            selectedDay = TimeUtil.getCurrentDay().toString()
            selectedStartYear = TimeUtil.getCurrentYear().toString()
            selectedStartMonth = TimeUtil.getCurrentMonth().toString()
            selectedStartDay = TimeUtil.getCurrentDay().toString()
        }


        // TextChangeListener indexes this array, so it has to be filled before any of these fields
        // changes.
        editArray = arrayOf(number_of_people,age_start,age_end)


    }

    override fun bindListener() {

        // Switching type only toggles which date rows are visible. Dates already picked for the
        // other type stay in their fields and labels.
        order_type.setOnCheckedChangeListener { group, i ->
            when (i) {
                R.id.short_order -> {
                    isTimeOrder = true
                    master_service_date_start.visibility = View.GONE
                    master_service_date_end.visibility = View.GONE
                    master_service_date.visibility = View.VISIBLE
                }
                R.id.long_order -> {
                    isTimeOrder = false
                    master_service_date_start.visibility = View.VISIBLE
                    master_service_date_end.visibility = View.VISIBLE
                    master_service_date.visibility = View.GONE
                }
            }
        }

        service_date.setOnClickListener {
            mPresenter.showPicker(this,isPubLater, Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth), Integer.parseInt(selectedDay))
        }

        service_date_start.setOnClickListener {
            shortTimeType = TIME_START
            mPresenter.showShortOrderPicker(this, timeDate, isPubLater, shortTimeType, Integer.parseInt(selectedStartYear), Integer.parseInt(selectedStartMonth), Integer.parseInt(selectedStartDay))
        }

        // Blocked until a start date exists, because the end picker receives timeDate and opens on
        // the end fields that the start pick fills.
        service_date_end.setOnClickListener {
            shortTimeType = TIME_END
            if (timeDate == null) {
                PromptDialog.getInstance(this).setPrompt("请先选择服务开始日期").show()
                return@setOnClickListener
            }
            mPresenter.showShortOrderPicker(this, timeDate, isPubLater, shortTimeType, Integer.parseInt(selectedEndYear), Integer.parseInt(selectedEndMonth), Integer.parseInt(selectedEndDay))
        }

        // The result comes back through timeSelected, which maps the picked indexes to clock hours
        // starting at 5.
        service_starttime.setOnClickListener {
            timeType = TIME_START
            mPresenter.showDoublePicker(this,5,0)
        }

       service_endtime.setOnClickListener {
            timeType = TIME_END
            mPresenter.showDoublePicker(this,17,0)
        }

        // The first tap only asks the presenter for the list, which initWorkList stores. This
        // listener opens the picker once the stored list is non-empty.
        type_of_work.setOnClickListener {
            if (mWorkList.isEmpty()) {
                mPresenter.getWorkList(this)
            } else {
                mPresenter.showWorkPicker(this, mWorkList, workSelectedPos)
            }
        }

        // Same fetch-then-pick pattern as the work type, backed by initBroadList.
        room_and_board.setOnClickListener {
            if (mBroadList.isEmpty()) {
                mPresenter.getBroadList(this)
            } else {
                mPresenter.showBroadPicker(this, mBroadList, broadSelectedPos)
            }
        }

        // The index argument picks the field in editArray that the watcher clears.
        number_of_people.addTextChangedListener(TextChangeListener(0))
        age_start.addTextChangedListener(TextChangeListener(1))
        age_end.addTextChangedListener(TextChangeListener(2))



        // Same fetch-then-pick pattern, backed by initSexList.
        sex.setOnClickListener {
            if (mSexList.isEmpty()){
                mPresenter.getSexList(this)
            }else{
                mPresenter.showSexPicker(this,mSexList,sexSelectedPos)
            }
        }

        publish.setOnClickListener {

            // A fresh object is built on each tap, so a field set in an earlier attempt, such as
            // serviceDate before switching to a long order, is not carried over.
            params = PublishParams()
            // Only the short order checks its times. A long order is sent with whatever the date
            // and time labels show.
            if (isTimeOrder){
                if (startTime.isEmpty()) {
                    PromptDialog.getInstance(this, "请选择工作开始时间").show()
                    return@setOnClickListener
                }
                if (endTime.isEmpty()) {
                    PromptDialog.getInstance(this, "请选择工作结束时间").show()
                    return@setOnClickListener
                }
                params.serviceDate = service_date.text.toString()
            }else{
                params.serviceStartDate =  service_date_start.text.toString()
                params.serviceEndDate = service_date_end.text.toString()
            }

            params.orderType = getOrderType()

            params.workStartTime = service_starttime.text.toString()
            params.workEndTime = service_endtime.text.toString()
            params.workTypeName = type_of_work.text.toString()
            params.workTypeId = mWorkId
            params.isPackLodging = broadId
            params.peopleCounts = number_of_people.text.toString()
            params.ageRangeFrom = age_start.text.toString()
            params.ageRangeTo = age_end.text.toString()
            params.gender = genderParams
            params.isBeeCert = "0"
            params.hourlyServiceSalary = salary.text.toString()
            // An empty requirement is sent as the literal "无" instead of the empty input.
            params.workClaim = if ( work_claim.text.isEmpty()) "无" else work_claim.text.toString()
            // The Str fields carry the visible label texts alongside the ids and codes. All of
            // them reach the confirm page through confirmOrder.
            params.workTypeNameStr = type_of_work.text.toString()
            params.genderStr = sex.text.toString()
            params.isPackLodgingStr = room_and_board.text.toString()

            val body = ReqMessage<PublishParams>()
            body.reqBody = params

            mPresenter.publish(body)
        }

    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    /**
     * isTimeOrder true (short_order checked) yields "TIMELY", and false (long_order checked)
     * yields "SHORT".
     */
    private fun getOrderType():String{
        val orderType = if (isTimeOrder) "TIMELY" else "SHORT"
        return orderType
    }


    /**
     * 选择服务日期
     */
    override fun serviceDateSelected(selectedYear: String?, selectedMonth: String?, selectedDay: String?) {
        // A null part is rendered into the label as the text "null", while the stored field keeps
        // its previous value.
        val content = "$selectedYear-$selectedMonth-$selectedDay"
        service_date.text = content

        if (selectedYear != null) {
            this.selectedYear = selectedYear
        }
        if (selectedMonth != null) {
            this.selectedMonth = selectedMonth
        }
        if (selectedDay != null) {
            this.selectedDay = selectedDay
        }
    }

    /**
     * 选择短期订单服务日期
     */
    override fun serviceDateSelected(timeDate: Date?, selectedStartYear: String?, selectedStartMonth: String?, selectedStartDay: String?) {
        // The parameters carry whichever end the user was picking. shortTimeType, set by the click
        // that opened the picker, decides which label and triple receive them.
        val content = "$selectedStartYear-$selectedStartMonth-$selectedStartDay"
        when (shortTimeType) {
            TIME_START -> {
                service_date_start.text = content
                // A null date keeps the previous start date. The end-date defaults are copied from
                // this date so the end picker opens on the chosen start date, and an end date
                // before it is cleared so it is picked again.
                val end = TimeUtil.toDate(service_date_end.text.toString())
                if (end != null && TimeUtil.toDate(content)?.after(end) == true) service_date_end.text = "请选择"
                // After this line this.timeDate holds either the new date or the previous one, and
                // the end triple below is derived from it.
                timeDate?.let { this.timeDate = it }
                if (selectedStartYear != null) {
                    this.selectedStartYear = selectedStartYear
                    this.selectedEndYear = TimeUtil.getFormatYear(this.timeDate).toString()
                }
                if (selectedStartMonth != null) {
                    this.selectedStartMonth = selectedStartMonth
                    this.selectedEndMonth = TimeUtil.getFormatMonth(this.timeDate).toString()
                }
                if (selectedStartDay != null) {
                    this.selectedStartDay = selectedStartDay
                    this.selectedEndDay = TimeUtil.getFormatDay(this.timeDate).toString()
                }
            }

            TIME_END -> {
                // An end pick only updates the end triple, so timeDate stays the start date.
                service_date_end.text = content
                if (selectedStartYear != null) {
                    this.selectedEndYear = selectedStartYear
                }
                if (selectedStartMonth != null) {
                    this.selectedEndMonth = selectedStartMonth
                }
                if (selectedStartDay != null) {
                    this.selectedEndDay = selectedStartDay
                }
            }
        }
    }

    override fun initWorkList(mWorkList: MutableList<WorkModule>?) {
        mWorkList?.let {
            this.mWorkList = it
        }
    }

    override fun timeSelected(hourIndex: Int, minuteIndex: Int, startTime: String?) {
        // Indexes map to clock time as hour = index + 5 and minute = index × 15. For example,
        // hourIndex 3 and minuteIndex 2 give 8:30.
        val workStartHour = hourIndex + 5
        val workStartMinute = minuteIndex * 15

        when (timeType) {
            TIME_START -> {
                // A new start is rejected when an end already exists and the start is at or after
                // it. With an end of 17:00, a start of 17:00 is refused and 16:45 is accepted.
                if (endTime.isNotEmpty() && (workStartHour > selectedEndHour || (workStartHour == selectedEndHour && workStartMinute >= selectedEndMinute))) {
                    PromptDialog.getInstance(this).setPrompt("工作结束时间应晚于工作开始时间").show()
                    return
                }
                // Hour and minute are stored even when the label text is null, so later end checks
                // use this pick.
                selectedHour = workStartHour
                selectedMinute = workStartMinute
                startTime?.let {
                    this.startTime = it
                    service_starttime.text = startTime
                }
            }

            TIME_END -> {
                // Before any start is accepted, selectedHour is 0, and because picked hours begin
                // at 5 this check then always passes. Otherwise an end equal to the start, such as
                // 8:30 against 8:30, is refused by the next branch.
                if (workStartHour < selectedHour) {
                    PromptDialog.getInstance(this).setPrompt("工作结束时间应晚于工作开始时间").show()
                    return
                } else if (workStartHour == selectedHour && workStartMinute <= selectedMinute) {
                    PromptDialog.getInstance(this).setPrompt("工作结束时间应晚于工作开始时间").show()
                    return
                }
                startTime?.let {
                    // Unlike the start branch, the end hour and minute are stored only when a
                    // label text arrives.
                    this.endTime = it
                    selectedEndHour = workStartHour
                    selectedEndMinute = workStartMinute
                    service_endtime.text = startTime
                }
            }
        }
    }

    override fun workSelected(workSelectedPos: Int, module: WorkModule?) {
        this.workSelectedPos = workSelectedPos
        module?.let {
            mWorkId = it.workId
            type_of_work.text = it.workName
            // Position 5 gets a 15~35 range and a preset salary of 15. Any other position shows
            // 12~35 and leaves the salary field as it was, including a 15 set by an earlier pick
            // of position 5.
            val salaryRange = if (this.workSelectedPos == 5) "15~35" else "12~35"
            val content = "非认证${it.workName}薪资可调整范围（元/时）$salaryRange"
            salary_range.text = content
            if (this.workSelectedPos == 5) {
                salary.setText("15")
            }
        }
    }

    override fun initBroadList(mBroadList: MutableList<BroadModule>?) {
        mBroadList?.let {
            this.mBroadList = it
        }
    }

    override fun broadSelected(broadSelectedPos: Int, module: BroadModule?) {
        this.broadSelectedPos = broadSelectedPos
        module?.let {
            // The module id is what publish sends as isPackLodging.
            broadId = it.id.toString()
            room_and_board.text = it.broadName
        }
    }

    override fun initSexList(mSexList: MutableList<SexModule>?) {
        mSexList?.let {
            this.mSexList = it
        }
    }

    override fun sexSelected(sexSelectedPos: Int, module: SexModule?) {
        this.sexSelectedPos = sexSelectedPos
        module?.let {
            sex.text = it.sexName
            // sexValue replaces the default "UNLIMIT" as the gender sent on publish.
            genderParams = it.sexValue
        }
    }

    override fun confirmOrder(
        response: PublishModule?,
        tips: String?
    ) {
        // Navigation and finish run only from the dialog's finish callback, so the screen stays
        // open until that callback fires.
        PromptDialog.getInstance(this, tips).setOnFinishListener(object : PromptDialog.OnFinishListener {
            override fun callBack() {
                //跳转到发布确认页
                RouteNavigator.navigate("/app/publishConfirm",
                    "jsonParams", Gson().toJson(params),
                    "jsonResponse", Gson().toJson(response))
                this@PublishActivity.finish()
            }
        }).show()
    }

    override fun showFailTips(tips: String?) {
        PromptDialog.getInstance(this,tips).show()
    }

    /**
     * 输入框监听
     * @property type Int 输入框类型 0:发布工人数量；1:招聘年龄起始; 2:招聘年龄终止
     */
    inner class TextChangeListener(val type:Int):TextWatcher{

        /**
         * Copy of type, used as the index into editArray.
         */
        private var textType = type

        override fun afterTextChanged(p0: Editable?) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The whole text is compared, so "0" alone is cleared while "10" stays, and a value
            // typed into an empty field cannot begin with 0. Calling setText here fires this
            // watcher again with empty text, which does not match, so the call does not repeat.
            if ("0" == s.toString()) {
                editArray[textType].setText("")
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

    }

}
