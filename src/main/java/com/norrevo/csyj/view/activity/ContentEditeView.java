/*
 * Edits one piece of profile text chosen by the "key_edite_content_type" extra, where type 1 is
 * the user's nickname. initData reads the type and the starting text, sets the title and API path
 * for that type, and fills the edit box. rightClick puts the edited text into the request
 * parameters under the type's key, builds the URL from apiPath, and queues the request with
 * UpdateNameCallback handling the reply. A text watcher limits the input, and the delete view
 * clears it.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:用于编辑资料
 */
public class ContentEditeView extends BaseActivity {
	private int contentType;
	private String content = "";
	private Map<String, Object> requestParams = new HashMap<>();
	EditText contentEdit;
	TextView countText;
	private String apiPath;

	@Override
	public void initFlags() {
		super.featureEnabled = false;
	}

	@Override
	public void initViews() {
		super.setContentLayout(R.layout.activity_content_edite);
		contentEdit = (EditText) findViewById(R.id.edit_content);
		countText = (TextView) findViewById(R.id.content_count_tv);
	}

	@Override
	public void initListeners() {
		contentEdit.addTextChangedListener(new LimitTextWatcher(this));
		findViewById(R.id.edit_delete).setOnClickListener(
				new ClearTextListener(this));
	}

	@Override
	public void initData() {
		// Without extras, contentType stays 0 and content stays "", so no case sets apiPath or a
		// title.
		if (getIntent().getExtras() != null) {
			contentType = getIntent().getExtras().getInt("key_edite_content_type");
			content = getIntent().getExtras().getString("key_edite_content_main");
		}
		switch (contentType) {
		case 1:
			getTitleBar().setTitle("用户名修改").setLeftVisible(true).setRightText("完成");
			apiPath = "/setting/modify_user_nick_name";
			break;

		default:
			break;
		}
		contentEdit.setText(content);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void rightClick(View v) {

		switch (contentType) {
		case 1:
			// requestParams is a field reused across clicks, so pressing the action again
			// overwrites "nick_name" instead of adding a second entry.
			requestParams.put("nick_name", contentEdit.getText().toString());
			break;

		default:
			break;
		}
		// The callback receives this activity twice, and the request goes out under method code 1
		// with the parameters already folded into the URL.
		ApiRequest request = new ApiRequest(1,
				ApiUrlBuilder
						.buildUrlWithParams(apiPath, requestParams), null,
				new UpdateNameCallback(this, this));
		AppContext.getInstance().getRequestQueue().a(request);
		 
	}
}
