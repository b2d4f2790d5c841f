package com.obravan.base;

/**
 * BaseActivity without a presenter, for screens that make no requests of their own. Subclasses
 * implement the other hooks.
 */
public abstract class EasyBaseActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
