/*
 * Fills the publish form for a timely order and a short-term order, then checks both the confirm
 * page and the order the server stored. A third test walks through the form's checks in the order
 * they fire. pickTimes from PublishSteps sets 13:00 to 19:00, which both the stored order and the
 * shown service time repeat.
 */
package com.quavalio.b.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Model.Order;
import com.quavalio.b.version.ui.order.confirm.ConfirmOrderActivity;
import com.quavalio.b.version.ui.order.publish.PublishActivity;
import java.math.BigDecimal;
import org.junit.Test;

/** C1: publish a work order, timely (one day) or short-term (a date range), with its pickers and checks. */
public class PublishTest extends PublishSteps {

    @Test
    public void publishesATimelyOrderWithThePickedValues() {
        certifiedAtHome();
        device.tap("发布订单");
        screen(PublishActivity.class);
        // Accepting the date picker unchanged keeps its default day, which is read back from the
        // field for the later checks.
        device.tap("service_date").tap("确定");
        String day = text("service_date");
        pickTimes();
        // 派单员 and then 洗碗工 are picked before confirming, so the last pick counts. The wage then
        // shows 15, the low end of the range shown.
        device.tap("type_of_work").tap("item 派单员").tap("item 洗碗工").tap("确定");
        assertEquals("15", text("salary"));
        assertEquals("非认证洗碗工薪资可调整范围（元/时）15~35", text("salary_range"));
        device.tap("room_and_board").tap("item 包食").tap("确定");
        device.tap("sex").tap("item 女").tap("确定");
        device.type("number_of_people", "2").type("age_start", "18").type("age_end", "40");
        device.tap("发布");
        assertTrue(shows("订单已生成，请确认并支付"));
        device.settle(1800);

        screen(ConfirmOrderActivity.class);
        assertEquals(day + "  13:00~19:00", text("service_time"));
        assertEquals("工作待遇：包食", text("treatment"));
        Order o = newestOrder();
        assertEquals("TIMELY", o.orderType);
        assertEquals(day, o.startDate.toString());
        assertEquals("13:00~19:00", o.workStartTime + "~" + o.workEndTime);
        assertEquals("07d7058a4fca4980a0e5c310214d9082 洗碗工", o.workTypeId + " " + o.workTypeName);
        // Expected values: packLodging 1 from 包食, gender FEMALE from 女, two people, ages 18~40,
        // and no work claim, shown as 无.
        assertEquals("1 FEMALE 2 18~40 无", o.packLodging + " " + o.gender + " " + o.peopleCounts + " " + o.ageFrom + "~" + o.ageTo + " " + o.workClaim);
        // compareTo ignores scale, so 15 matches the stored hourly wage whatever its number of
        // decimals.
        assertEquals(0, new BigDecimal("15").compareTo(o.hourly));
        assertEquals("un_pay", o.status);
    }

    @Test
    public void publishesAShortTermOrderOverADateRange() {
        certifiedAtHome();
        device.tap("发布订单").tap("短期单");
        // The end date is refused until a start date is chosen.
        device.tap("service_date_end");
        assertTrue(shows("请先选择服务开始日期"));
        device.settle(1600);
        device.tap("service_date_start").tap("确定");
        device.tap("service_date_end").tap("确定");
        String start = text("service_date_start"), end = text("service_date_end");
        pickTimes();
        device.type("number_of_people", "1").type("salary", "20");
        device.tap("发布").settle(1800);

        screen(ConfirmOrderActivity.class);
        assertEquals(start + " 至 " + end + " 13:00~19:00", text("service_time"));
        Order o = newestOrder();
        assertEquals("SHORT", o.orderType);
        assertEquals(start + " " + end, o.startDate + " " + o.endDate);
        assertTrue(o.endDate.isAfter(o.startDate));
        // days counts both end dates, so a start and end one day apart give 2.
        assertEquals(o.endDate.toEpochDay() - o.startDate.toEpochDay() + 1, o.days);
    }

    @Test
    public void publishAsksForTheTimesInOrderAndShowsTheServersRefusal() {
        certifiedAtHome();
        // Publishing an empty form reports the first missing field, the start time.
        device.tap("发布订单").tap("发布");
        assertTrue(shows("请选择工作开始时间"));
        device.settle(1600);
        device.tap("service_starttime").tap("first 13").tap("确定");
        device.tap("发布");
        assertTrue(shows("请选择工作结束时间"));
        device.settle(1600);
        // the end wheel opens at 22:00; turned down to 13:00, the start time itself
        device.tap("service_endtime").tap("first 19").tap("first 16").tap("first 13").tap("确定");
        // An end time equal to the start is refused, and the field is reset to 请选择.
        assertTrue(shows("工作结束时间应晚于工作开始时间"));
        assertEquals("请选择", text("service_endtime"));
        device.settle(1600);
        device.tap("service_endtime").tap("first 19").tap("确定");
        // 0 is not kept in the people field, which reads empty afterwards.
        device.type("number_of_people", "0");
        assertEquals("", text("number_of_people"));
        device.tap("发布").settle(300);
        assertTrue(shows("请填写招聘人数"));
        screen(PublishActivity.class);
        // None of the refused attempts reached the server.
        assertTrue(server().ordersOf(MOBILE).isEmpty());
    }
}
