// Replacement for DiscreteScrollView (com.yarolegovich.discretescrollview), written for this project (not the original library).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Scales items down from full size at the centre to minScale one item away. */
public class ScaleTransformer {
    private float minScale = 0.8f;

    /** position: the item's distance from the centre in item widths. */
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
