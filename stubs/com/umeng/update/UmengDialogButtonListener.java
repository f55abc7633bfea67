// Stand-in for the Umeng update SDK's UmengDialogButtonListener: the button chosen in an update dialog.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
