/*
 * Sends favorite-address changes to the server. Deleting runs the API call on the IO scheduler and
 * handles the reply on the main thread. A failed reply or a network error is shown as a short
 * toast, using the application context from GlobalContext.
 */
package com.fendatix.dk.database;

import android.widget.Toast;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.AddressFavBean;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.api.FavoriteAddressApiProvider;
import com.fendatix.dk.log.Logger;

public class AddressFavHelper {

    public static void addFav(AddressFavBean bean) {
    }

    /**
     * Starts the delete request and returns at once. The caller gets no result back; failure shows
     * up only as a toast. The numeric id is sent in its decimal string form.
     */
    public static void deleteFav(AddressFavBean bean) {
        String token = GlobalContext.getInstance().getToken();
        FavoriteAddressApiProvider.getInstance()
                .deleteFavoriteAddress(token, bean.getCsfaId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {

                    @Override
                    public void onNext(CommonResultBean commonResultBean) {
                        Logger.logDebug(commonResultBean.toString());
                        // Only an unsuccessful reply is shown to the user; a success produces
                        // nothing beyond the debug log.
                        if (!commonResultBean.getSuccess()) {
                            Toast.makeText(GlobalContext.getInstance(), commonResultBean.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError("deleteFavoriteAddress failed", e);
                        // A transport failure is logged with its cause, then reported with a fixed
                        // message.
                        Toast.makeText(GlobalContext.getInstance(), "网络出问题啦！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
