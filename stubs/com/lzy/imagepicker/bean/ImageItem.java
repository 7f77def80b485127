// Stand-in for the image picker's ImageItem (com.lzy.widget:imagepicker, not served): one picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
