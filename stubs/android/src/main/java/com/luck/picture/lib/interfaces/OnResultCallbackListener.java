// Stand-in for PictureSelector's OnResultCallbackListener (not served here): the picked items, or a cancel.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
