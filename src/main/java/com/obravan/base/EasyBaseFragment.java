package com.obravan.base;

/**
 * BaseFragment without a presenter. Subclasses implement the other hooks.
 */
public abstract class EasyBaseFragment extends BaseFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
