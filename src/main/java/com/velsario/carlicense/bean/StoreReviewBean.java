/*
 * Holds a single isReviewing flag with its accessors, Serializable so the object can be passed
 * whole.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class StoreReviewBean implements Serializable {
    public boolean isReviewing;

    public boolean isReviewing() {
        return isReviewing;
    }

    public void setReviewing(boolean reviewing) {
        isReviewing = reviewing;
    }

}
