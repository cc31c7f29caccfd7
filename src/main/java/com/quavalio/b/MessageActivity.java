package com.quavalio.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavalio.b.application.JobApplication;
import com.quavalio.b.core.RefreshUI;
import com.quavalio.b.core.RefreshUIMonitor;
import com.quavalio.b.greendao.MessageDao;
import com.quavalio.b.model.Message;
import com.quavalio.b.ui.base.BaseActivity;

import java.util.List;

@Route(path = "/app/message")
public class MessageActivity extends BaseActivity implements RefreshUI {

    @BindView(R.id.msg_count_order)
    ImageView msgCountOrder;
    @BindView(R.id.order_msg)
    TextView tvOrderMsg;
    @BindView(R.id.msg_count_wallet)
    ImageView msgCountWallet;
    @BindView(R.id.wallet_msg)
    TextView tvWalletMsg;
    @BindView(R.id.msg_count_sys)
    ImageView msgCountSys;
    @BindView(R.id.system_msg)
    TextView tvSystemMsg;
    @BindView(R.id.master_msg_order)
    RelativeLayout masterMsgOrder;
    @BindView(R.id.master_msg_wallet)
    RelativeLayout masterMsgWallet;
    @BindView(R.id.master_msg_sys)
    RelativeLayout masterMsgSys;
    @BindView(R.id.icon_order)
    ImageView iconOrder;
    @BindView(R.id.icon_wallet)
    ImageView iconWallet;
    @BindView(R.id.icon_system)
    ImageView iconSystem;
    @BindView(R.id.title_order)
    TextView titleOrder;
    @BindView(R.id.title_wallet)
    TextView titleWallet;
    @BindView(R.id.title_system)
    TextView titleSystem;
    private NotificationManager notiManager;

    @Override
    protected void onCreate(Bundle paramBundle) {
        setContentView(R.layout.activity_message);
        super.onCreate(paramBundle);
        setTitle("消息");
        RefreshUIMonitor.getInstance().add(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        notiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager localNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder localBuilder = new Notification.Builder(this);
        localBuilder.setContentTitle("");
        localBuilder.setContentText("");
        localBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Notification localNotification = localBuilder.build();
        try {
            Object localObject = localNotification.getClass().getDeclaredField("extraNotification").get(localNotification);
            localObject.getClass().getDeclaredMethod("setMessageCount", new Class[]{Integer.TYPE}).invoke(localObject, new Object[]{0});
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        localNotificationManager.notify(0, localNotification);
        refreshMsgPrompt();
        cancelAll();
    }

    @OnClick({R.id.master_msg_order, R.id.master_msg_wallet, R.id.master_msg_sys,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.master_msg_order:
                startActivity(MessageInfoActivity.class, "type", "order");
                break;
            case R.id.master_msg_sys:
                startActivity(MessageInfoActivity.class, "type", "system");
                break;
            case R.id.master_msg_wallet:
                startActivity(MessageInfoActivity.class, "type", "wallet");
                break;
            default:
                break;
        }

    }

    public void refreshMsgPrompt() {
        List<Message> messageList = null;
        messageList = JobApplication.getDaoInstant().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.Is_readed.eq(0)
                        , MessageDao.Properties.Type.eq("b_order"))
                .list();
        if (messageList != null) {
            if (messageList.size() > 0) {
                msgCountOrder.setVisibility(View.VISIBLE);
            } else {
                msgCountOrder.setVisibility(View.GONE);
            }
        }
        messageList = JobApplication.getDaoInstant().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.Is_readed.eq(0)
                        , MessageDao.Properties.Type.eq("b_wallet"))
                .list();
        if (messageList != null) {
            if (messageList.size() > 0) {
                msgCountWallet.setVisibility(View.VISIBLE);
            } else {
                msgCountWallet.setVisibility(View.GONE);
            }
        }
        messageList = JobApplication.getDaoInstant().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.Is_readed.eq(0)
                        , MessageDao.Properties.Type.eq("b_system"))
                .list();
        if (messageList != null) {
            if (messageList.size() > 0) {
                msgCountSys.setVisibility(View.VISIBLE);
            } else {
                msgCountSys.setVisibility(View.GONE);
            }
        }
        Message message = null;
        message = JobApplication.getDaoInstant().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.Type.eq("b_order"))
                .orderDesc(MessageDao.Properties.Id)
                .offset(0).limit(1).unique();
        Message message1 = null;
        message1 = JobApplication.getDaoInstant().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.Type.eq("b_wallet"))
                .orderDesc(MessageDao.Properties.Id)
                .offset(0).limit(1).unique();
        Message message2 = null;
        message2 = JobApplication.getDaoInstant().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.Type.eq("b_system"))
                .orderDesc(MessageDao.Properties.Id)
                .offset(0).limit(1).unique();
        if (message != null) {
            tvOrderMsg.setText(message.getSummary());
        }
        if (message1 != null) {
            tvWalletMsg.setText(message1.getSummary());
        }
        if (message2 != null) {
            tvSystemMsg.setText(message2.getSummary());
        }
    }

    @Override
    public void refresh() {
        refreshMsgPrompt();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RefreshUIMonitor.getInstance().remove(this);
    }

    public void cancelAll() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
    }

}
