/*
 * Opens the Register screen from the login activity on each click, leaving the login screen in
 * place.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;

class LoginRegisterClick implements View.OnClickListener {
	final Login login;

	LoginRegisterClick(Login login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(login, Register.class);
		login.startActivity(it);
	}
}
