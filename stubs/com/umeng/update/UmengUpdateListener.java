// Stand-in for the Umeng update SDK's UmengUpdateListener: the answer of an update check.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
