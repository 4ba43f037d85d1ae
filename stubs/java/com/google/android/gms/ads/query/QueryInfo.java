// Stand-in for Google Mobile Ads' QueryInfo (the ad service can't be had here): generate answers every request at once
// with a fresh signal of the form "<format>:<random id>".
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat adFormat, AdRequest adRequest, QueryInfoGenerationCallback callback) {
        callback.onSuccess(new QueryInfo(adFormat.name() + ":" + UUID.randomUUID()));
    }
}
