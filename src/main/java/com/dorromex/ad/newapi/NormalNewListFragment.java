package com.dorromex.ad.newapi;

import android.os.Bundle;

import com.jalladex.fenbeno.newapi.NewsListFragment;

import app.ads.listener.AdListener;

/**
 * The news list page of one channel of an ad place (the calendar and weather news pagers).
 */
public class NormalNewListFragment extends NewsListFragment {

    public static NormalNewListFragment newInstance(String placeId, String channelId) {
        return newInstance(placeId, channelId, null);
    }

    public static NormalNewListFragment newInstance(String placeId, String channelId, AdListener adListener) {
        NormalNewListFragment fragment = new NormalNewListFragment();
        Bundle args = new Bundle();
        args.putString("arg_place_id", placeId);
        args.putString("arg_channel_id", channelId);
        fragment.setArguments(args);
        fragment.adListener = adListener;
        return fragment;
    }
}
