// Stand-in for DanMuku's DanMuDispatcher (com.anbetter:danmuku, not served): picks the lane (channel) a new comment runs
// on, at random.
package com.anbetter.danmuku.control.dispatcher;

import android.content.Context;

import java.util.Random;

public class DanMuDispatcher {
    private final Random random = new Random();

    public DanMuDispatcher(Context context) {
    }

    public int dispatch(int channelCount) {
        return channelCount <= 1 ? 0 : random.nextInt(channelCount);
    }
}
