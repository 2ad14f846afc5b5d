package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;

class LoginForgetPasswordClick implements View.OnClickListener {
	final LoginNew login;

	LoginForgetPasswordClick(LoginNew login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(login, ForgetPassword.class);
		it.putExtra("用户名", login.usernameInput.getText().toString());
		login.startActivity(it);
	}
}
