/*
 * Title-less dialog with name and phone inputs and a commit button. On commit it checks that both
 * fields are filled and passes them to UpdateCorporateInformation.addColleague. The dialog stays
 * open on invalid input and is dismissed only after a valid submit.
 */
package com.norrevo.csyj.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.example.zhihuangtongerqi.R;

class AddColleagueDialog extends Dialog implements View.OnClickListener {
    final UpdateCorporateInformation activity;
    EditText nameInput;
    EditText phoneInput;

    public AddColleagueDialog(final UpdateCorporateInformation activity, Context context) {
        super(context);
        this.activity = activity;
        // The window feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_add_colleague);
        Button commit = (Button) findViewById(R.id.addcolleaguecommit);
        commit.setOnClickListener(this);

        this.nameInput = (EditText)this.findViewById(R.id.input_name);
        this.phoneInput = (EditText)this.findViewById(R.id.input_phonenumber);
    }

    @Override
    public void onClick(View view) {
        String name = this.nameInput.getText().toString();
        String phone = this.phoneInput.getText().toString();
        // Whitespace-only input still passes, since TextUtils.isEmpty checks only for null or zero
        // length. The toast asks the user to enter complete colleague details.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)){
            this.activity.showToast("请输入完整的同事信息");
            return;
        }

        // The name goes first and the phone second in this call.
        this.activity.addColleague(name, phone);
        dismiss();
    }
}
