/*
 * Logs a certified merchant in and writes three messages straight into the app's greenDAO store.
 * It then drives the message centre and the list for one type, checking the badges, the previews,
 * the list order and the read flags left in the store. The helper returns the DAO so a test can
 * query those flags after the screens have run.
 */
package com.quavalio.b.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import com.quavalio.b.AppTest;
import com.quavalio.b.MessageActivity;
import com.quavalio.b.MessageInfoActivity;
import com.quavalio.b.application.JobApplication;
import com.quavalio.b.greendao.MessageDao;
import com.quavalio.b.model.Message;
import org.junit.Test;

/** I1, I2: the message centre on the phone's own database, and the messages of one type. */
public class MessageTest extends AppTest {
    private static final String PHONE = "13700000003";

    /** A logged-in shop with two unread order messages and one read wallet message, as the push channel stores them. */
    private MessageDao loggedInWithMessages() {
        server().certifiedMerchant(PHONE, "好味餐厅");
        logIn(PHONE);
        // This is the app's own DAO session, so rows inserted here are the ones its message
        // screens query.
        MessageDao dao = JobApplication.getDaoInstant().getMessageDao();
        // A null id lets greenDAO assign the key, and the last argument is the read flag that
        // Is_readed is queried on: 0 is unread, 1 is read.
        dao.insert(new Message(null, "b_order", "订单已被接单", "服务员订单已有1人接单", "2024-05-01 10:00", null, 0));
        dao.insert(new Message(null, "b_order", "订单待确认", "服务员订单服务已结束，请确认", "2024-05-02 18:00", null, 0));
        dao.insert(new Message(null, "b_wallet", "充值成功", "余额充值100.00元", "2024-05-01 09:00", null, 1));
        return dao;
    }

    @Test
    public void messageCentreMarksTheTypesWithUnreadMessages() {
        loggedInWithMessages();
        device.tap("消息");
        screen(MessageActivity.class);
        // Only the order type has a flag-0 row; the wallet row has flag 1 and the system type has
        // no rows, so exactly one badge exists.
        assertNotNull(device.find("msg_count_order"));
        assertNull(device.find("msg_count_wallet"));
        assertNull(device.find("msg_count_sys"));
        // The preview is the later of the two order messages: 05-02 18:00 beats 05-01 10:00.
        assertEquals("服务员订单服务已结束，请确认", text("order_msg"));
        assertEquals("余额充值100.00元", text("wallet_msg"));
        // With no system message, a placeholder text is shown.
        assertEquals("暂无消息", text("system_msg"));
    }

    @Test
    public void openingATypeListsItsMessagesAndMarksThemRead() {
        MessageDao dao = loggedInWithMessages();
        device.tap("消息").tap("订单消息");
        screen(MessageInfoActivity.class);
        assertTrue(shows("订单消息"));
        ListView list = (ListView) device.find("listview");
        assertEquals(2, list.getAdapter().getCount());
        // The list is newest first, so the 05-02 message is row 0.
        assertEquals("订单待确认", ((Message) list.getAdapter().getItem(0)).getTitle());
        assertTrue(shows("服务员订单已有1人接单"));
        // This counts flag-0 rows of every type. Both order rows started unread, so zero means
        // that opening the list updated both.
        assertEquals(0, dao.queryBuilder().where(MessageDao.Properties.Is_readed.eq(0)).count());

        device.back();
        screen(MessageActivity.class);
        // Back on the centre, the order badge is gone because no unread row remains.
        assertNull(device.find("msg_count_order"));
    }
}
