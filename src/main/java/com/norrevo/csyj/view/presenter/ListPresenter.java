/*
 * Lifecycle shared by the car list presenters: attachView first, then init, loadList as needed,
 * and release.
 */
package com.norrevo.csyj.view.presenter;

import com.norrevo.csyj.view.cardetail.FindCarFragment;

public interface ListPresenter {

    public void init();

    public void attachView(FindCarFragment fragment);

    public void loadList();

    public boolean isActive();

    public void release();
}
