/*
 * Supplies "Hot" as the component name that the base fragment displays.
 */
package com.obravan.ui.main.fragment;

import com.obravan.base.BaseReactFragment;

/**
 *
 * @Description: 热门页面
 */
public class HotFragment extends BaseReactFragment {
    @Override
    public String getMainComponentName() {
        return "Hot";
    }
}
