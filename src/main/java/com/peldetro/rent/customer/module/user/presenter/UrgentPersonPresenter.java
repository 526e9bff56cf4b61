/*
 * Loads and saves the user's emergency contact. getUserUrgentPerson turns the reply into an
 * UrgentPerson for the view, and saveUserUrgentPerson sends a name, phone and address. Both pass
 * the model's request to addSubscription, and both route errors to showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.bean.UrgentPerson;
import com.peldetro.rent.customer.module.user.model.UrgentPersonModel;
import com.peldetro.rent.customer.module.user.view.UrgentPersonView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

public class UrgentPersonPresenter extends BasePresenter<UrgentPersonView, UrgentPersonModel> {

    public void getUserUrgentPerson(Context context) {

        addSubscription(mModel.getUserUrgentPerson(context), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                Gson gson = new Gson();
                // Round-trips the untyped data through Gson to build an UrgentPerson. Null data
                // gives the JSON text "null" and then a null object, so the view must accept null.
                UrgentPerson urgentPerson = gson.fromJson(gson.toJson(res.getData()), UrgentPerson
                        .class);
                mView.returnUrgentPerson(urgentPerson);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    public void saveUserUrgentPerson(Context context, String linkName, String linkPhone, String linkAddress) {

        addSubscription(mModel.saveUserUrgentPerson(context, linkName, linkPhone, linkAddress), new
                BaseSubscriber(context) {

                    @Override
                    public void onSuccess(BaseResponse res) {
                        // The whole response goes back, so after saving the view can read its
                        // status and message.
                        mView.returnBaseRes(res);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showErrorTip(error);
                    }
                });

    }
}
