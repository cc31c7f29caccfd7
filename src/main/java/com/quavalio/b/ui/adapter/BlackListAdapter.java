/*
 * Lists blacklisted bees from a JSONArray and lets the user remove one. Tapping a row's delete
 * icon posts its beeId to the unDefriend endpoint through a ClientPresenter, and the adapter
 * itself acts as the MvpView that receives the result. The tapped record is remembered in
 * mCheckedBee; on success that record is marked isDel "1", which shows the row's removal prompt
 * after notifyDataSetChanged. A timed-out token opens a prompt that routes to login and finishes
 * all activities.
 */
package com.quavalio.b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.R;
import com.ixrerio.baselib.manager.AppManager;
import com.ixrerio.baselib.router.RouteNavigator;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.dialog.LoadingDialog;

public class BlackListAdapter extends BaseAdapter implements MvpView {
    private JSONArray list;
    private Context     context;
    /**
     * Record from the most recent delete tap, set before the request and read when the response
     * arrives. After two quick taps, the success handler marks whichever record was tapped last.
     */
    private JSONObject mCheckedBee;

    private ClientPresenter clientPresenter;

    public BlackListAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;

        // The presenter is built with this adapter as its view, so network results arrive in the
        // onNetwork methods below.
        clientPresenter = new ClientPresenter(this);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        JSONObject bee = list.getJSONObject(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_blacklist, null);
            viewHolder.del = (ImageView) convertView.findViewById(R.id.del);
            viewHolder.delPrompt = (TextView) convertView.findViewById(R.id.del_prompt);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The row name comes from the record's nickname field.
        viewHolder.name.setText(bee.getString("nickname"));
        // isDel "1" shows the removal prompt, and any other value, including null, hides it.
        // Setting visibility in both branches also resets a recycled row.
        if("1".equals(bee.getString("isDel"))) {
            viewHolder.delPrompt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.delPrompt.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, replacing the recycled row's old one, so a click
        // always captures this position's record.
        viewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckedBee = bee;
                RequestInfo requestInfo = new RequestInfo();
                JSONObject jsonObject = new JSONObject();
                // Only the beeId is sent as the request body for the unDefriend call.
                jsonObject.put("beeId", mCheckedBee.getString("beeId"));
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/merchantbeeblack/unDefriend", requestInfo);
            }

        });
        return convertView;
    }

    @Override
    public void onNetworkSuccess(ResponseInfo info) {
        // Dispatches on the request URL. This adapter only sends unDefriend, so the addDefriend
        // branch does nothing.
        switch (info.getUrl()) {
            case "/api/merchantbeeblack/addDefriend": {

                break;
            }
            case "/api/merchantbeeblack/unDefriend":
                // Mutates the JSONObject held in list itself, so the flag persists in the shared
                // array and the row's prompt becomes visible on the redraw.
                mCheckedBee.put("isDel", "1");
                BlackListAdapter.this.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetworkError(String errMsg) {

    }

    @Override
    public void onNetworkFailure(String failMsg) {

    }

    @Override
    public void onNetworkClose() {

    }

    @Override
    public void showLoading() {
        // LoadingDialog.getInstance(context) is called in both show and hide, so both act on
        // whatever instance that factory returns for this context.
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(context).dismiss();
    }

    @Override
    public Context getContext() {
        return null;
    }

    static class ViewHolder{
        TextView name;
        ImageView del;
        TextView delPrompt;
    }

    @Override
    public void tokenTimeOut() {
        // The finish listener navigates to the login route first and then finishes all activities
        // tracked by AppManager.
        PromptDialog.getInstance(context).setPrompt("请重新登陆").setOnFinishListener(() -> {
            RouteNavigator.navigate("/app/login");
            AppManager.finishAll();
        }).show();
    }
}
