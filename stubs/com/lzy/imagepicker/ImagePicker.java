// Stand-in for the image picker's ImagePicker settings holder (com.lzy.widget:imagepicker, not served).
// ImageGridActivity reads these settings when it crops and scales the picked image.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

/**
 * Holds the picker settings in one shared instance. In this stub ImageGridActivity reads only
 * crop, the focus size and the output size, so multiMode, showCamera, selectLimit, saveRectangle
 * and style have no effect, unlike in the library's picker.
 */
public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();

    public boolean multiMode = true;
    public boolean showCamera = true;
    public boolean crop = true;
    public boolean saveRectangle = false;
    public int selectLimit = 9;
    public CropImageView.Style style = CropImageView.Style.RECTANGLE;
    public int focusWidth = 280;
    public int focusHeight = 280;
    public int outPutX = 800;
    public int outPutY = 800;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
