// Stand-in for the image picker's CropImageView (com.lzy.widget:imagepicker, not served): only its crop style.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
