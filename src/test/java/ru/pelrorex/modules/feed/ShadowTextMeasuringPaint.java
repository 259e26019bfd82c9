package ru.pelrorex.modules.feed;

import android.graphics.Paint;

import java.util.Objects;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

/**
 * Host stand-in: Robolectric's (legacy graphics) Paint has no native equalsForTextMeasurement and its
 * copy leaves the text size and typeface behind, so every PrecomputedText that the app's lists set through
 * TextView.setTextFuture (e.g. the reader's time line) is refused as "Parameters don't match". This
 * copies them with the paint and compares what Android's native one compares: the paint's
 * values that change how text measures.
 */
@Implements(Paint.class)
public class ShadowTextMeasuringPaint extends ShadowPaint {

    @RealObject
    private Paint self;

    @Implementation
    @Override
    protected void __constructor__(Paint other) {
        super.__constructor__(other);
        if (other != null) {
            self.setTextSize(other.getTextSize());
            self.setTypeface(other.getTypeface());
        }
    }

    @Implementation
    protected boolean equalsForTextMeasurement(Paint other) {
        return self.getTextSize() == other.getTextSize() && self.getTextScaleX() == other.getTextScaleX()
                && self.getTextSkewX() == other.getTextSkewX() && self.getLetterSpacing() == other.getLetterSpacing()
                && self.getWordSpacing() == other.getWordSpacing() && self.getFlags() == other.getFlags()
                && Objects.equals(self.getTypeface(), other.getTypeface()) && Objects.equals(self.getTextLocales(), other.getTextLocales())
                && Objects.equals(self.getFontFeatureSettings(), other.getFontFeatureSettings())
                && Objects.equals(self.getFontVariationSettings(), other.getFontVariationSettings());
    }
}
