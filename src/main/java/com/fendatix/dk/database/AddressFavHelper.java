package com.fendatix.dk.database;

import c.n;
import c.a.b.a_2;
import c.i.j;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.AddressFavBean;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.api.FavoriteAddressApiProvider;
import com.fendatix.dk.log.Logger;

public class AddressFavHelper {

    public static void addFav(AddressFavBean bean) {
    }

    public static void deleteFav(AddressFavBean bean) {
        String token = GlobalContext.getInstance().getToken();
        FavoriteAddressApiProvider.getInstance()
                .deleteFavorite(token, bean.getCsfaId() + "")
                .d(j.e())
                .a(a_2.a())
                .b(new n<CommonResultBean>() {

                    @Override
                    public void a(CommonResultBean commonResultBean) {
                        Logger.logDebug(commonResultBean.toString());
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a() {

                    }
                });
    }
}
