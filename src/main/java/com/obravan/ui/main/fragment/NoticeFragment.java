/*
 * Supplies "Notice" as the component name that the base fragment displays.
 */
package com.obravan.ui.main.fragment;

import com.obravan.base.BaseReactFragment;

/**
 *
 * @Description: 公告页面
 */
public class NoticeFragment extends BaseReactFragment {
    @Override
    public String getMainComponentName() {
        return "Notice";
    }
}
