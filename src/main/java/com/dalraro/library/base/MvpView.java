/*
 * Screen contract: exposes its presenter and whether it is still alive.
 */
package com.dalraro.library.base;

public interface MvpView<P extends BasePresenter> {
    P getPresenter();
    boolean isAlive();
}
