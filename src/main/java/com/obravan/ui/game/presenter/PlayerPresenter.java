/*
 * Presenter for the player view that sends no requests; it only passes the Activity on to
 * BasePresenter.
 */
package com.obravan.ui.game.presenter;

import android.app.Activity;

import com.obravan.base.BasePresenter;
import com.obravan.interfaces.PlayerInterface;

public class PlayerPresenter extends BasePresenter<PlayerInterface.IView> implements PlayerInterface.IPresenter {
    public PlayerPresenter(Activity context) {
        super(context);
    }
}
