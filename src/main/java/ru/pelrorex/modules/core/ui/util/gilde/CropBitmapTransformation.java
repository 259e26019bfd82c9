package ru.pelrorex.modules.core.ui.util.gilde;

/**
 * Cuts a 2px border off each side of a tag logo while scaling it to the output size.
 */
public class CropBitmapTransformation extends CropPixelsTransformation {

    public CropBitmapTransformation() {
        super(2);
    }
}
