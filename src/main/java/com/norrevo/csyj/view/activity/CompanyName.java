/*
 * Lets the user edit one named text attribute and hand the new value back to the screen that
 * opened it. The attribute name and current text arrive in the "arrtName" and "arrtContent" intent
 * extras, the delete icon clears the text and raises the soft keyboard, and the title bar's right
 * action returns the edited text. initViews has to run before initListeners, because it assigns
 * the delete button that initListeners wires.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;

public class CompanyName extends BaseActivity {

	String attrName;
	String originalContent;
	TextView detailInfoView;
	ImageView deleteButton;
	@Override
	public void initViews() {
		setContentLayout(R.layout.company_name);
		detailInfoView = (TextView) findViewById(R.id.detail_info);
		deleteButton = (ImageView) findViewById(R.id.delete_info);
		// The extra keys are spelled "arrtName" and "arrtContent"; rightClick writes the result
		// back under the same two keys.
		attrName = getIntent().getStringExtra("arrtName");
		originalContent = getIntent().getStringExtra("arrtContent");
		getTitleBar().setTitle(attrName).setRightText("完成").setLeftVisible(true);
		detailInfoView.setText(originalContent);
	}

	@Override
	public void initListeners() {
		deleteButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.delete_info:
			detailInfoView.setText("");
			// Both focus flags are set before requestFocus so focus can land on the view and
			// showSoftInput has a focused target.
			detailInfoView.setFocusable(true);
			detailInfoView.setFocusableInTouchMode(true);
			detailInfoView.requestFocus();
			
			InputMethodManager manager = ((InputMethodManager) detailInfoView.getContext()
					.getSystemService(
							Context.INPUT_METHOD_SERVICE));
			manager.showSoftInput(detailInfoView, 0);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void rightClick(View v) {
		super.rightClick(v);
		// A result is set only when the text changed; unchanged text just finishes, so the caller
		// receives the activity's default RESULT_CANCELED.
		if (!originalContent.equals(detailInfoView.getText().toString())) {
			Intent intent = new Intent();
			intent.putExtra("arrtContent", detailInfoView.getText().toString());
			intent.putExtra("arrtName", attrName);
			this.setResult(Activity.RESULT_OK, intent);
		}
		finish();
	}

}
