/*
 * Click handler that asks AllCarListPresenter's fragment to switch panels; it keeps the presenter
 * so it can reach the fragment at click time.
 */
package com.norrevo.csyj.view.presenter;

import android.view.View;

class ExchangeStateClickListener implements View.OnClickListener {

    ExchangeStateClickListener(AllCarListPresenter allCarListPresenter) {
        this.presenter = allCarListPresenter;
    }

    @Override
    public void onClick(View view) {
        presenter.fragment.switchPanel();
    }

    final AllCarListPresenter presenter;
}
