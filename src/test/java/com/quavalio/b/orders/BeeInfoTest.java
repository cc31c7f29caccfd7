/*
 * Checks a worker's profile screen, opened through an order's details. It covers the profile's
 * figures, its comments with paging and label filtering, blocking, calling and the photo viewer.
 * openProfile sets up a paid order taken by bee001 and waits for the block action, so each test
 * starts on a loaded profile. The assertions compare the screen with the worker's record on the
 * server.
 */
package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.quavalio.b.PhotoInfoActivity;
import com.quavalio.b.version.ui.bee.BeeInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** E1-E5: a worker's profile, opened from an order's details: comments by label, blocking, calling, photos. */
public class BeeInfoTest extends OrdersTest {

    /** bee001 (小林) has taken a paid order; its profile opened from the order's details. */
    private void openProfile() {
        String id = paidOrder("TIMELY", 1);
        // The worker must take the order for its name to be listed in the order's details.
        server().grabOrder(id, "bee001");
        logInHome();
        device.tap("待接单");
        tapSeen("服务员");
        tapSeen("小林");
        assertEquals("bee001", screen(BeeInfoActivity.class).beeId);
        // Waits until the block title shows, which means the profile has loaded.
        seen("屏蔽小海绵");
    }

    private int rows(String recycler) {
        // Counts the rows the adapter holds, whether or not they are on screen.
        return ((RecyclerView) device.find(recycler)).getAdapter().getItemCount();
    }

    @Test
    public void profileShowsTheWorker() {
        merchant();
        openProfile();
        assertEquals("小林", text("tvBeeNickName"));
        assertEquals("22", text("tvBeeAge"));
        assertEquals("学生", text("tvIdentity"));
        assertEquals("176cm", text("tvBeeHeight"));
        assertEquals("65kg", text("tvBeeWeight"));
        assertEquals("120小时", text("tvServiceTime"));
        // Label counts come from the worker's record on the server, e.g. 5 uses of the on-time
        // label.
        assertTrue(shows("干净利落(3)") && shows("准点到达(5)"));
        assertEquals(server().bee("bee001").photos.size(), rows("photoWallRecycler"));
        assertEquals("屏蔽小海绵", text("titleBar_rightText_id"));
    }

    @Test
    public void commentsPageByTenAndFilterByLabel() {
        merchant();
        for (int i = 0; i < 11; i++) {
            String done = workedOrder("TIMELY", "bee001");
            confirmAll(done, "TIMELY");
            // Only i = 0, 3, 6 and 9 get the on-time label: 4 of the 11 comments.
            String labels = i % 3 == 0 ? "[{\"labelId\":\"4\",\"labelName\":\"准点到达\"}]" : "[]";
            // An empty beeId with evaluaType ALL rates every worker of the order, here only
            // bee001.
            postJson("/api/todolist/orderEvaluat", "{\"orderId\":\"" + done + "\",\"orderType\":\"TIMELY\",\"evaluaType\":\"ALL\","
                    + "\"beeId\":\"\",\"star\":\"5\",\"remark\":\"第" + i + "次\",\"labelList\":" + labels + "}");
        }
        openProfile();
        // The list is newest first, so the first page of ten runs from 第10次 down to 第1次.
        assertShows("第10次");
        assertEquals(10, rows("refreshView"));
        ((SmartRefreshLayout) device.find("refreshLayout")).autoLoadMore();
        // Loading more brings in the eleventh and oldest comment.
        assertShows("第0次");
        assertEquals(11, rows("refreshView"));

        // The label's count is 9: the 5 already on record plus the 4 just added.
        device.tap("准点到达(9)");
        // Waits for the filtered list, since 第8次 has no label.
        await(() -> !shows("第8次"));
        // The filtered comments are 第9次, 第6次, 第3次 and 第0次.
        assertEquals(4, rows("refreshView"));
        assertShows("第9次");
    }

    @Test
    public void blockAndUnblockTheWorker() {
        merchant();
        openProfile();
        device.tap("屏蔽小海绵");
        assertShows("取消屏蔽");
        // Blocking adds the worker to the merchant's blacklist, and unblocking empties it again.
        assertTrue(server().merchantByMobile(MOBILE).blacklist.contains("bee001"));
        device.tap("取消屏蔽");
        assertShows("屏蔽小海绵");
        assertTrue(server().merchantByMobile(MOBILE).blacklist.isEmpty());
    }

    @Test
    public void callTheWorker() {
        merchant();
        openProfile();
        device.tap("btnLink");
        assertEquals("小林", shownText("title"));
        assertEquals(server().bee("bee001").mobileNumber, shownText("text"));
        // the dialer is the phone's: look at the intent the app starts, before the phone stand-in takes it
        device.find("拨打").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial data carries the worker's number.
        assertEquals("tel:13900000001", dial.getData().toString());
    }

    @Test
    public void photosOpenFullScreen() {
        merchant();
        openProfile();
        tapSeen("ivPhoto");
        PhotoInfoActivity photos = screen(PhotoInfoActivity.class);
        // The viewer opens on the first of the worker's two photos.
        assertShows("1 / 2");
        List<String> urls = new ArrayList<>();
        // Each photo name is served under the server's /files/ path.
        for (String p : server().bee("bee001").photos) urls.add(server().baseUrl() + "/files/" + p);
        assertEquals(urls, photos.getIntent().getStringArrayListExtra("images"));
    }
}
