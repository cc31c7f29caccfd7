/*
 * MVP contract for a screen that picks a canteen from a list and a time of day from two wheel
 * columns. The model supplies the data and the view receives each result.
 */
package com.quavalio.b.version.ui.auth;

import com.quavalio.b.version.module.CanteenModule;
import com.ixrerio.baselib.mvp.view.LoadingView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface AuthBusinessContract {

    interface Model extends com.ixrerio.baselib.mvp.presenter.Model {

        Observable<List<CanteenModule>> getCanteenList();
        HashMap<String,List<String>> getMap();
    }

    interface View extends LoadingView {

        void timeSelected(int pos1, int pos2, String time);
        void initCanteenList(List<CanteenModule> data);
        void canteenSelected(int index, CanteenModule item);
    }
}
