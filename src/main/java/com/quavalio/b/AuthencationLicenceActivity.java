/*
 * Licence step of restaurant verification: the user enters a licence number and unit name and
 * picks one licence photo. Submit checks the fields, then uploads the photo as base64 (request 1).
 * When the upload reply arrives, the activity keeps the returned relative path and posts the
 * licence record (request 2). Once that save succeeds, it stores node_status "THIRD", opens
 * AuthencationLinkmanActivity and finishes. Tapping the photo opens a one-image picker when no
 * photo is chosen, or a preview screen whose result can replace or clear the chosen path. The skip
 * action goes to the main screen without saving.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.model.PhotoType;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BasePhotoActivity;
import com.quavalio.b.ui.dialog.PickPhotoDialog;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.util.ImageUtil;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;

import org.devio.takephoto.model.TResult;

@Route(path = "/app/authenticationLicence")
public class AuthencationLicenceActivity extends BasePhotoActivity implements MvpView {
	@BindView(R.id.licence_number)
	EditText                   licenceNumber;
	@BindView(R.id.shop_name)
	TextView                   shopName;
	@BindView(R.id.photo)
	RoundedImageView           photo;
	@BindView(R.id.submit)
	Button                     submit;
	@BindView(R.id.error_msg)
	TextView                   errorMsg;
	/**
	 * The server's relative path for the uploaded licence. Only an upload reply with the licence
	 * image type sets it, and request 2 sends it.
	 */
	private String             licenceUrl;
	/**
	 * Local file path of the chosen licence photo. A blank value means no photo is chosen.
	 */
	private String             photoPath;
	/**
	 * Set by the Dagger injection in onCreate, so any request sent before injection would fail.
	 */
	ClientPresenter clientPresenter;
	private Handler            mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_authencation_licence);
		super.onCreate(savedInstanceState);
		DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
		setTitle("餐厅认证");
		// Skip opens the main screen and finishes, with no request sent and no node status
		// changed.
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
	protected void initDatas() {
		super.initDatas();
	}

	@Override
	protected void initViews() {
		super.initViews();
		// The error banner shows only while the stored "shop_auth_fail_two" value is non-blank.
		if (StringUtil.isNotBlank((String) SharedPreferencesUtil.getInstance().getString("shop_auth_fail_two")))
			errorMsg.setVisibility(View.VISIBLE);
		else
			errorMsg.setVisibility(View.GONE);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void validateForm() {
		super.validateForm();
		// The checks run in order and the first blank input sets the message. For example, an
		// empty licence number reports that error even if the photo is missing too. The upload
		// starts only when every check passes.
		String message = "";
		if (StringUtil.isBlank(licenceNumber.getText().toString()))
			message = "营业执照编号不能为空";
		else if (StringUtil.isBlank(shopName.getText().toString()))
			message = "单位名称不能为空";
		else if (StringUtil.isBlank(photoPath))
			message = "营业执照不能为空";
		if (!StringUtil.isBlank(message))
			validateFail(message);
		else
			request(1);
	}

	@Override
	protected void submit() {
		super.submit();
	}

	@Override
	public void onNetworkSuccess(ResponseInfo responseInfo) {
		JSONObject data = responseInfo.getData();
		switch (responseInfo.getUrl()) {
			case "/api/common/uploadImg":
				// The path is kept only if the reply's imgType matches the licence type. The save
				// request is posted after every upload reply either way.
				if (PhotoType.BUZZ_LICENSE.getType().equals(data.getString("imgType")))
					licenceUrl = data.getString("relativelyPath");
				request(2);
				break;
			case "/api/buzzlicense/saveBuzzLicense":
				// Records the next verification node before moving on to the contact step.
				SharedPreferencesUtil.getInstance().putString("node_status", "THIRD");
				startActivity(AuthencationLinkmanActivity.class);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void request(int indexRequest) {
		super.request(indexRequest);
		RequestInfo instance = RequestInfo.getInstance();
		JSONObject reqBody = new JSONObject();
		switch (indexRequest) {
			case 1:
				JSONObject photo = new JSONObject();
				// The suffix and base64 body both come from the same local file at photoPath,
				// which validateForm has already checked is not blank.
				String imgSuffix = ImageUtil.getImageSuffix(photoPath);
				photo.put("imgType", PhotoType.BUZZ_LICENSE.getType());
				photo.put("imgFormat", imgSuffix);
				photo.put("base64Code", ImageUtil.getImgBase64(photoPath));
				instance.setReqBody(photo);
				clientPresenter.post("/api/common/uploadImg", instance);
				break;
			case 2:
				reqBody.put("creditCode", licenceNumber.getText().toString());
				reqBody.put("merchantName", shopName.getText().toString());
				reqBody.put("licenseImg", licenceUrl);
				instance.setReqBody(reqBody);
				clientPresenter.post("/api/buzzlicense/saveBuzzLicense", instance);
				break;
			default:
				break;
		}
	}

	@OnClick({R.id.photo, R.id.submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.photo:
				// Index 0 opens the preview at the first and only image.
				seePhotoInfo(0);
				break;
			case R.id.submit:
				validateForm();
				break;
			default:
				break;
		}
	}

	private void seePhotoInfo(int index) {
		// The picker is limited to one album image. Its result comes back through takeSuccess, not
		// onActivityResult.
		if (StringUtil.isBlank(photoPath))
			PickPhotoDialog.getInstance().setMaxAlbumSize(1).setTakePhoto(getTakePhoto()).show();
		else {
			Intent intent = new Intent(context, PhotoInfoActivity.class);
			ArrayList images = new ArrayList();
			Collections.addAll(images, new String[]{photoPath});
			intent.putExtra("pagerIndex", index);
			intent.putStringArrayListExtra("images", images);
			// Request code 1 routes the preview's result to the case 1 branch in onActivityResult.
			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				// The preview returns the remaining image list. If it is empty, the photo was
				// removed: photoPath becomes "" and the view shows the add-photo placeholder.
				ArrayList          arrayList = data.getStringArrayListExtra("images");
				if (arrayList.size() > 0)
					photoPath = (String) arrayList.get(0);
				else
					photoPath = "";
				GlideUtil.diskCacheStrategy(photoPath, context, photo, R.drawable.ic_photo_add);
				break;
			default:
				break;
		}
	}

	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		// After one second on the main-thread handler, photoPath takes the compressed image path
		// and the photo view loads it.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				photoPath = result.getImage().getCompressPath();
				GlideUtil.diskCacheStrategy(photoPath, context, photo);
			}
		}, 1000L);
	}
}
