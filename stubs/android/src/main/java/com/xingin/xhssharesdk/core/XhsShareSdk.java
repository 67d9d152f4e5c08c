// Stand-in for com.xingin.xhssharesdk.core.XhsShareSdk (XHS share SDK): opens the link in the XHS
// app through a plain view intent.
package com.xingin.xhssharesdk.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xingin.xhssharesdk.XhsShareSdkTools;

public class XhsShareSdk {
    public static void openUrlInXhs(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(XhsShareSdkTools.XHS_PACKAGE);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
