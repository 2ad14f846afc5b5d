/*
 * Form screen for adding a colleague by name and mobile number. A header row toggles the form open
 * and closed, and each field has a clear icon. On confirm the input is checked, the name is
 * URL-encoded and a request built from a URL template is queued. Its result goes to
 * IncreaseColleagueCallback. initData simulates a header click so the form toggles once when the
 * screen opens.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class IncreaseColleague extends BaseActivity {

	RelativeLayout newColleagueLayout;
	LinearLayout addFormLayout;
	EditText nameEdit;
	EditText phoneEdit;
	ImageView nameDeleteIcon;
	ImageView phoneDeleteIcon;
	ImageView arrowIcon;
	Button confirmButton;
	Button cancelButton;

	@Override
	public void initViews() {
		useContentWrapper = false;
		createTopBar().setTitle("添加同事").setBackEnabled(true);
		setContentLayout(R.layout.activity_increase_colleague);

		newColleagueLayout = (RelativeLayout) findViewById(R.id.aic_rela_newcolleague);
		addFormLayout = (LinearLayout) findViewById(R.id.aic_linear_addnewcolleague);
		nameEdit = (EditText) findViewById(R.id.aic_edit_colleaguename);
		phoneEdit = (EditText) findViewById(R.id.aic_edt_colleaguephonenumber);

		nameDeleteIcon = (ImageView) findViewById(R.id.aic_img_name_delete);
		phoneDeleteIcon = (ImageView) findViewById(R.id.aic_img_colleaguephonenumber_delete);
		arrowIcon = (ImageView) findViewById(R.id.aic_img_right);
		confirmButton = (Button) findViewById(R.id.aic_btn_confirm);
		cancelButton = (Button) findViewById(R.id.aic_btn_cancel);
		
		// Both field icons are scaled to one square size from a dimension resource and attached on
		// the left with setCompoundDrawables, which uses the bounds set here.
		int drawableWidth = getResources().getDimensionPixelSize(
				R.dimen.pvc_layout_edit_img_width);

		Drawable nameDrawable = getResources().getDrawable(R.drawable.usericonwirte);
		nameDrawable.setBounds(1, 1, drawableWidth, drawableWidth);
		nameEdit.setCompoundDrawables(nameDrawable, null, null,null);
		
		Drawable phoneDrawable = getResources().getDrawable(R.drawable.icon_phone);
		phoneDrawable.setBounds(1, 1, drawableWidth, drawableWidth);
		phoneEdit.setCompoundDrawables(phoneDrawable, null, null,null);
	
	}

	@Override
	public void initListeners() {
		newColleagueLayout.setOnClickListener(this);
		nameDeleteIcon.setOnClickListener(this);
		phoneDeleteIcon.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Goes through the same toggle as a user tap. If the form starts hidden it opens and the
		// arrow points down.
		newColleagueLayout.performClick();
	}

	/**
	 * 增加同事
	 */
	private void addColleague(String name, String phone) {
		// The template fills colleague_mobile, colleague_name and colleague_type in that order
		// from the second array, so phone and name must stay in matching positions. The type is
		// always "1".
		String url = AppUtils.mergeTemplate("/setting/add_colleague",new String[] { "colleague_mobile", "colleague_name",
				"colleague_type" }, new String[] { phone, name, "1" });
		ApiRequest request = new ApiRequest(1, url, null,
				new IncreaseColleagueCallback(this, this));
		// Queues the request on the app-wide queue held by AppContext.
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.aic_rela_newcolleague:
			// The header toggles the form. Hidden becomes visible with a down arrow, and visible
			// becomes gone with a right arrow.
			if (addFormLayout.isShown()) {
				addFormLayout.setVisibility(View.GONE);
				arrowIcon.setImageResource(R.drawable.icon_right_arraw);
			} else {
				addFormLayout.setVisibility(View.VISIBLE);
				arrowIcon.setImageResource(R.drawable.icon_bottom_arraw);
			}
			break;
		case R.id.aic_img_name_delete:
			nameEdit.setText("");
			break;
		case R.id.aic_img_colleaguephonenumber_delete:
			phoneEdit.setText("");
			break;
		case R.id.aic_btn_confirm:
			String name = nameEdit.getText().toString().trim();
			String phone = phoneEdit.getText().toString().trim();
			// Both values are trimmed first. The name must be non-empty and the phone must be 1 to
			// 11 characters, so "13800000000" passes and a 12-character entry shows the format
			// toast.
			if (name.length() > 0 && phone.length() > 0
					&& phone.length() <= 11) {
				try {
					// Only the name is URL-encoded as UTF-8 before it goes into the URL. The catch
					// cannot fire in practice, since every Java platform supports UTF-8.
					addColleague(URLEncoder.encode(name, "utf-8"), phone);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				showToast("内容格式不对");
			}
			break;
		case R.id.aic_btn_cancel:
			finish();
			break;
		}
	}

}
