// Stand-in for DanMuku's SpeedController (com.anbetter:danmuku, not served): how fast comments cross a view of the given
// width, in pixels per millisecond.
package com.anbetter.danmuku.control.speed;

public interface SpeedController {
    void setWidthPixels(int width);

    float getSpeed();
}
