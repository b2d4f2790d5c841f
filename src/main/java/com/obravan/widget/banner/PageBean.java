/*
 * Holds the banner's item list and its ZoomIndicator. The constructor is private, so a PageBean is
 * made only through Builder, whose chained setters store each part until builder() passes both on.
 */
package com.obravan.widget.banner;

import com.obravan.widget.banner.indicator.ZoomIndicator;

import java.util.List;

/**
 * Banner items and the indicator that follows them; made by Builder.
 */
public class PageBean<T> {
    final List<? extends T> datas;
    final ZoomIndicator indicator;

    private PageBean(List<? extends T> datas, ZoomIndicator indicator) {
        this.datas = datas;
        this.indicator = indicator;
    }

    public static class Builder<T> {
        private List<? extends T> datas;
        private ZoomIndicator indicator;

        public Builder<T> setDataObjects(List<? extends T> datas) {
            this.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(ZoomIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        /**
         * Parts never set stay null, and the list is kept by reference, not copied.
         */
        public PageBean<T> builder() {
            return new PageBean<>(datas, indicator);
        }
    }
}
