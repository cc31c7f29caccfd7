/*
 * Rates the workers of a worked, confirmed order, from the to-do list and from the order's
 * details. It then reads the comments back from the server. Both tests build the order with the
 * OrdersTest helpers: two workers, with bee001 late. The tests log in from home and go through the
 * rating screen. last and labels turn a worker's newest comment into values the assertions
 * compare.
 */
package com.quavalio.b.orders;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Model.Comment;
import backend.Model.Label;
import com.quavalio.b.version.ui.bee.appraise.AppraiseActivity;
import com.quavalio.b.version.ui.order.details.OrderDetailsActivity;
import com.quavalio.b.version.ui.order.todo.TodoListActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** D8: rating the workers of an order, all at once from the to-do list or one from the details: stars, labels, a remark. */
public class AppraiseTest extends OrdersTest {

    /**
     * The newest comment is the last one in the worker's list.
     */
    private static Comment last(String beeId) {
        List<Comment> comments = server().bee(beeId).comments;
        return comments.get(comments.size() - 1);
    }

    private static List<String> labels(Comment c) {
        List<String> names = new ArrayList<>();
        // Each label becomes "id name", e.g. "4 准点到达", so the id and the name are checked
        // together.
        for (Label l : c.labels) names.add(l.labelId + " " + l.labelName);
        return names;
    }

    @Test
    public void rateAllWorkersFromTheToDoList() {
        merchant();
        String id = workedOrder("TIMELY", "bee001", "bee002");
        confirmAll(id, "TIMELY");
        logInHome();
        device.tap("待评价");
        tapSeen("快速评价");
        screen(AppraiseActivity.class);
        // Rating from the list covers both workers of the order.
        assertShows("评价小海绵共 2 人");
        device.tap("4星").tap("礼貌热情").tap("准点到达").type("etRemark", "两位都很勤快").tap("btnConfirm");
        assertShows("评价成功");
        device.settle(1800);
        screen(TodoListActivity.class);
        assertListed();

        // With every worker rated, the order becomes completed.
        assertEquals("completed", server().order(id).status);
        for (String bee : asList("bee001", "bee002")) {
            assertEquals(4, last(bee).star);
            assertEquals("两位都很勤快", last(bee).content);
            assertEquals(asList("2 礼貌热情", "4 准点到达"), labels(last(bee)));
        }
        // The chosen label adds one use to bee001's label 4, which the profile test shows at 5 on
        // a fresh server.
        assertEquals(6, server().bee("bee001").labels.get("4").useNumber);
    }

    @Test
    public void rateOneWorkerFromTheDetailsWithTheLowLabels() {
        merchant();
        String id = workedOrder("TIMELY", "bee001", "bee002");
        confirmAll(id, "TIMELY");
        logInHome();
        device.tap("待评价");
        tapSeen("服务员");
        tapSeen("评价");
        // Rating from the details covers only the one worker, bee001.
        assertShows("评价小海绵共 1 人");
        assertEquals("小林", text("tvUserName"));
        device.tap("2星").tap("迟到").type("etRemark", "来晚了一刻钟").tap("btnConfirm");
        assertShows("评价成功");
        device.settle(1800);
        screen(OrderDetailsActivity.class);
        assertShows("已评价");

        assertEquals(2, last("bee001").star);
        assertEquals(asList("6 迟到"), labels(last("bee001")));
        assertTrue(server().order(id).bee("bee001").evaluated);
        assertFalse(server().order(id).bee("bee002").evaluated);
        // bee002 is still unrated, so the order keeps waiting for comments.
        assertEquals("comment", server().order(id).status);
    }
}
