/*
 * Lists the stored messages of one category, picked by the "type" intent extra, newest id first,
 * and marks that category's unread messages as read. initDatas builds the stored type key and
 * flips every unread row of that key to read in one batch. onload then queries all rows of the key
 * and hands them to the adapter, showing the fail view when none exist. The screen title comes
 * from the same extra.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.quavalio.b.application.JobApplication;
import com.quavalio.b.greendao.MessageDao;
import com.quavalio.b.model.Message;
import com.quavalio.b.ui.adapter.MessageInfoAdapter;
import com.quavalio.b.ui.base.BaseActivity;

import java.util.List;

public class MessageInfoActivity extends BaseActivity{

    @BindView(R.id.listview)
    ListView listView;

    private MessageInfoAdapter adapter;
    private List<Message> list;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_info);
        super.onCreate(savedInstanceState);
        // onload filters by the type field, so initDatas must have set it before this call.
        onload();

        // Any extra other than the three listed leaves the title unchanged.
        switch (getIntent().getStringExtra("type")) {
            case "wallet":
                setTitle("钱包消息");
                break;
            case "order":
                setTitle("订单消息");
                break;
            case "system":
                setTitle("系统消息");
                break;
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // the message centre counts the types stored as b_order / b_wallet / b_system
        type = "b_" + getIntent().getStringExtra("type");

        // 将全部未阅读的消息设置为已读的消息
        List<Message> list = JobApplication.getDaoInstant().getMessageDao().queryBuilder().where(MessageDao.Properties.Is_readed.eq(0), MessageDao.Properties.Type.eq(type)).list();
        // This only changes the objects in memory; updateInTx below writes them back together in
        // one transaction.
        for (Message message:list) {
            message.setIs_readed(1);
        }
        JobApplication.getDaoInstant().getMessageDao().updateInTx(list);
    }

    @Override
    protected void onload() {
        super.onload();
        // The fail view is hidden first so that a reload which finds rows clears an earlier empty
        // state.
        hideFailView();

        list = JobApplication.getDaoInstant().getMessageDao().queryBuilder().where(MessageDao.Properties.Type.eq(type)).orderDesc(MessageDao.Properties.Id).list();

        if (list == null || list.isEmpty())
            showFailView();

        // The adapter is set even for an empty list, so the ListView never keeps rows from an
        // earlier load.
        adapter = new MessageInfoAdapter(context, list);
        listView.setAdapter(adapter);

    }


    private void setReaded() {

    }
}
