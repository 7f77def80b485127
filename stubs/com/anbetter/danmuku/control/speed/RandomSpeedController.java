// Stand-in for DanMuku's RandomSpeedController (com.anbetter:danmuku, not served): each comment crosses the view in a
// random time between 4 and 8 seconds.
package com.anbetter.danmuku.control.speed;

import java.util.Random;

public class RandomSpeedController implements SpeedController {
    private final Random random = new Random();
    private int width;

    @Override
    public void setWidthPixels(int width) {
        this.width = width;
    }

    @Override
    public float getSpeed() {
        return width / (4000f + random.nextInt(4001));
    }
}
