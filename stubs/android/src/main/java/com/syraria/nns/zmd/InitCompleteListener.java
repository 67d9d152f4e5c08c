// Stand-in for com.syraria.nns.zmd.InitCompleteListener (Umeng U-Sec SDK).
package com.syraria.nns.zmd;

public interface InitCompleteListener {
    void initComplete();
}
