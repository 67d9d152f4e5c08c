/*
 * Sends one serialized batch of report events as an HTTPS POST and returns the network response.
 * postEvents runs it as a concurrent job. Host and path are read from the reporter's store when
 * call runs, so the store must exist by then.
 */
package com.tencent.gaya.foundation.internal;

import android.net.Uri;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;

import java.util.concurrent.Callable;

public final class ReportRequestTask implements Callable<NetResponse> {

    private final ReportComponent reporter;

    private final SDKNetwork network;
    private final byte[] body;

    public ReportRequestTask(ReportComponent reporter, SDKNetwork network, byte[] body) {
        this.reporter = reporter;
        this.network = network;
        this.body = body;
    }

    @Override
    public final NetResponse call() {
        NetRequest.Builder builder = network.newBuilder();
        ReportStore store = ReportComponent.getStore(reporter);
        NetRequest request = builder.url(new Uri.Builder()
                .scheme("https")
                .authority(store.host)
                .path(store.path).toString())
                .postData(body)
                .build();
        return request.doRequest(NetRequest.NetMethod.POST);
    }
}
