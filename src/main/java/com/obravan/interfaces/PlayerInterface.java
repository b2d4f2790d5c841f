/*
 * Declares presenter and view contracts that have no methods.
 */
package com.obravan.interfaces;

public interface PlayerInterface {
    interface IPresenter {

    }

    interface IView {

    }
}
