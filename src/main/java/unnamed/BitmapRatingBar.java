/*
 * Rating bar whose constructor applies theme handling and creates a delegate initialized from the
 * XML attributes under the rating-bar style. When the delegate holds a bitmap, measuring widens
 * the bar to one bitmap width per star and keeps the height the base class measured.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.zalratec.kanaoriginlite.R;

public final class BitmapRatingBar extends RatingBar {
    public final MessageReply delegate;

    public BitmapRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeHelper.apply(this, getContext());
        MessageReply messageReply = new MessageReply(this);
        this.delegate = messageReply;
        messageReply.init(attributeSet, R.attr.ratingBarStyle);
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) this.delegate.bitmap;
        if (bitmap != null) {
            // For example, a bitmap 24 pixels wide with five stars requests 120 pixels, and
            // resolveSizeAndState then limits this to what the parent allows.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
