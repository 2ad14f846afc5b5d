/*
 * Opens the Retrieve screen from the login activity on each click; the login activity is not
 * finished.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;

class LoginRetrieveClick implements View.OnClickListener {
    final Login login;

    LoginRetrieveClick(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(login, Retrieve.class);
        login.startActivity(it);
    }
}
